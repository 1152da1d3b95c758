/*
 * Holds an agent's id and name as mutable fields, with value equality.
 */
package com.syvalix.cinccalendar.agent.data

data class Agent(
        var id:      String,
        var name:    String
)
