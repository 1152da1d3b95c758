package com.syvalix.cincagent.launchpad;

import androidx.fragment.app.Fragment;

import e.b.c_2;

public final class LaunchpadActivityMembersInjector implements e.a<LaunchpadActivity> {

  /**
   * Writes the package-private field directly, so this class must stay in LaunchpadActivity's
   * package.
   */
  public static void injectFragmentInjector(LaunchpadActivity instance,
                                            c_2<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
