/*
 * Declares the Dagger Android injector for SavedSearchActivity; its nested Factory builds one from
 * an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity;

import dagger.android.AndroidInjector;

public interface SavedSearchActivitySubcomponent extends AndroidInjector<SavedSearchActivity> {
  interface Factory extends AndroidInjector.Factory<SavedSearchActivity> {}
}
