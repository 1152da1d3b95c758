/*
 * Member injector for AppointmentResponsesActivity, with a nested Builder that extends
 * AndroidInjector.Factory to create it from the activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AppointmentResponsesActivity;

import dagger.android.AndroidInjector;

public interface AppointmentResponsesActivitySubcomponent extends AndroidInjector<AppointmentResponsesActivity> {

    interface Builder extends AndroidInjector.Factory<AppointmentResponsesActivity> {}

}
