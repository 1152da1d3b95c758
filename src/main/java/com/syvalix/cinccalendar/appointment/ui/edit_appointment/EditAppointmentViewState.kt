/*
 * Immutable snapshot of the edit screen: the appointment, flags defaulting to false, and an error
 * message defaulting to empty.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment

import com.syvalix.cinccalendar.data.Appointment

data class EditAppointmentViewState(
    val isGoogleAppointment: Boolean = false,
    val showSavingAppointment: Boolean = false,
    val showNewAppointment: Boolean = false,
    val navigateToCalendar: Boolean = false,
    val appointment: Appointment,
    val errorMessage: String = ""
)
