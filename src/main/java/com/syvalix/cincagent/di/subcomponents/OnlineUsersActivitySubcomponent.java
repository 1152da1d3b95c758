/*
 * Declares the Dagger Android injector for OnlineUsersActivity; its nested Factory builds one from
 * an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.legacy.OnlineUsersActivity;

import dagger.android.AndroidInjector;

public interface OnlineUsersActivitySubcomponent extends AndroidInjector<OnlineUsersActivity> {
  interface Factory extends AndroidInjector.Factory<OnlineUsersActivity> {}
}
