/*
 * Fills the two analytics fields of EditReminderFragment. Each injectMembers call asks both
 * providers for an instance and writes it straight into the fragment's package-visible fields, so
 * those fields cannot be private. The static create builds an injector from the two providers. The
 * static inject methods each set one field directly, with no provider involved.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditReminderFragment_MembersInjector implements MembersInjector<EditReminderFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public EditReminderFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<EditReminderFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new EditReminderFragment_MembersInjector(analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(EditReminderFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  public static void injectAnalytics(EditReminderFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(EditReminderFragment instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }
}
