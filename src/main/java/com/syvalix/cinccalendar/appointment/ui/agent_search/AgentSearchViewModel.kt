/*
 * Runs agent searches against the agent repository, publishes each result as a LiveData view
 * state, and writes a picked agent into the current appointment. getViewState must be called
 * before search, because it is the only place the lateinit state holder is created; the fragment
 * calls it in onViewCreated.
 */
package com.syvalix.cinccalendar.appointment.ui.agent_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository
import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.agent.data.AgentRepository

/**
 * Data controller for the `AgentSearchFragment` class. Uses `AgentRepository` to search for agents
 * and exposes the result as a `LiveData` view state.
 */
class AgentSearchViewModel(
    private val repository: AgentRepository,
    private val appointmentRepository: AppointmentRepository
) : ViewModel() {
    private lateinit var viewState: MutableLiveData<AgentSearchViewState>

    public fun search(query: String) {
        val agents = repository.findAgents(query)
        // A search with no matches still shows the list, empty, along with the no-results text.
        val newViewState =
            if (agents.isEmpty())
                AgentSearchViewState(showAgentList = true, agentList = agents, showEmpty = true)
            else
                AgentSearchViewState(showAgentList = true, agentList = agents)

        viewState.value = newViewState
    }

    public fun selectAgent(agent: Agent2) {
        val appointment = appointmentRepository.getCurrentAppointment()
        // The current appointment's agent is changed in place, and nothing is published to the
        // view state.
        appointment.agent.name = agent.name
        appointment.agent.agentId = agent.agentId
    }

    public fun getViewState(): MutableLiveData<AgentSearchViewState> {
        // The holder is created once per view model and starts in the hint state, so a re-created
        // view observes the same holder and receives its latest state.
        if (!::viewState.isInitialized) {
            viewState = MutableLiveData<AgentSearchViewState>()
            viewState.value = AgentSearchViewState(showHint = true)
        }
        return viewState
    }


}
