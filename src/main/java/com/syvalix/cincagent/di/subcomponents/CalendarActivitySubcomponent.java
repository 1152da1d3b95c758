/*
 * Injector type for CalendarActivity, plus a nested Builder that acts as its
 * AndroidInjector.Factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.CalendarActivity;

import dagger.android.AndroidInjector;

public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {

    interface Builder extends AndroidInjector.Factory<CalendarActivity> {}

}
