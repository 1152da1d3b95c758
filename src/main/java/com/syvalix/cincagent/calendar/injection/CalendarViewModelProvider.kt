/*
 * Resolves the ScheduleViewModel for a CalendarActivity through ViewModelProviders and the
 * supplied factory. The activity's store therefore keeps one instance per activity scope across
 * configuration changes.
 */
package com.syvalix.cincagent.calendar.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.calendar.CalendarActivity
import com.syvalix.cinccalendar.schedule.ScheduleViewModel

class CalendarViewModelProvider {
    fun provideViewModel(viewModelFactory: ViewModelProvider.Factory,
                         target: CalendarActivity): ScheduleViewModel {
        val viewModelProvider = ViewModelProviders.of(target, viewModelFactory)

        return viewModelProvider.get(ScheduleViewModel::class.java)
    }
}
