/*
 * Passes the hour and minute picked in the time dialog to the view model's start time.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment.time_picker

import android.widget.TimePicker

class StartTimePickerFragment : TimePickerFragment() {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        viewModel.updateStartTime(hourOfDay, minute)
    }

}
