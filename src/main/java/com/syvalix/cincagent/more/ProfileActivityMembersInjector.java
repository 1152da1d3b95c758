/*
 * Dagger members injector for ProfileActivity. injectMembers fetches a
 * DispatchingAndroidInjector<Fragment> from the provider and stores it in the activity's
 * fragmentInjector field through the static injectFragmentInjector.
 */
package com.syvalix.cincagent.more;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ProfileActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so the field must be reachable from this
   * package and not private.
   */
  public static void injectFragmentInjector(ProfileActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
