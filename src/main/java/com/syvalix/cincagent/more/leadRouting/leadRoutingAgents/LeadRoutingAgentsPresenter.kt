/*
 * Operations the lead routing agents screen calls: load by agent type, search, and save one
 * agent's routing switch.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents

import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.utilities.Subscribable

interface LeadRoutingAgentsPresenter : Subscribable{
    fun viewDidLoad (agentType: String)
    fun search (search: String)
    fun setAgentChecked (agent: Agent, isChecked: Boolean)
}
