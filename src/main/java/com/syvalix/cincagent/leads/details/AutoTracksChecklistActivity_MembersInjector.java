/*
 * Supplies an AutoTracksChecklistActivity with its dependencies through Dagger's MembersInjector
 * contract. Building the injector only keeps the four providers. When injectMembers runs, it pulls
 * a value from each provider and sets the analytics, firebaseTracker and fullstory fields via
 * LeadDetailBaseActivity_MembersInjector, then sets this activity's own supportFragmentInjector
 * field.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTracksChecklistActivity_MembersInjector implements MembersInjector<AutoTracksChecklistActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  /**
   * Source of the DispatchingAndroidInjector<Fragment> that ends up in the activity's
   * supportFragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AutoTracksChecklistActivity_MembersInjector(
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
   * Static factory with the same result as calling the constructor with these four providers in
   * the same order.
   */
  public static MembersInjector<AutoTracksChecklistActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AutoTracksChecklistActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
  }

  /**
   * Plain field assignment: the argument is stored as given, with no check.
   */
  public static void injectSupportFragmentInjector(AutoTracksChecklistActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  @Override
  public void injectMembers(AutoTracksChecklistActivity instance) {
    // Each provider is read once per call, so injecting two activities calls get() twice on every
    // provider.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
