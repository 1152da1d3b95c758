/*
 * Wraps a list of leads from a response, with defaults of zero, an empty list and "" for absent
 * keys.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

data class LeadResponse(
    @SerializedName("count") private val count: Int = 0,
    @SerializedName("leads") private val leads: List<Lead> = emptyList(),
    @SerializedName("text") private val text: String = ""
) {
    fun getLeads(): List<Lead> = leads
}
