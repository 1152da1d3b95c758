/*
 * Dagger members injector for LeadRoutingActivity. injectMembers pulls a
 * DispatchingAndroidInjector<Fragment> from the provider and writes it into the activity's
 * fragmentInjector field via the static injectFragmentInjector.
 */
package com.syvalix.cincagent.more;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class LeadRoutingActivityMembersInjector implements MembersInjector<LeadRoutingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public LeadRoutingActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(LeadRoutingActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Direct field write with no null check; whatever the provider returned is stored as is, and the
   * field must not be private.
   */
  public static void injectFragmentInjector(LeadRoutingActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
