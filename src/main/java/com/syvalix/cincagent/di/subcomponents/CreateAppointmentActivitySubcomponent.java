/*
 * Injector for the calendar package's CreateAppointmentActivity, which is distinct from
 * AppointmentCreateActivity, plus a nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.CreateAppointmentActivity;

import dagger.android.AndroidInjector;

public interface CreateAppointmentActivitySubcomponent extends AndroidInjector<CreateAppointmentActivity> {

    interface Builder extends AndroidInjector.Factory<CreateAppointmentActivity> {}

}
