/*
 * Injector type for AgentCalendarsActivity, with a nested Builder whose create takes the activity
 * and returns its injector.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.AgentCalendarsActivity;

import dagger.android.AndroidInjector;

public interface AgentCalendarsActivitySubcomponent extends AndroidInjector<AgentCalendarsActivity> {

    interface Builder extends AndroidInjector.Factory<AgentCalendarsActivity> {}

}
