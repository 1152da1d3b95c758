/*
 * Declares the injector for AppointmentsActivity and the nested Builder factory type that yields
 * it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AppointmentsActivity;

import dagger.android.AndroidInjector;

public interface AppointmentsActivitySubcomponent extends AndroidInjector<AppointmentsActivity> {

    interface Builder extends AndroidInjector.Factory<AppointmentsActivity> {}

}
