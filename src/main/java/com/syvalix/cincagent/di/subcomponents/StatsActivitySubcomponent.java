/*
 * Declares the StatsActivity injector and the nested Builder that creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.StatsActivity;

import dagger.android.AndroidInjector;

public interface StatsActivitySubcomponent extends AndroidInjector<StatsActivity> {

    interface Builder extends AndroidInjector.Factory<StatsActivity> {}

}
