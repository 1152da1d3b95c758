/*
 * Wraps a single Agent2 so it can be listed and saved as an agent calendar.
 */
package com.syvalix.cinccalendar.filter.data

import com.syvalix.cinccalendar.agent.data.Agent2

data class AgentCalendar(
    val agent: Agent2
)
