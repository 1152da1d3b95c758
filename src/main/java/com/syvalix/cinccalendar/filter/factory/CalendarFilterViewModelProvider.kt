/*
 * Gets the CalendarFilterViewModel scoped to the given fragment. The factory runs only when that
 * fragment has no instance yet, so later calls return the same one.
 */
package com.syvalix.cinccalendar.filter.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragment
import com.syvalix.cinccalendar.filter.ui.CalendarFilterViewModel

class CalendarFilterViewModelProvider {

    fun createCalendarFilterViewModel(factory: ViewModelProvider.Factory, target: CalendarFilterFragment): CalendarFilterViewModel {
        return ViewModelProviders.of(target, factory).get(CalendarFilterViewModel::class.java)
    }
}
