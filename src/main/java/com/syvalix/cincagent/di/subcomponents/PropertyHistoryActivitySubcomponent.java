/*
 * Declares the Dagger Android injector for PropertyHistoryActivity; its nested Factory builds one
 * from the activity instance passed in.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;

import dagger.android.AndroidInjector;

public interface PropertyHistoryActivitySubcomponent
    extends AndroidInjector<PropertyHistoryActivity> {
  interface Factory extends AndroidInjector.Factory<PropertyHistoryActivity> {}
}
