/*
 * Declares the LeadsActivity injector and a nested Builder factory that produces it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.LeadsActivity;

import dagger.android.AndroidInjector;

public interface LeadsActivitySubcomponent extends AndroidInjector<LeadsActivity> {

    interface Builder extends AndroidInjector.Factory<LeadsActivity> {}

}
