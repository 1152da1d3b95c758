/*
 * Dagger Android injector for AgentCalendarsFragment's members; the nested Builder is the factory
 * type that creates it.
 */
package com.syvalix.cinccalendar.filter.factory;

import com.syvalix.cinccalendar.filter.ui.AgentCalendarsFragment;

import dagger.android.AndroidInjector;

public interface AgentCalendarsFragmentMembersInjector extends AndroidInjector<AgentCalendarsFragment> {
    interface Builder extends AndroidInjector.Factory<AgentCalendarsFragment> {
    }
}
