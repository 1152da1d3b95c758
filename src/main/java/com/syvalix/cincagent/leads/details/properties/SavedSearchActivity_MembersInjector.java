/*
 * Fills the four injected fields of a SavedSearchActivity from providers. injectMembers sets the
 * three fields inherited from LeadDetailBaseActivity (analytics, firebaseTracker and fullstory)
 * through that class's injector, then sets activeLeadRepository directly, always in this order.
 * Each call takes one new value from every provider. The constructor and create only store the
 * providers.
 */
package com.syvalix.cincagent.leads.details.properties;

import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity_MembersInjector;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;

import analytics.AnalyticsReporter;

import analytics.AnalyticsTracker;

import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchActivity_MembersInjector implements MembersInjector<SavedSearchActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<ActiveLeadStore> activeLeadRepositoryProvider;

  public SavedSearchActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<ActiveLeadStore> activeLeadRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.activeLeadRepositoryProvider = activeLeadRepositoryProvider;
  }

  public static MembersInjector<SavedSearchActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<ActiveLeadStore> activeLeadRepositoryProvider) {
    return new SavedSearchActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, activeLeadRepositoryProvider);
    }

  @Override
  public void injectMembers(SavedSearchActivity instance) {
    // The base class's own static setters assign the inherited fields, so this class needs no
    // access to them.
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    injectActiveLeadRepository(instance, activeLeadRepositoryProvider.get());
  }

  /**
   * Static so the field can be set with a value in hand, without going through the providers.
   */
  public static void injectActiveLeadRepository(SavedSearchActivity instance,
      ActiveLeadStore activeLeadRepository) {
    instance.activeLeadRepository = activeLeadRepository;
  }
}
