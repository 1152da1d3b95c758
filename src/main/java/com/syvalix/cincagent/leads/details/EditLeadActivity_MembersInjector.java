/*
 * Fills the @Inject fields of EditLeadActivity with values from four Providers. injectMembers
 * calls get() once on each provider and assigns the result straight to the field, in this order:
 * fragment injector, analytics, firebaseTracker, fullstory. This works because the fields have
 * package access and this class is in the same package. The static inject methods set one field
 * each without needing an injector instance.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditLeadActivity_MembersInjector implements MembersInjector<EditLeadActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  /**
   * Keeps the providers and does not call them; values are fetched only when injectMembers runs,
   * once for each activity injected.
   */
  public EditLeadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  /**
   * Factory with the same parameter order as the constructor: fragment injector, analytics,
   * firebaseTracker, fullstory.
   */
  public static MembersInjector<EditLeadActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new EditLeadActivity_MembersInjector(supportFragmentInjectorProvider, analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  public static void injectAnalytics(EditLeadActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(EditLeadActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(EditLeadActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  public static void injectSupportFragmentInjector(EditLeadActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  /**
   * Each call asks every provider again, so whether activities share an instance depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(EditLeadActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }
}
