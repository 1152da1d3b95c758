/*
 * Assigns a given fragment injector straight to a LaunchpadActivity's package-visible
 * fragmentInjector field; it keeps no state of its own.
 */
package com.syvalix.cincagent.launchpad;

import dagger.android.DispatchingAndroidInjector;
import androidx.fragment.app.Fragment;

public final class LaunchpadActivityMembersInjector {

  public static void injectFragmentInjector(LaunchpadActivity instance,
                                            DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
