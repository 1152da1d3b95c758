/*
 * Gson model for one calendar entry that exposes only its id, summary and Google flag. All fields
 * default to empty or false, so a key missing from the JSON leaves its default in place.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

data class Calendar(
    @SerializedName("accessRole") private val accessRole: String = "",
    @SerializedName("calendarPhotoUrl") private val calendarPhotoUrl: String = "",
    @SerializedName("id") private val id: String = "",
    @SerializedName("isGoogle") private val isGoogle: Boolean = false,
    @SerializedName("isSelected") private val isSelected: Boolean = false,
    @SerializedName("primary") private val primary: Boolean = false,
    @SerializedName("summary") private val summary: String = "",
    @SerializedName("userRole") private val userRole: String = ""
) {
    fun getCalendarId(): String {
        return id
    }

    fun getSummary(): String {
        return summary
    }

    /**
     * Reads the isGoogle key; an absent key means false, not unknown.
     */
    fun isGoogle(): Boolean {
        return isGoogle
    }
}
