/*
 * Copies three injected dependencies into the package-visible fields of NewLeadActivity, which is
 * why those fields cannot be private. injectMembers takes one instance from each provider on every
 * call and assigns it through the static inject methods, which can also be called on their own.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLeadActivity_MembersInjector implements MembersInjector<NewLeadActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public NewLeadActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<NewLeadActivity> create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new NewLeadActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  @Override
  public void injectMembers(NewLeadActivity instance) {
    // A fresh get() runs for each injection, so whether the activity shares an instance with other
    // screens depends on how each binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }

  public static void injectAnalytics(NewLeadActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(NewLeadActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectFullstory(NewLeadActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }
}
