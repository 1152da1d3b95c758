/*
 * Assigns CincAgentApplication's two injected fields from outside the class. They are
 * package-private, so this class must stay in the same package.
 */
package com.syvalix.cincagent;

import analytics.AnalyticsReporter;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that assign the injected fields of CincAgentApplication.
 */
public final class CincAgentApplicationInjector {
    public static void injectAndroidInjector(CincAgentApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * The reporter is only stored here; nothing in the application reads it.
     */
    public static void injectAnalyticsReporter(CincAgentApplication instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
