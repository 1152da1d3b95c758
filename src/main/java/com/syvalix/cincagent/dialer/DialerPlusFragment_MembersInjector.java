/*
 * Static helpers that set a DialerPlusFragment's analytics field to an AnalyticsTracker and its
 * tracker field to an AnalyticsReporter. Each call writes exactly one field and returns nothing.
 */
package com.syvalix.cincagent.dialer;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class DialerPlusFragment_MembersInjector {
    public static void  injectFirstDependency(DialerPlusFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusFragment fragment, AnalyticsReporter tracker) {
        fragment.tracker= tracker;
    }

    }
