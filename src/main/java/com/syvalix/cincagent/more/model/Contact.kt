/*
 * Holds the fields of one contact record as read-only, non-nullable properties. Because it is a
 * data class, it gets value-based equals, hashCode, copy and componentN functions.
 */
package com.syvalix.cincagent.more.model

/**
 * Timestamps such as createDT and modifyDT are kept as plain strings and are never parsed here.
 */
data class Contact(
        val canSendUnsolicitedEmail: Boolean,
        val canSendUnsolicitedTexts: Boolean,
        val cellPhone: String,
        val companyName: String,
        val contactGUID: String,
        val contactId: Int,
        val createDT: String,
        val ddid: String,
        val email: String,
        val faxPhone: String,
        val firstName: String,
        val hasValidEmail: Boolean,
        val hasValidPhone: Boolean,
        val homePhone: String,
        val isActive: Boolean,
        val isBuyerAgent: Boolean,
        val isListingAgent: Boolean,
        val isPartnerAgent: Boolean,
        val isTeamLead: Boolean,
        val lastName: String,
        val modifyDT: String,
        val rowID: Int,
        val stateCode: String,
        val status: String,
        val streetAddress:String,
        val workPhone:String,
        val zipCode:String
)
