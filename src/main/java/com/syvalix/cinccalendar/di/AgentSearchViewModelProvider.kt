/*
 * Obtains the AgentSearch view model through ViewModelProviders, so the fragment's ViewModelStore
 * keeps one instance and the factory runs only when none is stored yet.
 */
package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragment
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchViewModel

/** Module: the AgentSearch view model, scoped to its fragment. */
class AgentSearchViewModelProvider {
    fun obtainViewModel(factory: ViewModelProvider.Factory, fragment: AgentSearchFragment): AgentSearchViewModel =
            ViewModelProviders.of(fragment, factory).get(AgentSearchViewModel::class.java)
}
