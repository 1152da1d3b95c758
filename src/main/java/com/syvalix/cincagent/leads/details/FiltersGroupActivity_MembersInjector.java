/*
 * Dagger member injector that fills the three @Inject fields of FiltersGroupActivity. create wraps
 * the providers. injectMembers pulls one value from each provider and writes it through the static
 * inject methods.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersGroupActivity_MembersInjector implements MembersInjector<FiltersGroupActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public FiltersGroupActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<FiltersGroupActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new FiltersGroupActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  /**
   * get() is called on every injection, so an unscoped provider yields a fresh instance for each
   * activity.
   */
  @Override
  public void injectMembers(FiltersGroupActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }

  /**
   * Writes the field directly, which is why the activity declares its injected fields
   * package-private rather than private.
   */
  public static void injectAnalytics(FiltersGroupActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(FiltersGroupActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(FiltersGroupActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }
}
