package com.syvalix.cinccalendar.appointment.ui.edit_appointment.time_picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewState
import com.syvalix.cinccalendar.data.Appointment
import java.util.Calendar

abstract class TimePickerFragment: DialogFragment(),
    TimePickerDialog.OnTimeSetListener {

    lateinit var viewModel: EditAppointmentViewModel

    /**
     * viewModel is lateinit and must be set before this runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        // HOUR_OF_DAY gives 0–23, for example 14 for 2 PM.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // This observer is tied to the fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        viewModel.observeViewState().observe(this, Observer<EditAppointmentViewState> { onTimeChanged(it.appointment) })

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute,
            false)
    }

    private fun onTimeChanged(appointment: Appointment) {

    }

}
