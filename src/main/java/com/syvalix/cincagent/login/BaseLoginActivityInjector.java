/*
 * Static setters that assign each injected field of BaseLoginActivity from a given instance. They
 * live in the login package because those fields are package-private. Each setter writes exactly
 * one field and performs no checks.
 */
package com.syvalix.cincagent.login;

import com.syvalix.filters_android.filters.repository.FilterRepository;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

public final class BaseLoginActivityInjector {
    public static void injectTracker(BaseLoginActivity instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectFilterManager(
            BaseLoginActivity instance, FilterRepository filterManager) {
        instance.filterManager = filterManager;
    }

    public static void injectSessionHelper(
            BaseLoginActivity instance, AnalyticsReporter sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectLayoutHelper(
            BaseLoginActivity instance, ViewClickHandler layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }
}
