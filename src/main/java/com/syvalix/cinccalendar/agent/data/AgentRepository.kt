/*
 * Declares an agent lookup by query that returns a plain list rather than a stream.
 */
package com.syvalix.cinccalendar.agent.data

interface AgentRepository {
    fun findAgents(query: String) : List<Agent2>
}
