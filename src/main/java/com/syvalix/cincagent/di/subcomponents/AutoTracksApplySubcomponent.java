/*
 * Dagger Android injector for AutoTracksApplyActivity, with a nested Factory that creates it from
 * the activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AutoTracksApplyActivity;

import dagger.android.AndroidInjector;

public interface AutoTracksApplySubcomponent extends AndroidInjector<AutoTracksApplyActivity> {
  interface Factory extends AndroidInjector.Factory<AutoTracksApplyActivity> {}
}
