/*
 * Operations a DayPresenter calls to style one calendar day.
 */
package com.syvalix.cinccalendar.schedule.calendar

interface DayView {

    fun showCurrentMonth()

    fun showOtherMonth()

    fun setText(text : String)

    fun showToday()

    fun showEventMarker()
}
