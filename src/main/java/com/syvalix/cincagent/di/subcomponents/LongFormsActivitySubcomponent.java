/*
 * Dagger Android injector for LongFormsActivity, with a nested Factory that creates it from the
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.LongFormsActivity;

import dagger.android.AndroidInjector;

public interface LongFormsActivitySubcomponent extends AndroidInjector<LongFormsActivity> {
  interface Factory extends AndroidInjector.Factory<LongFormsActivity> {
  }
}
