/*
 * Builds the lead-routing agents presenter by passing the given fragment and agent repository into
 * a new LeadRoutingAgentsPresenterImpl, which is returned behind the presenter interface.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.di

import com.syvalix.cincagent.model.agentrepository.AgentRepository
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsPresenter
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsPresenterImpl

object LeadRoutingAgentsFactory {
    /**
     * Each call creates a new presenter; nothing is cached or shared.
     */
    fun create(view: LeadRoutingAgentsFragment, repository: AgentRepository): LeadRoutingAgentsPresenter {
        return LeadRoutingAgentsPresenterImpl(view, repository)
    }
}
