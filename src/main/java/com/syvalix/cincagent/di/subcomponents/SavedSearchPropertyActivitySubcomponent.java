/*
 * Injector for SavedSearchPropertyActivity in the leads details properties package, with a nested
 * Builder factory that creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.properties.SavedSearchPropertyActivity;

import dagger.android.AndroidInjector;

public interface SavedSearchPropertyActivitySubcomponent extends AndroidInjector<SavedSearchPropertyActivity> {

    interface Builder extends AndroidInjector.Factory<SavedSearchPropertyActivity> {}

}
