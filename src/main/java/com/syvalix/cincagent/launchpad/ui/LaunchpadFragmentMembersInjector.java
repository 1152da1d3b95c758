/*
 * Static helpers that write LaunchpadFragment's three injected fields directly, one method per
 * field, which works because those fields are package-private and this class shares their package.
 * No method checks for null; each simply overwrites its field.
 */
package com.syvalix.cincagent.launchpad.ui;

import com.syvalix.cincagent.launchpad.model.LaunchpadPresenter;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class LaunchpadFragmentMembersInjector {

    public static void injectEventTracker(LaunchpadFragment launchpadFragment, AnalyticsReporter eventTracker) {
        launchpadFragment.eventTracker = eventTracker;
    }

    public static void injectAnalytics(LaunchpadFragment launchpadFragment, AnalyticsTracker analytics) {
        launchpadFragment.analytics = analytics;
    }

    public static void injectPresenter(LaunchpadFragment launchpadFragment, LaunchpadPresenter presenter) {
        launchpadFragment.presenter = presenter;
    }
}
