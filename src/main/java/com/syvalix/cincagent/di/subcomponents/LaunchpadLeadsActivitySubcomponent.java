/*
 * Injector for LaunchpadLeadsActivity from the launchpad legacy package, with a nested Builder
 * that creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;

import dagger.android.AndroidInjector;

public interface LaunchpadLeadsActivitySubcomponent extends AndroidInjector<LaunchpadLeadsActivity> {

    interface Builder extends AndroidInjector.Factory<LaunchpadLeadsActivity> {}

}
