/*
 * Turns a date range and a list of appointments into the flat row list the agenda screen shows.
 * buildAgenda walks the range one day at a time. A day with appointments becomes its own row, and
 * runs of empty days collapse into gap rows that span at most a week, all after a leading month
 * header row. daysBetween sets how many days the walk takes, and isSameDay matches an appointment
 * to a day by calendar day and year, ignoring the time of day.
 */
package com.syvalix.cinccalendar.schedule.agenda

import com.syvalix.cinccalendar.data.Appointment
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

 class AgendaBuilder {
    companion object {
        /**
         * Shared by every isSameDay call; each call overwrites both times before reading them.
         */
        private val firstCalendar: Calendar = Calendar.getInstance()
        private val secondCalendar: Calendar = Calendar.getInstance()

        fun buildAgenda(
            startDate: Date,
            endDate: Date,
            events: List<Appointment>
        ): List<AgendaDay> {
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            // This is the number of loop steps. For example, a start of March 1 and an end of
            // March 31 gives 30, so the loop covers March 1 to 30 and the last day is handled
            // after the loop. endDate must not be before startDate, because a negative count makes
            // the ArrayList capacity throw IllegalArgumentException.
            val totalDays = daysBetween(startDate, endDate)
            val agendaDaysInternal = ArrayList<AgendaDay>(totalDays)
            // The first row is always a month header for the range, and it carries no events.
            agendaDaysInternal.add(AgendaMonthRow(startDate, endDate, arrayListOf()))
            // Start of the current run of empty days, or null while no run is open.
            var pendingEventStart: Date? = null
            for (x in 0 until totalDays) {
                // Scans every appointment on each day, so the cost grows with days times
                // appointments.
                val eventsForDate =
                    events.filter { event -> isSameDay(event.startDate, calendar.time) }
                if (eventsForDate.isNotEmpty()) {
                    if (pendingEventStart != null) {
                        // Steps back one day so the gap row ends the day before this one, then
                        // steps forward again. calendar.time yields a new Date each time, so each
                        // row keeps its own dates.
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        agendaDaysInternal.add(AgendaDay(pendingEventStart, calendar.time, arrayListOf()))
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        pendingEventStart = null
                    }
                    agendaDaysInternal.add(AgendaDay(calendar.time, calendar.time, eventsForDate))
                } else {
                    // A gap of a week or more without events is closed off as its own row
                    if (pendingEventStart != null && daysBetween(pendingEventStart, calendar.time) >= 7) {
                        // Example: a run opens on day 1 with nothing through day 8. At day 8 the
                        // distance reaches 7, so the row spans day 1 to 8 and a new run starts on
                        // day 9.
                        agendaDaysInternal.add(AgendaDay(pendingEventStart, calendar.time, arrayListOf()))
                        pendingEventStart = null
                    } else if (pendingEventStart == null) {
                        pendingEventStart = calendar.time
                    }
                }
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }

            // Moves the calendar itself to the last day of the month it has reached, so the checks
            // below look at that day, not at endDate.
            val lastDate = calendar.apply {
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }.time

            // An open gap runs to the last day, unless that day has events: then the gap is closed
            // the day before and the next branch adds the day row.
            if (pendingEventStart != null) {
                val eventsForDate = events.filter { event -> isSameDay(event.startDate, calendar.time) }
                if (eventsForDate.isNotEmpty()) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    agendaDaysInternal.add(AgendaDay(pendingEventStart, calendar.time, arrayListOf()))
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    pendingEventStart = null
                } else {
                    // eventsForDate is empty here, so this is a gap row running to the month's
                    // last day.
                    agendaDaysInternal.add(AgendaDay(pendingEventStart, lastDate, eventsForDate))
                }
            }

            // Also taken when a run was just closed above. With no open run, the last day gets its
            // own row, even when it has no events.
            if(pendingEventStart == null) {
                val eventsForDate =
                    events.filter { event -> isSameDay(event.startDate, calendar.time) }
                agendaDaysInternal.add(AgendaDay(calendar.time, calendar.time, eventsForDate))
            }
            return agendaDaysInternal
        }

        /**
         * Rounds to whole days, so a range crossing a daylight-saving change (one day of 23 or 25
         * hours) still counts every day. The result is negative when endDate is earlier.
         */
        fun daysBetween(startDate: Date, endDate: Date): Int {
            return Math.round((endDate.time - startDate.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        }

        private fun isSameDay(date: Date, day: Date): Boolean {
            firstCalendar.time = date
            secondCalendar.time = day
            return firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR) &&
                    firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
        }
    }
}
