/*
 * Gets the AgentCalendarsViewModel scoped to the given fragment. The factory runs only when that
 * fragment has no instance yet, so later calls return the same one.
 */
package com.syvalix.cinccalendar.filter.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.syvalix.cinccalendar.filter.ui.AgentCalendarsFragment
import com.syvalix.cinccalendar.filter.ui.AgentCalendarsViewModel

class AgentCalendarsViewModelProvider {

    fun createAgentCalendarsViewModel(factory: ViewModelProvider.Factory, target: AgentCalendarsFragment): AgentCalendarsViewModel {
        return ViewModelProviders.of(target, factory).get(AgentCalendarsViewModel::class.java)
    }
}
