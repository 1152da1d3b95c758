/*
 * Holds one lead from the contact list JSON in private nullable fields. The getters fall back to
 * the same values as the constructor defaults.
 */
package com.syvalix.cincagent.callerid

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a Lead from Api
 */
data class ContactApiLead(
    @SerializedName("mdid") private val _mdid: String? = "",
    @SerializedName("firstName") private val _firstName: String? = "",
    @SerializedName("lastName") private val _lastName: String? = "",
    @SerializedName("email") private val _email: String? = "",
    @SerializedName("phone") private val _phone: String? = "",
    @SerializedName("homePhone") private val _homePhone: String? = "",
    @SerializedName("validPhone") private val _validPhone: Boolean? = false,
    @SerializedName("leadStatus") private val _status: String? = "inprogress",
    @SerializedName("buyerLead") private val _buyerLead: Boolean? = true,
    @SerializedName("sellerLead") private val _sellerLead: Boolean? = false,
    @SerializedName("recruitLead") private val _recruitLead: Boolean? = false,
    @SerializedName("incompleteLead") private val _incompleteLead: Boolean? = false
) {
    /**
     * An explicit JSON null overrides the constructor default, and the getter then falls back
     * again: buyerLead null gives true, while sellerLead null gives false.
     */
    fun isBuyerLead(): Boolean = _buyerLead ?: true
    fun getFirstName(): String = _firstName ?: ""
    fun getHomePhone(): String = _homePhone ?: ""
    fun getLastName(): String = _lastName ?: ""
    fun getPhone(): String = _phone ?: ""
    fun isRecruitLead(): Boolean = _recruitLead ?: false
    fun isSellerLead(): Boolean = _sellerLead ?: false
}
