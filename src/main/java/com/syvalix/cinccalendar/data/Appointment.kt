package com.syvalix.cinccalendar.data

import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.lead.data.Lead2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One calendar item (an API appointment or a Google event) as the calendar screens show and edit it.
 * An empty googleId means an API appointment.
 */
data class Appointment(
        var id: String = "",
        var googleId: String = "",
        var googleCalendarEventId: String = "",
        var googleCalendarId: String = "",
        var title: String = "",
        var location: String = "",
        var lead: Lead2 = Lead2("", ""),
        var agent: Agent2 = Agent2("", ""),
        var startDate: Date = Date(),
        var endDate: Date = Date(startDate.time + HOUR),
        var isPrivateEvent: Boolean = false,
        var notes: String = "",
        var appointmentType: AppointmentType = AppointmentType.PUBLIC
) {
    enum class AppointmentType { PUBLIC, PRIVATE, GOOGLE, HOLIDAY }

    /** "9:00 AM - 10:00 AM" */
    fun formatTimeRange(): String {
        val format = SimpleDateFormat("h:mm a", Locale.getDefault())
        return format.format(startDate) + " - " + format.format(endDate)
    }

    /** The end becomes one hour after the start. */
    fun resetEndDateToOneHour() {
        endDate = Date(startDate.time + HOUR)
    }

    /** The start moves up to the next quarter hour (seconds cleared), and the end one hour after it. */
    fun roundStartToQuarterHour() {
        val cal = Calendar.getInstance()
        cal.time = startDate
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val minutes = cal.get(Calendar.MINUTE)
        if (minutes % 15 != 0) {
            cal.add(Calendar.MINUTE, 15 - minutes % 15)
        }
        startDate = cal.time
        resetEndDateToOneHour()
    }

    private companion object {
        const val HOUR = 60 * 60 * 1000L
    }
}
