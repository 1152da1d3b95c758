/*
 * Fills an AppointmentCreateActivity's injected fields from four stored providers. The three
 * analytics fields declared on the base activity go through
 * LeadDetailBaseActivity_MembersInjector's static setters; the fragment injector field goes
 * through injectSupportFragmentInjector. Every injectMembers call asks each provider once for a
 * value with get().
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentCreateActivity_MembersInjector implements MembersInjector<AppointmentCreateActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AppointmentCreateActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<AppointmentCreateActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AppointmentCreateActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider,
        fullstoryProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AppointmentCreateActivity instance) {
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    // Base-class fields first, then this class's own field; nothing on the activity may use
    // supportFragmentInjector before injectMembers has run.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Direct field assignment, so supportFragmentInjector must stay non-private and this class must
   * share the activity's package.
   */
  public static void injectSupportFragmentInjector(AppointmentCreateActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
