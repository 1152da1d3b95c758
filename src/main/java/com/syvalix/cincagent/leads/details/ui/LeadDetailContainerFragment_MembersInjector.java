/*
 * Fills the two @Inject fields of LeadDetailContainerFragment, analytics and firebaseTracker, from
 * Dagger Providers. Each injectMembers call takes a fresh get() from each provider, so the
 * provider's scope decides whether fragments share an instance.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailContainerFragment_MembersInjector implements MembersInjector<LeadDetailContainerFragment> {

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public LeadDetailContainerFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<LeadDetailContainerFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new LeadDetailContainerFragment_MembersInjector(analyticsProvider, firebaseTrackerProvider);
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package.
   */
  public static void injectAnalytics(LeadDetailContainerFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(LeadDetailContainerFragment instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  @Override
  public void injectMembers(LeadDetailContainerFragment instance) {
    // Sets analytics first, then firebaseTracker.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
