package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.lead.data.LeadRepository
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository

/** Module: builds the LeadSearch screen's view model from its repositories. */
class LeadSearchViewModelCreator {
    fun createViewModel(leadRepository: LeadRepository, calendarRepository: AppointmentRepository): ViewModel = LeadSearchViewModel(leadRepository, calendarRepository)
}
