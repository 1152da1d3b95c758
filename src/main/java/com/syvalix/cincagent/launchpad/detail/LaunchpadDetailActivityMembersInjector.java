/*
 * Sets Dagger's fragment injector on a LaunchpadDetailActivity. injectMembers pulls a value from
 * the provider, and the static helper writes it straight into the activity's package-private
 * field, which supportFragmentInjector then returns to the activity's fragments.
 */
package com.syvalix.cincagent.launchpad.detail;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LaunchpadDetailActivityMembersInjector implements MembersInjector<LaunchpadDetailActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public LaunchpadDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(LaunchpadDetailActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      LaunchpadDetailActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
