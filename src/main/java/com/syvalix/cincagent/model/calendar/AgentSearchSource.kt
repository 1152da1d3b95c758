/*
 * Looks up agents by filtering the agents held in the CincUsers singleton and turning each match
 * into an Agent2 built from its mdid and name.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cincagent.model.agent.CincUsers
import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.appointment.data.agent.AgentRepository

class AgentSearchSource : AgentRepository {
    override fun findAgents(query: String): List<Agent2> {
        return CincUsers.getInstance()
                .agents
                .filter {
                    // Matching is case-sensitive and tests fullName, while the result carries
                    // name; an empty query matches every agent.
                    it.fullName.contains(query,
                                         ignoreCase = false)
                }
                .map {
                    Agent2(it.mdid,
                           it.name)
                }
    }
}
