/*
 * Holds one calendar appointment read from JSON, with Gson filling private nullable fields by key.
 * Getters expose only some fields, and each string getter turns a missing or null value into an
 * empty string.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

/**
 * With no constructor defaults, Gson builds this without running the constructor, so a Boolean
 * whose key is absent stays false.
 */
data class GoogleAppointment(
    @SerializedName("id") private var _id: String?,
    @SerializedName("start") private var _start: String?,
    @SerializedName("end") private var _end: String?,
    @SerializedName("modified") private var _modified: String?,
    @SerializedName("description") private var _description: String?,
    @SerializedName("summary") private var _summary: String?,
    @SerializedName("location") private var _location: String?,
    @SerializedName("attendees") private var attendees: List<Any>?,
    @SerializedName("status") private var _status: String?,
    @SerializedName("htmlLink") private var _htmlLink: String?,
    @SerializedName("allDay") private var allDay: Boolean,
    @SerializedName("googleCalendarId") private var _googleCalendarID: String?,
    @SerializedName("creator") private var creator: Boolean,
    @SerializedName("private") private var `private`: Boolean, // `private` is a Kotlin keyword, needs backticks
    @SerializedName("additionalAttendees") private var additionalAttendees: List<String>?,
    @SerializedName("additionalAttendeeNames") private var additionalAttendeeNames: List<String>?
) {
    /**
     * If the description is null or absent, this returns "" instead of null, so callers need no
     * null checks.
     */
    fun getDescription(): String = _description ?: ""
    fun getEnd(): String = _end ?: ""
    fun getGoogleCalendarId(): String = _googleCalendarID ?: ""
    fun getId(): String = _id ?: ""
    fun getLocation(): String = _location ?: ""
    /**
     * This is not nullable, so an absent key reads as false.
     */
    fun isPrivate(): Boolean = `private`
    fun getStart(): String = _start ?: ""
    fun getSummary(): String = _summary ?: ""
}
