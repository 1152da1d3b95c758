/*
 * Static helpers that store an AnalyticsTracker into the fragment's sessionManager field and an
 * AnalyticsReporter into its preferencesStore field. Each call writes one field, and any argument,
 * null included, goes straight through.
 */
package com.syvalix.cincagent.dialer;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class DialerPlusMsgRecordFragment_MembersInjector {
    public static void  injectFirstDependency(DialerPlusMsgRecordFragment fragment, AnalyticsTracker sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    public static void  injectSecondDependency(DialerPlusMsgRecordFragment fragment, AnalyticsReporter preferencesStore) {
        fragment.preferencesStore = preferencesStore;
    }
}
