/*
 * Declares the Dagger Android injector for NewLeadActivity; its nested Factory builds one per
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.NewLeadActivity;

import dagger.android.AndroidInjector;

public interface NewLeadActivitySubcomponent extends AndroidInjector<NewLeadActivity> {
  interface Factory extends AndroidInjector.Factory<NewLeadActivity> {}
}
