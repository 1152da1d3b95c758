/*
 * Declares the Dagger Android injector for AutoTracksActivity; its nested Factory builds one from
 * an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AutoTracksActivity;

import dagger.android.AndroidInjector;

public interface AutoTracksActivitySubcomponent extends AndroidInjector<AutoTracksActivity> {
  interface Factory extends AndroidInjector.Factory<AutoTracksActivity> {}
}
