/*
 * Fills an AppointmentResponsesActivity's injected fields from three stored providers, all of them
 * the analytics fields declared on the base activity. injectMembers calls each provider's get()
 * once and writes the value through LeadDetailBaseActivity_MembersInjector's static setters, since
 * the subclass adds no injected field of its own.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentResponsesActivity_MembersInjector implements MembersInjector<AppointmentResponsesActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public AppointmentResponsesActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  /**
   * Static factory taking the constructor's three providers in the same order.
   */
  public static MembersInjector<AppointmentResponsesActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new AppointmentResponsesActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  @Override
  public void injectMembers(AppointmentResponsesActivity instance) {
    // Each provider is read at injection time, so a value changed in the graph afterwards is not
    // seen by an already-injected activity.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
  }
}
