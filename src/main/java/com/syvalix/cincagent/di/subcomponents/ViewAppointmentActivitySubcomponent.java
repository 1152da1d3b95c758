/*
 * Injector for ViewAppointmentActivity, with a nested Builder that creates it from a given
 * activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.ViewAppointmentActivity;

import dagger.android.AndroidInjector;

public interface ViewAppointmentActivitySubcomponent extends AndroidInjector<ViewAppointmentActivity> {

    interface Builder extends AndroidInjector.Factory<ViewAppointmentActivity> {}
}
