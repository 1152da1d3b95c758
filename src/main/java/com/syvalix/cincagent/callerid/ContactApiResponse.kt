/*
 * Holds one page of contact list leads, starting with an empty list when the leads key is absent.
 */
package com.syvalix.cincagent.callerid

import com.google.gson.annotations.SerializedName

data class ContactApiResponse(
    @SerializedName("totalLeads") private val totalLeads: Int = 0,
    @SerializedName("leadCount") private val leadCount: Int = 0,
    @SerializedName("leads") private val leads: MutableList<ContactApiLead> = mutableListOf()
) {
    /**
     * This returns the stored mutable list itself behind a read-only List type.
     */
    fun getLeads(): List<ContactApiLead> = leads
}
