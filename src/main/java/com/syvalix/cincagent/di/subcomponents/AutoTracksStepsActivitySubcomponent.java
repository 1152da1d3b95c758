/*
 * Dagger Android injector for AutoTracksStepsActivity; its nested Factory takes the activity
 * instance and returns the injector for it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AutoTracksStepsActivity;

import dagger.android.AndroidInjector;

public interface AutoTracksStepsActivitySubcomponent extends AndroidInjector<AutoTracksStepsActivity> {
  interface Factory extends AndroidInjector.Factory<AutoTracksStepsActivity> {}
}
