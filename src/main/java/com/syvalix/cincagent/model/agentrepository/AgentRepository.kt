/*
 * Defines the agent operations that callers use: fetching and searching agents, listing agents and
 * partners, and saving lead alert hours and one agent's routing.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent
import io.reactivex.Completable
import io.reactivex.Maybe

interface AgentRepository {

    fun getListingAgents(): Maybe<List<Agent>>

    fun getAgents(): Maybe<List<Agent>>

    fun getActiveAgents(): Maybe<List<Agent>>

    fun searchListingAgents(query: String): Maybe<List<Agent>>

    fun getPartners(): Maybe<List<Agent>>

    fun searchAgents(query: String): Maybe<List<Agent>>

    fun searchPartners(query: String): Maybe<List<Agent>>

    /**
     * Takes plain hour numbers, while the data sources expect a SwitchboardSarahRequest instead.
     */
    fun updateLeadAlertHours(startHour: Int, endHour: Int): Completable

    fun saveAgentRouting(agentRouting: Agent): Completable
}
