/*
 * Declares the CalendarFilterActivity injector and a nested Builder that creates it from the
 * activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.CalendarFilterActivity;

import dagger.android.AndroidInjector;

public interface CalendarFilterActivitySubcomponent extends AndroidInjector<CalendarFilterActivity> {

    interface Builder extends AndroidInjector.Factory<CalendarFilterActivity> {}

}
