/*
 * Fills the two injected analytics fields of NoteDetailFragment from Providers. The constructor or
 * create stores both providers. Each injectMembers call fetches one value from each provider and
 * assigns it straight to the fragment's package-private fields, which is why those fields cannot
 * be private.
 */
package com.syvalix.cincagent.leads.details.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteDetailFragment_MembersInjector implements MembersInjector<NoteDetailFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  public NoteDetailFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<NoteDetailFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider) {
    return new NoteDetailFragment_MembersInjector(analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(NoteDetailFragment instance) {
    // Calls get() on each injection, so the provider's own scoping decides whether fragments share
    // instances.
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  public static void injectAnalytics(NoteDetailFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseTracker(NoteDetailFragment instance,
      AnalyticsReporter firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }
}
