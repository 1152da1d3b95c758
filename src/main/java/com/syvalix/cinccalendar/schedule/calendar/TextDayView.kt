/*
 * Implements DayView on a TextView by setting text colours, backgrounds and a drawable below the
 * text. It records whether showToday ran, so the adapter can keep today's cell from being
 * selected.
 */
package com.syvalix.cinccalendar.schedule.calendar

import android.graphics.Color
import android.widget.TextView
import com.syvalix.cincagent.R

class TextDayView(private val textView : TextView) : DayView {
    private var today : Boolean = false

    override fun showCurrentMonth() {
        textView.setTextColor(Color.BLACK)
    }

    override fun showOtherMonth() {
        textView.setTextColor(Color.LTGRAY)
    }

    override fun setText(text : kotlin.String) {
        textView.text = text
    }

    override fun showToday() {
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundResource(R.drawable.icon_sync)
        today = true
    }

    override fun showEventMarker() {
        // Places the drawable below the text. The other sides are 0, meaning no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_calendar)
    }

    fun isToday() = today

    fun showSelected() {
        textView.setBackgroundResource(R.drawable.icon_google)
    }

    /**
     * Removes the selection background by making it transparent.
     */
    fun clearSelected() {
        textView.setBackgroundResource(android.R.color.transparent)
    }
}
