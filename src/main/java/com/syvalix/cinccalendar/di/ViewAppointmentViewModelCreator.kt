package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository

/** Module: builds the ViewAppointment screen's view model from its repositories. */
class ViewAppointmentViewModelCreator {
    fun createViewModel(calendarRepository: AppointmentRepository): ViewModel = ViewAppointmentViewModel(calendarRepository)
}
