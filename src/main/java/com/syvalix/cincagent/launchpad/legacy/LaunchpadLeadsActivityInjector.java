/*
 * Sets the fragmentInjector2 field of a LaunchpadLeadsActivity, so Dagger can fill that
 * package-private field.
 */
package com.syvalix.cincagent.launchpad.legacy;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LaunchpadLeadsActivityInjector {

    public static void injectMembers(LaunchpadLeadsActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.fragmentInjector2 = androidInjector;
    }
}
