/*
 * Gets the GoogleCalendarsViewModel scoped to the given fragment. The factory runs only when that
 * fragment has no instance yet, so later calls return the same one.
 */
package com.syvalix.cinccalendar.filter.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsFragment
import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsViewModel

class GoogleCalendarsViewModelProvider {

    fun createGoogleCalendarsViewModel(factory: ViewModelProvider.Factory, target: GoogleCalendarsFragment): GoogleCalendarsViewModel {
        return ViewModelProviders.of(target, factory).get(GoogleCalendarsViewModel::class.java)
    }
}
