package com.syvalix.cinccalendar.agent.data

/**
 * An agent picked for an appointment: its mdid and display name. `id` is the same value as
 * `agentId` (callers use both names).
 */
data class Agent2(var agentId: String, var name: String) {
    var id: String
        get() = agentId
        set(value) {
            agentId = value
        }
}
