/*
 * Opens the shared date dialog with no day before the appointment's start date selectable, then
 * passes the picked date to the view model as the end date.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment.date_picker

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.DatePicker

class EndDatePickerFragment : DatePickerFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.datePicker.minDate = viewModel.getStartDate().time
        return dialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.updateEndDate(year, month, dayOfMonth)
    }
}
