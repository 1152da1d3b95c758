/*
 * Gson model for a calendar fetch result holding appointments, Google events and two untyped
 * lists. Only appointments and Google events have getters, and each list is empty when its key is
 * absent.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

data class CalendarResponse(
        @SerializedName("appointmentRequests") private val appointmentRequests: List<Any> = listOf(),
        @SerializedName("appointments") private val appointments: List<APIAppointment> = listOf(),
        @SerializedName("events") private val events: List<Any> = listOf(),
        @SerializedName("googleEvents") private val googleEvents: List<GoogleAppointment> = listOf()
) {
    fun getAppointments(): List<APIAppointment> {
        return appointments
    }

    fun getGoogleEvents(): List<GoogleAppointment> {
        return googleEvents
    }
}
