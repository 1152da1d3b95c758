/*
 * Dagger members injector that fills the two @Inject analytics fields of AppointmentCreateFragment
 * from providers. injectMembers takes one value from each provider per call and assigns it through
 * static helpers that write the package-private fields directly.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentCreateFragment_MembersInjector implements MembersInjector<AppointmentCreateFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public AppointmentCreateFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory; it does the same as the constructor.
   */
  public static MembersInjector<AppointmentCreateFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new AppointmentCreateFragment_MembersInjector(analyticsProvider,
        firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(AppointmentCreateFragment instance) {
    // Each provider is asked once per injected fragment; whether instances are shared depends on
    // the provider's binding.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  public static void injectAnalytics(AppointmentCreateFragment instance,
      AnalyticsTracker analytics) {
    // Direct field write, possible because the field is package-private in the same package.
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(AppointmentCreateFragment instance,
      AnalyticsReporter firebaseTracker) {
    // Fills firebaseTracker the same way; the fragment code shown never reads this field.
    instance.firebaseTracker = firebaseTracker;
  }
}
