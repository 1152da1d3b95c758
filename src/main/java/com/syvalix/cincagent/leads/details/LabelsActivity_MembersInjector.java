/*
 * Dagger member injector that fills the three @Inject fields of LabelsActivity. create wraps the
 * providers. injectMembers takes one value from each provider per call and assigns it through
 * static inject methods, which other generated code can call directly.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelsActivity_MembersInjector implements MembersInjector<LabelsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public LabelsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<LabelsActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new LabelsActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  /**
   * Pulls a value from each provider on every call, so unscoped bindings give each activity its
   * own instances.
   */
  @Override
  public void injectMembers(LabelsActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }

  /**
   * Assigns the package-private field directly; the activity must keep these fields non-private
   * for this to compile.
   */
  public static void injectAnalytics(LabelsActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(LabelsActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(LabelsActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }
}
