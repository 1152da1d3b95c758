/*
 * Injects an AutoTracksStepsActivity by holding four providers and, on injectMembers, reading each
 * one once and storing the result. Three results go into fields declared on
 * LeadDetailBaseActivity, by way of that class's injector helpers. The fourth goes into this
 * activity's supportFragmentInjector field. No provider is touched before injectMembers is called.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTracksStepsActivity_MembersInjector implements MembersInjector<AutoTracksStepsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Does no work beyond storing the providers, so none of them is called until injectMembers.
   */
  public AutoTracksStepsActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<AutoTracksStepsActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AutoTracksStepsActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
  }

  /**
   * Lets a caller set the fragment injector on its own, without touching the three analytics
   * fields that injectMembers also fills.
   */
  public static void injectSupportFragmentInjector(AutoTracksStepsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  @Override
  public void injectMembers(AutoTracksStepsActivity instance) {
    // The calls run top to bottom. If a provider throws, the fields after it are left unset.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
