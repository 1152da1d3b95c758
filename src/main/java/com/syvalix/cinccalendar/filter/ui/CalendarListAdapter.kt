/*
 * Shows each Google calendar as a row with a label and a checkbox, and tracks which rows are
 * checked by position. The checked set is seeded from the ids passed in as already selected. A tap
 * on the label or the checkbox flips the state for that position, updates the box and tells the
 * listener whether the calendar was selected or deselected. Binding reads the state back from the
 * array, so recycled rows show the correct check.
 */
package com.syvalix.cinccalendar.filter.ui

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.filter.data.GoogleCalendar

class CalendarListAdapter(private val availableCalendars: List<GoogleCalendar>,
                          selectedCalendars: List<String>,
                          private val listener: CalendarSelectionListener) : RecyclerView.Adapter<CalendarListAdapter.CalendarViewHolder>()
{

    /**
     * Keyed by adapter position, not by calendar id, so it only matches the rows while
     * availableCalendars keeps its order. Positions that were never put read as false.
     */
    val checkedPositions = SparseBooleanArray()

    override fun getItemCount(): Int {
        return availableCalendars.size
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(availableCalendars[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val calendarView = LayoutInflater.from(parent.context).inflate(R.layout.calendar_list_item, parent, false) as ConstraintLayout
        return CalendarViewHolder(calendarView)
    }

    init {
        // Pre-check the positions of calendars that are already selected
        for (calendar in availableCalendars) {
            if (selectedCalendars.contains(calendar.googleCalendarId))
                // indexOf returns the first equal element, so if a calendar appears twice only its
                // first position is pre-checked.
                checkedPositions.put(availableCalendars.indexOf(calendar), true)
        }
    }

    inner class CalendarViewHolder(calendarView: ConstraintLayout) : RecyclerView.ViewHolder(calendarView), View.OnClickListener {

        private val calendarNameView: TextView = calendarView.findViewById(R.id.calendar_name)
        private val selectedCheckBox: CheckBox = calendarView.findViewById(R.id.calendar_selected)

        init {
            // Both views share one handler, so tapping the label toggles the row just as the
            // checkbox does.
            calendarNameView.setOnClickListener(this)
            selectedCheckBox.setOnClickListener(this)
        }

        fun bind(value: GoogleCalendar) {
            // The row text is the calendar id itself.
            calendarNameView.text = value.googleCalendarId
            selectedCheckBox.isChecked = checkedPositions.get(adapterPosition)
        }

        override fun onClick(view: View) {
            // Example: position 2 starts unchecked, so a tap sets it true and reports
            // onCalendarSelected for the calendar at index 2. A second tap sets it false and
            // reports onCalendarDeselected.
            if(!checkedPositions.get(adapterPosition, false)) {
                selectedCheckBox.isChecked = true
                checkedPositions.put(adapterPosition, true)
                listener.onCalendarSelected(availableCalendars[adapterPosition])
            } else {
                selectedCheckBox.isChecked = false
                checkedPositions.put(adapterPosition, false)
                listener.onCalendarDeselected(availableCalendars[adapterPosition])
            }
        }
    }

    /**
     * The host implements this to receive each toggle made in the list.
     */
    interface CalendarSelectionListener {
        fun onCalendarSelected(calendar: GoogleCalendar)
        fun onCalendarDeselected(calendar: GoogleCalendar)
    }
}
