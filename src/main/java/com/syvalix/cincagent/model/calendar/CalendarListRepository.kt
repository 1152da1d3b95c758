/*
 * Fetches the calendar list from CalendarService and splits it into agent calendars and Google
 * calendars, emitted together as one AvailableCalendars per response.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.filter.data.AgentCalendar
import com.syvalix.cinccalendar.filter.data.AvailableCalendars
import com.syvalix.cinccalendar.filter.data.CalendarRemoteDataSource
import com.syvalix.cinccalendar.filter.data.GoogleCalendar
import io.reactivex.Observable

class CalendarListRepository(private val calendarService: CalendarService) :
        CalendarRemoteDataSource {

    override fun fetchAvailableCalendars(): Observable<AvailableCalendars> {
        return calendarService.getCalendars().map {
            val agentCalendars = mutableListOf<AgentCalendar>()
            val googleCalendars = mutableListOf<GoogleCalendar>()
            // Response order is kept inside each of the two lists, and an empty response yields
            // two empty lists.
            for (availableCalendar in it.getCalendars()) {
                if (availableCalendar.isGoogle()) {
                    googleCalendars.add(GoogleCalendar(availableCalendar.getCalendarId()))
                } else {
                    // A non-Google entry is treated as an agent: its calendar id becomes the agent
                    // id and its summary the agent name.
                    agentCalendars.add(AgentCalendar(Agent2(availableCalendar.getCalendarId(),
                            availableCalendar.getSummary())))
                }
            }
            AvailableCalendars(agentCalendars, googleCalendars)
        }
    }
}
