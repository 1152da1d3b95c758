/*
 * Injects an AppointmentsActivity using only the three analytics providers that feed fields of the
 * base activity. The providers are stored at construction, and injectMembers asks each one for a
 * value once and writes it through LeadDetailBaseActivity_MembersInjector's static setters; no
 * fragment injector is wired for this activity.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentsActivity_MembersInjector implements MembersInjector<AppointmentsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public AppointmentsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  /**
   * Static factory mirroring the constructor's parameter order.
   */
  public static MembersInjector<AppointmentsActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new AppointmentsActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  @Override
  public void injectMembers(AppointmentsActivity instance) {
    // Every base-activity field is written on each call, so injecting the same instance twice
    // overwrites earlier values.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
  }
}
