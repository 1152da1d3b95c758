/*
 * Injects a DripCampaignActivity with only the three fields declared on LeadDetailBaseActivity.
 * Unlike the AutoTracks and CustomFields injectors, it has no fragment-injector provider;
 * DripCampaignActivity declares no fields of its own.
 */
package com.syvalix.cincagent.leads.details;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DripCampaignActivity_MembersInjector implements MembersInjector<DripCampaignActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  /**
   * Stores the providers only; they are read later, in injectMembers.
   */
  public DripCampaignActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<DripCampaignActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new DripCampaignActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider);
  }

  @Override
  public void injectMembers(DripCampaignActivity instance) {
    // Each of the three providers is asked once per call, and its value is passed to the matching
    // static helper of LeadDetailBaseActivity_MembersInjector.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
  }
}
