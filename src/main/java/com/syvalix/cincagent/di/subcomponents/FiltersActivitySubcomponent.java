/*
 * Declares the Dagger Android injector for the filters module's FiltersActivity; its nested
 * Factory builds one per instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.filters_android.filters.FiltersActivity;

import dagger.android.AndroidInjector;

public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {
  interface Factory extends AndroidInjector.Factory<FiltersActivity> {}
}
