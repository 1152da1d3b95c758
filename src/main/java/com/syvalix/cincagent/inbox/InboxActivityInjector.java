/*
 * Static setters that assign each of the three injected fields of InboxActivity, notifier, tracker
 * and viewInjector, from outside the class for member injection.
 */
package com.syvalix.cincagent.inbox;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

public final class InboxActivityInjector {
  public static void injectNotifier(InboxActivity instance, AnalyticsTracker notifier) {
    instance.notifier = notifier;
  }

  public static void injectTracker(InboxActivity instance, AnalyticsReporter tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewInjector(InboxActivity instance, ViewClickHandler viewInjector) {
    instance.viewInjector = viewInjector;
  }
}
