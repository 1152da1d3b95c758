/*
 * Month header row placed first by AgendaBuilder. toString gives the full month name of the start
 * date in the default locale, e.g. "March", which MonthHeaderHolder shows as its text.
 */
package com.syvalix.cinccalendar.schedule.agenda

import com.syvalix.cinccalendar.data.Appointment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AgendaMonthRow(
    startDate: Date,
    endDate: Date,
    events: List<Appointment>
) : AgendaDay(startDate, endDate, events) {
    private val calendar: Calendar = Calendar.getInstance()!!
    private val fullMonthFormatter = SimpleDateFormat("MMMM",
        Locale.getDefault()
    )

    override fun toString(): String {
        return fullMonthFormatter.format(startDate.time)
    }
}
