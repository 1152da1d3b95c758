package com.syvalix.cincagent.calendar.injection

import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository
import com.syvalix.cinccalendar.schedule.ScheduleViewModel

/**
 * Creates the schedule [ViewModel] backed by the given appointment repository.
 */
class AppointmentViewModelFactory {
    /**
     * Builds a new ScheduleViewModel on every call; nothing is cached here.
     */
    fun createViewModel(appointmentRepository: AppointmentRepository): ViewModel {
        return ScheduleViewModel(appointmentRepository)
    }
}
