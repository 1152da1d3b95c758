/*
 * Generic screen state holding a loading flag, error text, available items and selected ids. The
 * defaults describe an idle, empty screen with no error.
 */
package com.syvalix.cinccalendar.filter.ui

data class CalendarSelectionViewState<T>(
    val isLoading: Boolean = false,
    val error: String = "",
    val availableCalendars: List<T> = ArrayList(),
    val selectedCalendars: List<String> = ArrayList()
)
