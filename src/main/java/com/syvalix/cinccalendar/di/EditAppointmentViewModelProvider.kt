/*
 * Obtains the EditAppointment view model via ViewModelProviders: the fragment's ViewModelStore
 * returns the stored instance if present, so the given factory builds one only on the first
 * request.
 */
package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel

/** Module: the EditAppointment view model, scoped to its fragment. */
class EditAppointmentViewModelProvider {
    fun obtainViewModel(factory: ViewModelProvider.Factory, fragment: EditAppointmentFragment): EditAppointmentViewModel =
            ViewModelProviders.of(fragment, factory).get(EditAppointmentViewModel::class.java)
}
