/*
 * Fills four @Inject fields of LeadDetailFragment (analytics, firebaseTracker,
 * activeLeadRepository and videoMessageService), each from its own Dagger Provider. The
 * constructor and create only store the providers. injectMembers asks each provider for an
 * instance, in the order shown, and passes it to the matching static setter, which writes the
 * field directly.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;

import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailFragment_MembersInjector implements MembersInjector<LeadDetailFragment> {

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  /**
   * Supplies an ActiveLeadStore, which goes into the field named activeLeadRepository.
   */
  private final Provider<ActiveLeadStore> activeLeadRepositoryProvider;

  private final Provider<VideoMessageService> videoMessageServiceProvider;

  /**
   * Arguments must come in this order, because create passes them positionally.
   */
  public LeadDetailFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ActiveLeadStore> activeLeadRepositoryProvider,
      Provider<VideoMessageService> videoMessageServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.activeLeadRepositoryProvider = activeLeadRepositoryProvider;
    this.videoMessageServiceProvider = videoMessageServiceProvider;
  }

  public static MembersInjector<LeadDetailFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ActiveLeadStore> activeLeadRepositoryProvider,
      Provider<VideoMessageService> videoMessageServiceProvider) {
    return new LeadDetailFragment_MembersInjector(analyticsProvider, firebaseTrackerProvider,
        activeLeadRepositoryProvider, videoMessageServiceProvider);
  }

  /**
   * Each static setter assigns one field directly, so these fields must stay non-private and in
   * this package.
   */
  public static void injectActiveLeadRepository(LeadDetailFragment instance,
      ActiveLeadStore activeLeadRepository) {
    instance.activeLeadRepository = activeLeadRepository;
  }

  public static void injectAnalytics(LeadDetailFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(LeadDetailFragment instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }

  public static void injectVideoMessageService(LeadDetailFragment instance,
      VideoMessageService videoMessageService) {
    instance.videoMessageService = videoMessageService;
  }

  @Override
  public void injectMembers(LeadDetailFragment instance) {
    // Each get() here may return a new or a shared instance, depending on how the provider is
    // scoped.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectActiveLeadRepository(instance, activeLeadRepositoryProvider.get());
    injectVideoMessageService(instance, videoMessageServiceProvider.get());
  }
}
