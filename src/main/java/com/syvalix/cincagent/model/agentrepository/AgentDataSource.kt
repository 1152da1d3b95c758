/*
 * Declares the three operations that both the local and the remote agent store implement, so
 * callers can use either one.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.SwitchboardSarahRequest
import com.syvalix.cincagent.model.agent.Agent
import io.reactivex.Completable
import io.reactivex.Maybe

interface AgentDataSource {
    fun getAgents(): Maybe<List<Agent>>
    fun updateLeadAlertHours(switchboardSarahRequest: SwitchboardSarahRequest): Completable
    fun saveAgentRouting(agentRouting: Agent): Completable
}
