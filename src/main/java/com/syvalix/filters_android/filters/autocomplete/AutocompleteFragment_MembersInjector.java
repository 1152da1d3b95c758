/*
 * Static helpers each copy one dependency into a package-visible field of AutocompleteFragment:
 * the tracker goes to analytics, the reporter to tracker, and the presenter to presenter.
 */
package com.syvalix.filters_android.filters.autocomplete;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

public final class AutocompleteFragment_MembersInjector {

  public static void injectAnalytics(
      AutocompleteFragment instance, AnalyticsTracker tracker) {
    instance.analytics = tracker;
  }

  public static void injectSettings(
      AutocompleteFragment instance, AnalyticsReporter settings) {
    instance.tracker = settings;
  }

  public static void injectPresenter(
      AutocompleteFragment instance, AutocompletePresenter presenter) {
    instance.presenter = presenter;
  }
}
