/*
 * Declares the injector for LeadFiltersActivity and the nested Builder that creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.LeadFiltersActivity;

import dagger.android.AndroidInjector;

public interface LeadFiltersActivitySubcomponent extends AndroidInjector<LeadFiltersActivity> {

    interface Builder extends AndroidInjector.Factory<LeadFiltersActivity> {}

}
