/*
 * Passes the hour and minute picked in the time dialog to the view model's end time.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment.time_picker

import android.widget.TimePicker

class EndTimePickerFragment : TimePickerFragment() {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        viewModel.updateEndTime(hourOfDay, minute)
    }
}
