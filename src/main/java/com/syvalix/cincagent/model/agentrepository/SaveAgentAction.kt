/*
 * Writes one agent into the CincUsers cache when run, serving as the completion callback after a
 * remote routing save.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.model.agent.CincUsers
import io.reactivex.functions.Action

internal class SaveAgentAction(private val agent: Agent) : Action {
    override fun run() {
        CincUsers.getInstance().saveAgent(agent)
    }
}
