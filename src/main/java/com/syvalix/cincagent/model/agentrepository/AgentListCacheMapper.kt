package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.model.agent.CincUsers
import io.reactivex.functions.Function

// Caches the fetched agents and passes the same list on
internal object AgentListCacheMapper : Function<List<Agent>, List<Agent>> {
    override fun apply(t: List<Agent>): List<Agent> {
        // Returns the same list it received. An exception from saveAgents becomes the stream's
        // error.
        return t.apply {
            CincUsers.getInstance().saveAgents(this)

        }
    }

}
