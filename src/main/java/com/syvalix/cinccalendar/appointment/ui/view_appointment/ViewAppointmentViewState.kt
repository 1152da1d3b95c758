/*
 * One render of the appointment screen: the appointment plus flags for Google source, deletion
 * progress and result, edit navigation, and error text.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment

import com.syvalix.cinccalendar.data.Appointment

data class ViewAppointmentViewState(
        val isGoogleApointment: Boolean = false,
        val showAppointmentDeleted: Boolean = false,
        val showDeletingAppointment: Boolean = false,
        val navigateToEditAppointment: Boolean = false,
        val appointment: Appointment,
        val errorMessage: String = ""
)
