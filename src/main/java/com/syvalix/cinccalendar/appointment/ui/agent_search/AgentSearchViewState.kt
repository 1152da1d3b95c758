package com.syvalix.cinccalendar.appointment.ui.agent_search

import com.syvalix.cinccalendar.agent.data.Agent2

/**
 * Immutable object describing the current state of the agent search view
 * @param showHint (optional, defaults to false) If true, hint text describing the agent search fragment appears
 * @param showEmpty (optional, defaults to false) If true, text that alerts the user that there are no matching agents given their current search is visible
 * @param showAgentList (optional, defaults to false) If true, recycler view that displays the agents returned by the last search is visible
 * @param agentList list of agents returned in the last search
 * @param error Error string describing any errors that have occurred since the last search.
 */
public data class AgentSearchViewState(
    val showHint: Boolean = false,
    val showEmpty: Boolean = false,
    val showAgentList: Boolean = false,
    val agentList: List<Agent2> = ArrayList(),
    val error: String = ""
)
