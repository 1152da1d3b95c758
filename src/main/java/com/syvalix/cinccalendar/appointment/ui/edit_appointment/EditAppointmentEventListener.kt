/*
 * Declares the callbacks the edit-appointment screen sends to its hosting activity.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment

interface EditAppointmentEventListener {
    fun onAppointmentDone()
    fun onLeadClicked()
    fun onAgentClicked()
}
