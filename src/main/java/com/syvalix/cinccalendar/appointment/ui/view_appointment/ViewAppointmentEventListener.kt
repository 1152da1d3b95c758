/*
 * Callbacks the appointment view screen sends to its host activity for navigation and deletion.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment

interface ViewAppointmentEventListener {
    fun openEditAppointment()

    fun onAppointmentDeleted()

    fun openLead(leadId: String)
}
