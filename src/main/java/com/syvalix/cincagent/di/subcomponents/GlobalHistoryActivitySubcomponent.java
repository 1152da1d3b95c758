/*
 * Dagger Android injector for GlobalHistoryActivity, with a nested Factory that creates it from
 * the activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.legacy.GlobalHistoryActivity;

import dagger.android.AndroidInjector;

public interface GlobalHistoryActivitySubcomponent extends AndroidInjector<GlobalHistoryActivity> {
  interface Factory extends AndroidInjector.Factory<GlobalHistoryActivity> {}
}
