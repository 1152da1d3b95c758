/*
 * Fills an AutoTracksActivity's injected fields from four providers saved at construction. The
 * three analytics fields of the base activity are set through
 * LeadDetailBaseActivity_MembersInjector's static setters, and the fragment injector is set
 * through injectSupportFragmentInjector, so fragments hosted by this activity can be injected from
 * it. injectMembers asks each provider for a value once per call.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTracksActivity_MembersInjector implements MembersInjector<AutoTracksActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AutoTracksActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<AutoTracksActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    // Static factory with the constructor's four providers in the same order.
    return new AutoTracksActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AutoTracksActivity instance) {
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    // Base fields are written before the subclass field; the activity must not use
    // supportFragmentInjector before this method completes.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Sets the field by direct assignment, so supportFragmentInjector must stay non-private and this
   * class must stay in the activity's package.
   */
  public static void injectSupportFragmentInjector(AutoTracksActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
