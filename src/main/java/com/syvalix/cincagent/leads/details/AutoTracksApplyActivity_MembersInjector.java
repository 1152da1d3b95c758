/*
 * Fills the injectable fields of an AutoTracksApplyActivity from four Dagger providers. The
 * constructor and create only store the providers. Values are fetched when injectMembers runs:
 * three go into fields declared on LeadDetailBaseActivity through
 * LeadDetailBaseActivity_MembersInjector's static helpers, and the fragment injector is assigned
 * directly on this activity.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTracksApplyActivity_MembersInjector implements MembersInjector<AutoTracksApplyActivity> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again. Whether
   * that yields a fresh or a shared object depends on how each one is bound.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AutoTracksApplyActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<AutoTracksApplyActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AutoTracksApplyActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves
   * supportFragmentInjector null.
   */
  public static void injectSupportFragmentInjector(AutoTracksApplyActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  @Override
  public void injectMembers(AutoTracksApplyActivity instance) {
    // Base-class fields are set first and the activity's own field last, all in this one pass.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
