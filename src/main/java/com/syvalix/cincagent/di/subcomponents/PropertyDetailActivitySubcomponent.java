/*
 * Dagger Android injector for PropertyDetailActivity in the properties package, with a nested
 * Factory creating it from the activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;

import dagger.android.AndroidInjector;

public interface PropertyDetailActivitySubcomponent extends AndroidInjector<PropertyDetailActivity> {
  interface Factory extends AndroidInjector.Factory<PropertyDetailActivity> {}
}
