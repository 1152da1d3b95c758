/*
 * Static helpers each copy one dependency, the analytics tracker, analytics reporter or presenter,
 * into the matching package-visible field of BasicFiltersFragment without any checks.
 */
package com.syvalix.filters_android.filters.basic;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class BasicFiltersFragment_MembersInjector {

  public static void injectAnalytics(BasicFiltersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(BasicFiltersFragment instance, AnalyticsReporter settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(
      BasicFiltersFragment instance, BasicFiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
