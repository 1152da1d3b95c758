/*
 * Builds a GoogleCalendarsViewModel around the given CalendarRepository and returns it typed as
 * the base ViewModel class.
 */
package com.syvalix.cinccalendar.filter.factory

import androidx.lifecycle.ViewModel

import com.syvalix.cinccalendar.filter.data.CalendarRepository
import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsViewModel

class GoogleCalendarsViewModelFactory {

    fun createViewModel(repository: CalendarRepository): ViewModel {
        return GoogleCalendarsViewModel(repository)
    }
}
