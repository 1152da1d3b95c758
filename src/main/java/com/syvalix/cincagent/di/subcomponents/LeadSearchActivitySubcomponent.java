/*
 * Injector for the calendar package's LeadSearchActivity, with a nested Builder that acts as its
 * factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.LeadSearchActivity;

import dagger.android.AndroidInjector;

public interface LeadSearchActivitySubcomponent extends AndroidInjector<LeadSearchActivity> {

    interface Builder extends AndroidInjector.Factory<LeadSearchActivity> {}

}
