/*
 * Declares the injector for LaunchpadDetailActivity in the launchpad detail package, plus the
 * nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;

import dagger.android.AndroidInjector;

public interface LaunchpadDetailActivitySubcomponent extends AndroidInjector<LaunchpadDetailActivity> {

    interface Builder extends AndroidInjector.Factory<LaunchpadDetailActivity> {}

}
