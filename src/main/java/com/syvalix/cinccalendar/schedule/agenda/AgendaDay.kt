/*
 * One agenda row: either a single day with its appointments, or a span of empty days from
 * startDate to endDate. The getters turn the dates into the short month name, day numbers and
 * weekday text that the row layouts show, using the default locale taken when the row is built.
 * Two rows count as equal when their start dates fall on the same calendar day and year.
 */
package com.syvalix.cinccalendar.schedule.agenda

import com.syvalix.cinccalendar.data.Appointment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class AgendaDay(
    val startDate: Date,
    val endDate: Date,
    val events: List<Appointment>
) {
    private val monthFormatter =
        SimpleDateFormat("MMM", Locale.getDefault())
    private val dayOfWeekFormatter =
        SimpleDateFormat("EEE", Locale.getDefault())
    /**
     * Scratch calendars for equals, overwritten on each call.
     */
    private val startCalendar = Calendar.getInstance()
    private val otherCalendar = Calendar.getInstance()

    fun getDayOfWeek(): String {
        return dayOfWeekFormatter.format(startDate)
    }

    fun getStartDay() : String {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getEndDay() : String {
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getMonthName(): String {
        return monthFormatter.format(startDate)
    }

    /**
     * Only startDate counts; endDate and events are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AgendaDay) {
            startCalendar.time = this.startDate
            otherCalendar.time = other.startDate
            return startCalendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR) &&
                    startCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
        }
        return false
    }

    override fun toString(): String {
        // A gap row prints its date span; a day row prints only its event count.
        return if(events.isEmpty()) startDate.toString() + " to " + endDate.toString() else "${events.size} events"
    }
}
