/*
 * Copies an AnalyticsTracker and an AnalyticsReporter from two providers into the analytics and
 * firebaseTracker fields of a PropertyDetailActivity. The constructor and create only store the
 * providers. Each injectMembers call asks both providers for a value, analytics first, and writes
 * the values into the fields. The two static setters let another injector set one field without
 * holding providers.
 */
package com.syvalix.cincagent.leads.details.properties;

import analytics.AnalyticsReporter;

import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailActivity_MembersInjector implements MembersInjector<PropertyDetailActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public PropertyDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<PropertyDetailActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new PropertyDetailActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider);
    }

  @Override
  public void injectMembers(PropertyDetailActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  public static void injectAnalytics(PropertyDetailActivity instance, AnalyticsTracker analytics) {
    // Direct assignment from another class works only because this field is not private in
    // PropertyDetailActivity.
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(PropertyDetailActivity instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }
}
