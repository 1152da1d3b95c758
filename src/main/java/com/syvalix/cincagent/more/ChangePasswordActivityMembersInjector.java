/*
 * Dagger members injector for ChangePasswordActivity. injectMembers takes a
 * DispatchingAndroidInjector<Fragment> from the stored provider and writes it into the activity's
 * fragmentInjector field through the static injectFragmentInjector.
 */
package com.syvalix.cincagent.more;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ChangePasswordActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Plain field assignment, so fragmentInjector must stay reachable from this package, not
   * private, or this line stops compiling.
   */
  public static void injectFragmentInjector(ChangePasswordActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
