/*
 * Sets the fragment injector field of an OnlineUsersActivity, so Dagger can fill that
 * package-private field.
 */
package com.syvalix.cincagent.launchpad.legacy;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class OnlineUsersActivityInjector {

    public static void injectMembers(OnlineUsersActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
