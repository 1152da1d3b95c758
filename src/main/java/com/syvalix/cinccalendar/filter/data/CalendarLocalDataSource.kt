/*
 * Saves chosen agent and Google calendars locally, and reads back only their ids as lists.
 */
package com.syvalix.cinccalendar.filter.data

interface CalendarLocalDataSource {

    fun saveAgentCalendars(calendars: List<AgentCalendar>)

    fun saveGoogleCalendars(calendars: List<GoogleCalendar>)

    fun getAgentIds(): List<String>

    fun getGoogleCalendarIds(): List<String>
}
