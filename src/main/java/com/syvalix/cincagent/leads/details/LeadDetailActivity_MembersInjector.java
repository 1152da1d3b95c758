/*
 * Dagger member injector for LeadDetailActivity that sets its dispatching fragment injector and
 * view click handler. The dispatcher written here is what the activity later returns to child
 * fragments that request injection.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeadDetailActivity_MembersInjector implements MembersInjector<LeadDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewClickHandler> fullstoryProvider;

  public LeadDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<LeadDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewClickHandler> fullstoryProvider) {
    return new LeadDetailActivity_MembersInjector(supportFragmentInjectorProvider, fullstoryProvider);
  }

  /**
   * The fragment injector is assigned first, then the click handler, each pulled fresh from its
   * provider on this call.
   */
  @Override
  public void injectMembers(LeadDetailActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFullstory(instance, fullstoryProvider.get());
  }

  /**
   * Assigns the package-private field directly, so it must stay non-private in the activity.
   */
  public static void injectSupportFragmentInjector(LeadDetailActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFullstory(LeadDetailActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }
}
