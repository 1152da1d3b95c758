/*
 * Lets CalendarFilterFragment tell its host which source row was tapped.
 */
package com.syvalix.cinccalendar.filter.ui

interface CalendarFilterInteractionListener {
    fun onGoogleCalendarsClicked()
    fun onCincCalendarsClicked()
}
