/*
 * Decides how one day cell looks, through the DayView interface. It applies current-month or
 * other-month styling, a today highlight, the day number and an event marker.
 */
package com.syvalix.cinccalendar.schedule.calendar

import com.syvalix.cinccalendar.CalendarUtils
import java.util.Calendar
import java.util.Date

class DayPresenter(private val view : DayView, private val month : Date) {
    private val calendar = Calendar.getInstance()

    /**
     * showEventMarker is called once for every matching event, so a day with three events calls it
     * three times.
     */
    fun markEvents(day : Date, events : List<Date>) {
        events.forEach {
            if(CalendarUtils.isSameDay(day, it)) {
                view.showEventMarker()
            }
        }
    }

    fun bindDay(day : Date) {
        calendar.time = day

        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)

        val month = Calendar.getInstance()
        month.time = this.month
        // Only month and year are compared. For a February 2024 grid, a leading cell of January 29
        // gets showOtherMonth.
        val isCurrentMonth = (currentMonth == month.get(Calendar.MONTH)) && (currentYear == month.get(Calendar.YEAR))
        if(isCurrentMonth) view.showCurrentMonth() else view.showOtherMonth()

        val today = Calendar.getInstance()
        today.time = today.time

        // Fields are compared instead of Date objects, because a Date carries a time of day.
        val isToday = (currentDay == today.get(Calendar.DAY_OF_MONTH)
                && currentMonth == today.get(Calendar.MONTH)
                && currentYear == today.get(Calendar.YEAR))
        if(isToday) view.showToday()

        view.setText(calendar.get(Calendar.DAY_OF_MONTH).toString())
    }

}
