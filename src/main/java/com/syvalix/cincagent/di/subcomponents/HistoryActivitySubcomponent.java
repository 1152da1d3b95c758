/*
 * Declares the Dagger Android injector for HistoryActivity; its nested Factory builds one per
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.HistoryActivity;

import dagger.android.AndroidInjector;

public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
  interface Factory extends AndroidInjector.Factory<HistoryActivity> {}
}
