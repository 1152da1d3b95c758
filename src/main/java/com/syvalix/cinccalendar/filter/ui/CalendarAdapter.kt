/*
 * Binds a fixed list of agent calendars to rows, each with a name and a checkbox, and records
 * which rows are checked by list position in selectedPositions. The first checks come from
 * matching each calendar's agent id against the given id list. After that, a click on the row or
 * on the box flips the flag for that position, updates the box, and tells the listener which
 * calendar was selected or deselected. The adapter keeps no other record, and saving the change is
 * left to the listener.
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
import com.syvalix.cinccalendar.filter.data.AgentCalendar

class CalendarAdapter(availableCalendars: List<AgentCalendar>,
                      selectedCalendars: List<String>,
                      private val listener: CalendarSelectionListener ) :
    RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    private val calendars: List<AgentCalendar> = availableCalendars
    /**
     * Keyed by list position. A missing key reads as false, so only checked positions need an
     * entry.
     */
    val selectedPositions = SparseBooleanArray()

    init {
        // Pre-check the calendars whose agent id is already selected
        availableCalendars.forEach { agentCalendar ->
            if (selectedCalendars.contains(agentCalendar.agent.id)) {
                // For example, with ids ["a2"] and calendars for agents a1, a2 and a3, only
                // position 1 is set to true.
                selectedPositions.put(calendars.indexOf(agentCalendar), true)
            }
        }
    }

    override fun getItemCount(): Int = calendars.size

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int
    ) {
        holder.bind(calendars[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarViewHolder {
        val calendarView = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_item, parent, false) as ConstraintLayout
        return CalendarViewHolder(calendarView)
    }

    inner class CalendarViewHolder(calendarView: ConstraintLayout) :
        RecyclerView.ViewHolder(calendarView), View.OnClickListener {

        private val nameView: TextView = calendarView.findViewById(R.id.calendarName)
        private val selectedBox: CheckBox = calendarView.findViewById(R.id.calendarSelected)

        init {
            calendarView.setOnClickListener(this)
            selectedBox.setOnClickListener(this)
        }

        fun bind(value: AgentCalendar) {
            nameView.text = value.agent.name
            // Reads the flag at the holder's current position, and a position that was never
            // checked reads as false.
            selectedBox.isChecked = selectedPositions[adapterPosition]
        }

        /**
         * The row and the checkbox share this handler. A click on the checkbox toggles it before
         * this runs, and setting isChecked explicitly keeps the box and the stored flag in step in
         * both cases.
         */
        override fun onClick(v: View) {
            if (!selectedPositions.get(adapterPosition, false)) {
                selectedBox.isChecked = true
                selectedPositions.put(adapterPosition, true)
                listener.onCalendarSelected(calendars[adapterPosition])
            } else {
                selectedBox.isChecked = false
                selectedPositions.put(adapterPosition, false)
                listener.onCalendarDeselected(calendars[adapterPosition])
            }
        }
    }

    /**
     * Implemented by AgentCalendarsFragment, which passes both events on to CalendarViewModel.
     */
    interface CalendarSelectionListener {
        fun onCalendarSelected(calendar: AgentCalendar)
        fun onCalendarDeselected(calendar: AgentCalendar)
    }
}
