/*
 * Gson wrapper for the available-calendars response that exposes only the calendar list, which
 * defaults to empty when the key is absent.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

data class APIAvailableCalendars (
    @SerializedName("calendars") private val calendars: List<Calendar> = listOf(),
    @SerializedName("googleIntegrated") private val googleIntegrated: Boolean = false
) {
    fun getCalendars(): List<Calendar> {
        return calendars
    }

}
