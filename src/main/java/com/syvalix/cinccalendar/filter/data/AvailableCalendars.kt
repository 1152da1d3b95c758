/*
 * Bundles the agent and Google calendars fetched together; both lists default to empty.
 */
package com.syvalix.cinccalendar.filter.data

data class AvailableCalendars (
    val agentCalendars: List<AgentCalendar> = ArrayList(),
    val googleCalendars: List<GoogleCalendar> = ArrayList()
)
