/*
 * Sets the analytics and firebaseTracker fields of an AddDripCampaignFragment from two Providers.
 * injectMembers reads each Provider when it runs and assigns both fields. The static inject
 * methods assign a single field from a given value. create builds the same injector the
 * constructor does.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDripCampaignFragment_MembersInjector
    implements MembersInjector<AddDripCampaignFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public AddDripCampaignFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<AddDripCampaignFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new AddDripCampaignFragment_MembersInjector(analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(AddDripCampaignFragment instance) {
    // Each call takes a value from both Providers; whether that value is fresh or shared depends
    // on the Provider's binding.
    instance.analytics = analyticsProvider.get();
    instance.firebaseTracker = firebaseTrackerProvider.get();
  }

  public static void injectAnalytics(AddDripCampaignFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(AddDripCampaignFragment instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }
}
