/*
 * Injector for AppointmentCreateActivity in the leads details package, plus a nested Builder that
 * creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AppointmentCreateActivity;

import dagger.android.AndroidInjector;

public interface AppointmentCreateActivitySubcomponent extends AndroidInjector<AppointmentCreateActivity> {

    interface Builder extends AndroidInjector.Factory<AppointmentCreateActivity> {}

}
