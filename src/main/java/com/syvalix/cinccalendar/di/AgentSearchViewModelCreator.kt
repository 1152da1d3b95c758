package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.agent.data.AgentRepository
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository

/** Module: builds the AgentSearch screen's view model from its repositories. */
class AgentSearchViewModelCreator {
    fun createViewModel(repository: AgentRepository, calendarRepository: AppointmentRepository): ViewModel = AgentSearchViewModel(repository, calendarRepository)
}
