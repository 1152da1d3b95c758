/*
 * Passes each data source call straight to the Retrofit service, so every result, error and
 * threading behaviour comes from the network layer.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.SwitchboardSarahRequest
import com.syvalix.cincagent.model.agent.Agent
import io.reactivex.Completable
import io.reactivex.Maybe

class RemoteAgentDataSource(private val service: AgentsService) : AgentDataSource {

    /**
     * The agent list is exactly what the advanced routing endpoint returns; nothing is filtered or
     * merged here.
     */
    override fun getAgents(): Maybe<List<Agent>> {
        return service.getAdvancedRouting()
    }

    override fun updateLeadAlertHours(switchboardSarahRequest: SwitchboardSarahRequest): Completable {
        return service.updateLeadAlertHours(switchboardSarahRequest)
    }

    override fun saveAgentRouting(agentRouting: Agent): Completable {
        return service.saveAgentRouting(agentRouting)
    }

}
