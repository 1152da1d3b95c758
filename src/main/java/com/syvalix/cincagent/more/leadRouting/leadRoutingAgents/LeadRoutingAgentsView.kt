/*
 * Callbacks the presenter uses to show loading state and agent lists.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents

import com.syvalix.cincagent.model.agent.Agent

interface LeadRoutingAgentsView {
    fun showLoading()
    fun hideLoading()
    fun showAgents (agents: List<Agent>)
}
