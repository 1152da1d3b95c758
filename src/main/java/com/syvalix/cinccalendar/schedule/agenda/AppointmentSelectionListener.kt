/*
 * Callback given the appointment a user picks in the agenda.
 */
package com.syvalix.cinccalendar.schedule.agenda

import com.syvalix.cinccalendar.data.Appointment

interface AppointmentSelectionListener {
    fun onAppointmentSelected(appointment: Appointment)
}
