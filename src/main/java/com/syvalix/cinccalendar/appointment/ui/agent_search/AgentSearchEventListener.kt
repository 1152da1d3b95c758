package com.syvalix.cinccalendar.appointment.ui.agent_search

import com.syvalix.cinccalendar.agent.data.Agent2

/**
 * Callback interface for notifying that the user has picked an agent
 */
interface AgentSearchEventListener {

    /**
     * Called after the agent has already been written into the current appointment.
     */
    public fun onAgentSelected(agent: Agent2)

}
