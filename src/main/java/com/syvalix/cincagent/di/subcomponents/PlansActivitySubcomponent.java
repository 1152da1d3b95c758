/*
 * Declares the Dagger Android injector for PlansActivity; its nested Factory builds one per
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.PlansActivity;

import dagger.android.AndroidInjector;

public interface PlansActivitySubcomponent extends AndroidInjector<PlansActivity> {
  interface Factory extends AndroidInjector.Factory<PlansActivity> {}
}
