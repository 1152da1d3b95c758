/*
 * Dagger members injector for AppointmentRequestFragment. It holds one provider per @Inject field,
 * and injectMembers pulls a value from each and assigns it through static helpers that set the
 * package-private fields.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentRequestFragment_MembersInjector implements
    MembersInjector<AppointmentRequestFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public AppointmentRequestFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory; it does the same as the constructor.
   */
  public static MembersInjector<AppointmentRequestFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new AppointmentRequestFragment_MembersInjector(analyticsProvider,
        firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(AppointmentRequestFragment instance) {
    // Each provider is asked once per injected fragment; whether instances are shared depends on
    // the provider's binding.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  public static void injectAnalytics(AppointmentRequestFragment instance,
      AnalyticsTracker analytics) {
    // Direct field write, allowed because the field is package-private in the same package.
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(AppointmentRequestFragment instance,
      AnalyticsReporter firebaseTracker) {
    // Fills firebaseTracker the same way; the fragment code shown never reads it.
    instance.firebaseTracker = firebaseTracker;
  }
}
