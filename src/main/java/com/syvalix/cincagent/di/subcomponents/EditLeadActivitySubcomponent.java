/*
 * Dagger Android injector for EditLeadActivity; the nested Factory creates it from the activity
 * instance given.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.EditLeadActivity;

import dagger.android.AndroidInjector;

public interface EditLeadActivitySubcomponent extends AndroidInjector<EditLeadActivity> {
  interface Factory extends AndroidInjector.Factory<EditLeadActivity> {}
}
