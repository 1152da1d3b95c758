/*
 * Holds the two calendar counts for the filter screen, each defaulting to zero.
 */
package com.syvalix.cinccalendar.filter.ui

data class CalendarFilterViewState(
    val agentCalendars: Int = 0,
    val googleCalendars: Int = 0
)
