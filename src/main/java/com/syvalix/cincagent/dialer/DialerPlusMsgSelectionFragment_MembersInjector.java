/*
 * Static helpers that store an AnalyticsTracker into the fragment's analytics field and an
 * AnalyticsReporter into its appSettings field. Each call writes one field, and any argument, null
 * included, goes straight through.
 */
package com.syvalix.cincagent.dialer;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class DialerPlusMsgSelectionFragment_MembersInjector {
    public static void  injectFirstDependency(DialerPlusMsgSelectionFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusMsgSelectionFragment fragment, AnalyticsReporter appSettings) {
        fragment.appSettings= appSettings;
    }


    }
