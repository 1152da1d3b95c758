/*
 * Injects an AppointmentRequestActivity from four providers kept since construction. Three values
 * land in fields of the base activity through LeadDetailBaseActivity_MembersInjector's static
 * setters, and the fragment injector lands in this activity's own field through
 * injectSupportFragmentInjector. Each provider's get() is called once per injectMembers call.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentRequestActivity_MembersInjector implements MembersInjector<AppointmentRequestActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AppointmentRequestActivity_MembersInjector(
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
   * Static factory; it takes the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<AppointmentRequestActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AppointmentRequestActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider,
        fullstoryProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AppointmentRequestActivity instance) {
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    // Inherited fields are set first and the subclass field last; the activity must not read
    // supportFragmentInjector until this method has returned.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly, which depends on supportFragmentInjector being non-private and on
   * this class living in the activity's package.
   */
  public static void injectSupportFragmentInjector(AppointmentRequestActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
