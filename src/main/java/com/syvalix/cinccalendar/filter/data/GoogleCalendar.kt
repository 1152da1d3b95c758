/*
 * Identifies a Google calendar by its id, which is the only value stored locally.
 */
package com.syvalix.cinccalendar.filter.data

data class GoogleCalendar(
    val googleCalendarId: String
)
