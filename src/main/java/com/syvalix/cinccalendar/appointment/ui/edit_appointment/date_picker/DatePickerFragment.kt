package com.syvalix.cinccalendar.appointment.ui.edit_appointment.date_picker

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewState
import com.syvalix.cinccalendar.data.Appointment
import java.util.Calendar

abstract class DatePickerFragment : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    lateinit var viewModel: EditAppointmentViewModel

    /**
     * The return type is narrowed to DatePickerDialog so subclasses can reach its datePicker after
     * calling super.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (March is 2), the same form DatePickerDialog takes, so it
        // is passed through unchanged.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // viewModel is lateinit and must be set before the dialog is created. This observer is
        // tied to the fragment's lifecycle, not the activity's.
        viewModel.observeViewState().observe(this, Observer<EditAppointmentViewState> { onDateChanged(it.appointment) })

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(activity!!, this, year, month, day)
    }

    private fun onDateChanged(appointment: Appointment) {

    }

}
