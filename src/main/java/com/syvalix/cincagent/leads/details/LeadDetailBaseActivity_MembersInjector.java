/*
 * Dagger members injector for LeadDetailBaseActivity. It keeps one provider for each injected
 * field and, on injection, writes a fresh value from each provider into the activity. The static
 * single-field setters are public so that injectors for subclasses can reuse them to fill the
 * fields they inherit.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailBaseActivity_MembersInjector implements MembersInjector<LeadDetailBaseActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public LeadDetailBaseActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  /**
   * Factory equivalent to the constructor; each provider is stored as given.
   */
  public static MembersInjector<LeadDetailBaseActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new LeadDetailBaseActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  /**
   * Writes straight to the package-private field, which is why this class lives in the same
   * package as the activity.
   */
  public static void injectAnalytics(LeadDetailBaseActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(LeadDetailBaseActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(LeadDetailBaseActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  @Override
  public void injectMembers(LeadDetailBaseActivity instance) {
    // Each provider's get() is called once per injection, in this order: analytics,
    // firebaseTracker, then fullstory.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }
}
