/*
 * Static setters that store an AnalyticsTracker and an AnalyticsReporter in the package-private
 * @Inject fields of an OnlineUsersFragment.
 */
package com.syvalix.cincagent.launchpad.legacy.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

public final class OnlineUsersFragmentMembersInjector {
  public static void injectAnalytics(OnlineUsersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSession(OnlineUsersFragment instance, AnalyticsReporter session) {
    instance.session = session;
  }
}
