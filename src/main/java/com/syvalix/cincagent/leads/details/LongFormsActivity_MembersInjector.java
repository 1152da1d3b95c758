/*
 * Dagger members injector for LongFormsActivity. The activity inherits the three analytics fields
 * from LeadDetailBaseActivity and adds a supportFragmentInjector of its own. injectMembers fills
 * the inherited fields through the base injector's public static setters, then sets the fragment
 * injector, so the base class's fields are handled by the same code path wherever they are
 * inherited. Only the setter for the new field is declared here.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LongFormsActivity_MembersInjector implements MembersInjector<LongFormsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  /**
   * Supplies the dispatching injector that routes Fragment instances to their own Dagger
   * injectors.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LongFormsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<LongFormsActivity> create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LongFormsActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
  }

  /**
   * Assigns the activity's package-private field directly; there is no null check.
   */
  public static void injectSupportFragmentInjector(LongFormsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  @Override
  public void injectMembers(LongFormsActivity instance) {
    // Passing a LongFormsActivity where a LeadDetailBaseActivity is expected compiles because the
    // former is a subclass.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    // Set last, after the inherited analytics fields; each provider is asked for a value once per
    // call.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
