/*
 * Declares the AppointmentRequestActivity injector and the nested Builder factory that returns one
 * for a given activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AppointmentRequestActivity;

import dagger.android.AndroidInjector;

public interface AppointmentRequestActivitySubcomponent extends AndroidInjector<AppointmentRequestActivity> {

    interface Builder extends AndroidInjector.Factory<AppointmentRequestActivity> {}

}
