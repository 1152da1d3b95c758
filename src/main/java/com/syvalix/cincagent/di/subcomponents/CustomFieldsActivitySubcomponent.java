/*
 * Declares the Dagger Android injector for CustomFieldsActivity; its nested Factory builds one
 * from an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.CustomFieldsActivity;

import dagger.android.AndroidInjector;

public interface CustomFieldsActivitySubcomponent extends AndroidInjector<CustomFieldsActivity> {
  interface Factory extends AndroidInjector.Factory<CustomFieldsActivity> {}
}
