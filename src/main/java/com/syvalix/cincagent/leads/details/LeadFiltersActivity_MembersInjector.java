/*
 * Dagger members injector for LeadFiltersActivity, with the same shape as the base lead-detail
 * injector. Three providers are stored at construction, and injectMembers writes one value from
 * each into the activity's package-private fields. Because LeadFiltersActivity does not extend
 * LeadDetailBaseActivity, it has its own static setters and does not reuse the base ones.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadFiltersActivity_MembersInjector implements MembersInjector<LeadFiltersActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public LeadFiltersActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  /**
   * Static factory that returns a new injector around the given providers; it does no caching or
   * validation.
   */
  public static MembersInjector<LeadFiltersActivity> create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new LeadFiltersActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  /**
   * Each setter assigns one field directly and can be called on its own, for example from a test.
   */
  public static void injectAnalytics(LeadFiltersActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(LeadFiltersActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(LeadFiltersActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  @Override
  public void injectMembers(LeadFiltersActivity instance) {
    // One get() per provider on each call, so every injection receives whatever each provider
    // returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }
}
