/*
 * Static setters that place the analytics tracker, filter reporter and presenter into
 * AdvancedFilterFragment's package-visible fields, one method per field.
 */
package com.syvalix.filters_android.filters.advanced;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

@SuppressWarnings("all")
public final class AdvancedFilterFragmentInjector {
  public static void injectAnalytics(AdvancedFilterFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFilterTracker(AdvancedFilterFragment instance,
      AnalyticsReporter filterTracker) {
    instance.filterTracker = filterTracker;
  }

  /**
   * Sets the presenter the fragment calls from its lifecycle and click handlers.
   */
  public static void injectPresenter(AdvancedFilterFragment instance,
      AdvancedFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
