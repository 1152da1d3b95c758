/*
 * Binds the rows from AgendaBuilder to a RecyclerView that can grow at either end through
 * EndlessListAdapter. Each row's layout resource id doubles as its view type, so month header
 * rows, empty-day gap rows and days with appointments each get their own layout and holder. A day
 * with appointments shows a nested list of them, and taps on an appointment go to the listener
 * given at construction. Today's day row is drawn in the accent color, and all others in the
 * primary color.
 */
package com.syvalix.cinccalendar.schedule.agenda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.CalendarUtils
import java.util.Calendar

class AgendaDayAdapter(
    private val onAppointmentSelectedListener: AppointmentSelectionListener
) : EndlessListAdapter<AgendaDay>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val eventRow = itemList[position]
        return when {
            // The month row is tested first because it also carries an empty event list and would
            // otherwise be taken for a gap row.
            eventRow is AgendaMonthRow -> R.layout.month_row_layout
            eventRow.events.isEmpty() -> R.layout.day_header_layout
            else -> R.layout.day_events_layout
        }
    }

    /**
     * viewType is a layout id from getItemViewType, so it is inflated directly. An unknown id
     * falls back to a month header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)

        return when(viewType) {
            R.layout.month_row_layout -> MonthHeaderHolder(view)
            R.layout.day_header_layout -> DayHeaderHolder(view)
            R.layout.day_events_layout -> DayEventsHolder(view, onAppointmentSelectedListener)
            else -> MonthHeaderHolder(view)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, data: AgendaDay, position: Int) {
        // The casts rely on the view type here matching the one onCreateViewHolder used for this
        // holder.
        when(getItemViewType(position)) {
            R.layout.month_row_layout -> {
                val monthHolder = holder as MonthHeaderHolder
                monthHolder.bind(data as AgendaMonthRow)
            }
            R.layout.day_header_layout -> {
                val headerHolder = holder as DayHeaderHolder
                headerHolder.bind(data)
            }
            R.layout.day_events_layout -> {
                val eventsHolder = holder as DayEventsHolder
                eventsHolder.bind(data)
            }
        }
    }

    class MonthHeaderHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val monthText: TextView = view.findViewById(R.id.month)
        fun bind(eventRow: AgendaMonthRow) {
            monthText.text = eventRow.toString()
        }
    }

    /**
     * A gap row shows the month of its start date plus its first and last day numbers, e.g. "Mar",
     * "6" and "12".
     */
    class DayHeaderHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val monthText: TextView = view.findViewById(R.id.month)
        private val startDayText: TextView = view.findViewById(R.id.start_day)
        private val endDayText: TextView = view.findViewById(R.id.end_day)
        fun bind(eventRow: AgendaDay) {
            monthText.text = eventRow.getMonthName()
            startDayText.text = eventRow.getStartDay()
            endDayText.text = eventRow.getEndDay()
        }
    }

    /**
     * Each instance passes the listener down to every inner appointment list it builds.
     */
    class DayEventsHolder(
        private val view: View,
        private val onAppointmentSelectedListener: AppointmentSelectionListener
    ) : RecyclerView.ViewHolder(view) {
        private val monthText: TextView = view.findViewById(R.id.month)
        private val dayText: TextView = view.findViewById(R.id.day)
        private val dayOfWeekText: TextView = view.findViewById(R.id.day_of_week)
        /**
         * Holds the current time, set again on every bind, so "today" below means the bind day.
         */
        private val calendar = Calendar.getInstance()
        fun bind(eventRow: AgendaDay) {
            calendar.timeInMillis = System.currentTimeMillis()
            monthText.text = eventRow.getMonthName()
            dayText.text = eventRow.getStartDay()
            dayOfWeekText.text = eventRow.getDayOfWeek()

            // A new inner adapter and layout manager are created on every bind, replacing whatever
            // the recycled holder showed before.
            val recyclerView = view.findViewById<RecyclerView>(R.id.eventListRecyclerView)
            // Turned off so the inner list does not scroll on its own inside the outer agenda
            // list.
            recyclerView.isNestedScrollingEnabled = false
            val linearLayoutManager = LinearLayoutManager(view.context)
            val adapter = AgendaAdapter(eventRow.events, onAppointmentSelectedListener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = linearLayoutManager

            // Today's row is highlighted in the accent color
            val utils = CalendarUtils
            // Overwrites the time of the calendar that CalendarUtils.getCalendar() returns with
            // the row's start date before reading its day and year.
            utils.getCalendar().time = eventRow.startDate
            // Same calendar day and year as the current time.
            if(utils.getCalendar().get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                    utils.getCalendar().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                monthText.setTextColor(ContextCompat.getColor(view.context, R.color.colorAccent))
                dayText.setTextColor(ContextCompat.getColor(view.context, R.color.colorAccent))
                dayOfWeekText.setTextColor(ContextCompat.getColor(view.context, R.color.colorAccent))
            } else {
                // Colors are set in both branches because holders are recycled; a view last used
                // for today would otherwise keep the accent color.
                monthText.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
                dayText.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
                dayOfWeekText.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
            }
        }
    }
}
