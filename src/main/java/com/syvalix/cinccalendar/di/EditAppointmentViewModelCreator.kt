package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository

/** Module: builds the EditAppointment screen's view model from its repositories. */
class EditAppointmentViewModelCreator {
    fun createViewModel(calendarRepository: AppointmentRepository): ViewModel = EditAppointmentViewModel(calendarRepository)
}
