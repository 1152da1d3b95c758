package com.syvalix.cincagent.launchpad;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import androidx.fragment.app.Fragment;

import DispatchingAndroidInjector;

public final class LaunchpadActivityMembersInjector implements MembersInjector<LaunchpadActivity> {

  /**
   * Writes the package-private field directly, so this class must stay in LaunchpadActivity's
   * package.
   */
  public static void injectFragmentInjector(LaunchpadActivity instance,
                                            c_2<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
