/*
 * Passes the date picked in the shared date dialog to the view model as the start date.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment.date_picker

import android.widget.DatePicker

class StartDatePickerFragment: DatePickerFragment() {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.updateStartDate(year, month, dayOfMonth)
    }
}
