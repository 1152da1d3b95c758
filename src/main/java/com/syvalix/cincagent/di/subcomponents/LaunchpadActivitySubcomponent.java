/*
 * Injector for LaunchpadActivity together with its nested Builder, an AndroidInjector.Factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.LaunchpadActivity;

import dagger.android.AndroidInjector;

public interface LaunchpadActivitySubcomponent extends AndroidInjector<LaunchpadActivity> {

    interface Builder extends AndroidInjector.Factory<LaunchpadActivity> {}

}
