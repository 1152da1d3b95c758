/*
 * Dagger Android injector for FiltersGroupActivity, with a nested Factory that creates it from the
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.FiltersGroupActivity;

import dagger.android.AndroidInjector;

public interface FiltersGroupActivitySubcomponent extends AndroidInjector<FiltersGroupActivity> {
  interface Factory extends AndroidInjector.Factory<FiltersGroupActivity> {}
}
