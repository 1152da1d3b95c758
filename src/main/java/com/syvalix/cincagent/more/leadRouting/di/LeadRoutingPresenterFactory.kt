/*
 * Builds the lead routing presenter by passing the fragment and agent repository straight to
 * LeadRoutingPresenterImpl, so callers only see the presenter interface.
 */
package com.syvalix.cincagent.more.leadRouting.di

import com.syvalix.cincagent.model.agentrepository.AgentRepository
import com.syvalix.cincagent.more.leadRouting.LeadRoutingFragment
import com.syvalix.cincagent.more.leadRouting.LeadRoutingPresenter
import com.syvalix.cincagent.more.leadRouting.LeadRoutingPresenterImpl

object LeadRoutingPresenterFactory {

    fun create (view: LeadRoutingFragment, agentsRepository: AgentRepository): LeadRoutingPresenter
            = LeadRoutingPresenterImpl(view, agentsRepository)
}
