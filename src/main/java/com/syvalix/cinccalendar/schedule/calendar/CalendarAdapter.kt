/*
 * Supplies one grid cell per date for a month grid. Each getView call wraps the cell's TextView in
 * a fresh TextDayView and lets a DayPresenter style it for the displayed month and the shared
 * event dates. It then installs a click handler that moves the selection highlight and reports the
 * date to the listener. setEventDates replaces the event dates and triggers a rebind of the cells.
 */
package com.syvalix.cinccalendar.schedule.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syvalix.cincagent.R
import java.util.ArrayList
import java.util.Date

class CalendarAdapter(
        context: Context,
        private val layoutResId : Int,
        days : ArrayList<Date>,
        private val listener : CalendarView.OnDateSelectedListener,
        private val currentMonth : Date
)
    : ArrayAdapter<Date>(context, layoutResId, days) {

    private val inflater : LayoutInflater = LayoutInflater.from(context)
    private val eventDates = arrayListOf<Date>()
    /**
     * The cell most recently highlighted by a click; it stays null until a non-today cell is
     * clicked and is cleared before another cell is highlighted.
     */
    private var selectedView : TextDayView? = null

    fun setEventDates(eventList: List<Date>) {
        eventDates.clear()
        eventDates.addAll(eventList)
        // Makes the grid call getView again, so the event markers reflect the new list.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView : View?, parent: ViewGroup): View {
        // Get the current day
        val day = getItem(position) ?: Date()
        val viewHolder : DayViewHolder
        val view : View
        // The holder is kept in the view's tag, so a recycled cell skips findViewById.
        if(convertView == null) {
            view = inflater.inflate(layoutResId, parent, false)
            val textView = view.findViewById<TextView>(R.id.day)
            viewHolder = DayViewHolder(textView, day)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as DayViewHolder
        }

        // A new TextDayView is created on every bind, so its today flag reflects only this bind.
        val dayView = TextDayView(viewHolder.textView)
        val presenter = DayPresenter(dayView, currentMonth)
        presenter.bindDay(day)
        presenter.markEvents(day, eventDates)

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedView?.clearSelected()
                // Today's cell never takes the selection highlight, so its today styling stays,
                // but the listener still receives its date.
                if(!dayView.isToday()) {
                    selectedView = dayView
                    dayView.showSelected()
                }
                listener.onDateSelected(day)
            }
        })
        return view
    }

    private class DayViewHolder(val textView : TextView, val date : Date)
}
