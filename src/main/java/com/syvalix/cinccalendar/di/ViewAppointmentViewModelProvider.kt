/*
 * Returns the ViewAppointment view model kept in the fragment's ViewModelStore, keyed by its
 * class; the given factory runs only when no instance is stored, so repeated calls share one.
 */
package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragment
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentViewModel

/** Module: the ViewAppointment view model, scoped to its fragment. */
class ViewAppointmentViewModelProvider {
    fun obtainViewModel(factory: ViewModelProvider.Factory, fragment: ViewAppointmentFragment): ViewAppointmentViewModel =
            ViewModelProviders.of(fragment, factory).get(ViewAppointmentViewModel::class.java)
}
