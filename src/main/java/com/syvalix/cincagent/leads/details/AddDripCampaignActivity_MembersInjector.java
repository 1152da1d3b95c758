/*
 * Sets the injected fields of an AddDripCampaignActivity from four providers. The three analytics
 * fields that belong to the base activity are written through
 * LeadDetailBaseActivity_MembersInjector's static helpers, and the fragment injector field through
 * injectSupportFragmentInjector below. Providers are kept from construction, and each is asked for
 * a value with get() once per injectMembers call.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddDripCampaignActivity_MembersInjector implements MembersInjector<AddDripCampaignActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsReporter> firebaseTrackerProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AddDripCampaignActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.fullstoryProvider = fullstoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static factory used in place of the constructor; it takes the same four providers in the same
   * order.
   */
  public static MembersInjector<AddDripCampaignActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> firebaseTrackerProvider,
      Provider<ViewClickHandler> fullstoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AddDripCampaignActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider,
        fullstoryProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AddDripCampaignActivity instance) {
    LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
    // Base-class fields are filled first, then this subclass's own field; the activity must not
    // touch supportFragmentInjector before this call has run.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, which works only while supportFragmentInjector stays non-private
   * and this class stays in the activity's package.
   */
  public static void injectSupportFragmentInjector(AddDripCampaignActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
