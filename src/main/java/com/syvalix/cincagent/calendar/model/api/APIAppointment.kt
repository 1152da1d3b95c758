/*
 * Gson maps one appointment JSON object onto this data class, whose fields are all private and
 * only partly exposed through getters. Each string field is nullable, so a JSON null is stored as
 * null and the matching getter turns it into an empty string. Boolean, Int and Long fields have no
 * such fallback and read as false or 0 when their key is missing.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses it,
 * keeps these defaults for keys the JSON lacks and overwrites only the keys it finds.
 */
data class APIAppointment(
        @SerializedName("activeProperty") private val activeProperty: Boolean = false,
        @SerializedName("agentDomainName") private val _agentDomainName: String? = "",
        @SerializedName("agentEmail")private val _agentEmail: String? = "",
        @SerializedName("agentMDID") private val _agentMDID: String? = "",
        @SerializedName("agentName") private val _agentName: String? = "",
        @SerializedName("agentPhone") private val _agentPhone: String? = "",
        @SerializedName("agentPhotoLocation") private val _agentPhotoLocation: String? = "",
        @SerializedName("agentSecLvl") private val agentSecLvl: Int = 0,
        @SerializedName("allDay") private val allDay: Boolean = false,
        @SerializedName("aprdid")private val _aprdid: String? = "",
        @SerializedName("aptdid") private val _aptdid: String? = "",
        @SerializedName("cellPhone") private val _cellPhone: String? = "",
        @SerializedName("createDT") private val _createDT: String? = "",
        @SerializedName("createMDID") private val _createMDID: String? = "",
        @SerializedName("creator") private val creator: Boolean = false,
        @SerializedName("description") private val _description: String? = "",
        @SerializedName("email") private val _email: String? = "",
        @SerializedName("endDate") private val _endDate: String? = "",
        @SerializedName("googleCalendarEventID") private val _googleCalendarEventID: String? = "",
        @SerializedName("googleCalendarID") private val _googleCalendarID: String? = "",
        @SerializedName("googleEventId") private val _googleEventId: String? = "",
        @SerializedName("id") private val _id: String? = "",
        @SerializedName("isCalendarEventAppointment") private val _isCalendarEventAppointment: Boolean = false,
        @SerializedName("leadMDID") private val _leadMDID: String? = "",
        @SerializedName("leadName") private val _leadName: String? = "",
        @SerializedName("location") private val _location: String? = "",
        @SerializedName("mlsNumber") private val _mlsNumber: String? = "",
        @SerializedName("modifyDT") private val _modifyDT: String? = "",
        @SerializedName("overlapsWithOtherEvents") private val overlapsWithOtherEvents: Boolean = false,
        @SerializedName("pdid") private val _pdid: String? = "",
        @SerializedName("private") private val `private`: Boolean = false,
        @SerializedName("rowID") private val rowID: Long = 0,
        @SerializedName("sendNotifications") private val sendNotifications: Boolean = false,
        @SerializedName("startDate") private val _startDate: String? = "",
        @SerializedName("status") private val _status: String? = "",
        @SerializedName("timeZone") private val timeZone: Int = 0,
        @SerializedName("title") private val _title: String? = ""
) {
    // Every string getter follows this pattern: null becomes an empty string, so callers never
    // receive null.
    fun getAgentMDID(): String {
        return _agentMDID ?: ""
    }

    fun getAgentName(): String {
        return _agentName ?: ""
    }

    fun getAptdid(): String {
        return _aptdid?:""
    }

    fun getDescription(): String {
        return _description?:""
    }

    // Returns the date text as the server sent it, with no parsing here; an absent endDate and a
    // null endDate both give an empty string.
    fun getEndDate(): String {
        return _endDate ?: ""
    }
    // Reads the googleCalendarEventID key; the separate googleEventId field has no getter.
    fun getGoogleCalendarEventId(): String {
        return _googleCalendarEventID?:""
    }

    fun getGoogleCalendarId(): String {
        return _googleCalendarID?:""
    }

    fun getLeadMDID(): String {
        return _leadMDID ?: ""
    }

    fun getLeadName(): String {
        return _leadName ?: ""
    }

    fun getLocation(): String {
        return _location ?: ""
    }

    // Returns the private flag as a plain Boolean, so a missing key and an explicit false look the
    // same.
    fun isPrivate(): Boolean {
        return `private`
    }

    fun getStartDate(): String {
        return _startDate ?: ""
    }

    // A missing timeZone key yields 0, exactly as an explicit zero does, so callers cannot tell
    // the two apart.
    fun getTimeZone(): Int {
        return timeZone
    }

    fun getTitle(): String {
        return _title ?: ""
    }

    // Like isPrivate, this has no null fallback: an absent key reads as false.
    fun isCalendarEventAppointment(): Boolean {
        return _isCalendarEventAppointment
    }
}
