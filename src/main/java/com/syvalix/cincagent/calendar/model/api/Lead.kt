/*
 * Holds one lead as Gson reads it from JSON. SerializedName ties each property to its JSON key, so
 * doNotCallCellPhone reads the key doNotCall_CellPhone and flagISA reads flag_ISA. Every parameter
 * has a default, so Kotlin gives the class a no-argument constructor, which Gson uses. A key
 * missing from the JSON therefore keeps its default: an empty string, false, 0 or a new plain
 * object. The toString below lists every property under its Kotlin name, in declaration order.
 */
package com.syvalix.cincagent.calendar.model.api

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever JSON value arrives, and Gson turns it into a String, a Double
 * for any number, a Boolean, a list or a map, so readers must check the type before use. A JSON
 * null is written as null into String and Any fields even though their Kotlin types are non-null;
 * Int and Boolean fields instead keep their defaults. A fractional number in an Int field such as
 * gmtOffset or rowID makes parsing fail. equals and hashCode cover all properties, including the
 * Any ones.
 */
data class Lead(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("agentAssigned")
    val agentAssigned: String = "",
    @SerializedName("atCallCenter")
    val atCallCenter: Boolean = false,
    @SerializedName("buyerLead")
    val buyerLead: Boolean = false,
    @SerializedName("cellPhone")
    val cellPhone: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("createDT")
    val createDT: String = "",
    @SerializedName("createDate")
    val createDate: String = "",
    @SerializedName("doNotCall_CellPhone")
    val doNotCallCellPhone: Boolean = false,
    @SerializedName("domainName")
    val domainName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("emailCC")
    val emailCC: String = "",
    @SerializedName("enumLeadAlertCallPhoneType")
    val enumLeadAlertCallPhoneType: String = "",
    @SerializedName("externalKey")
    val externalKey: Any = Any(),
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("flag_ISA")
    val flagISA: Boolean = false,
    @SerializedName("flag_OSA")
    val flagOSA: Boolean = false,
    @SerializedName("focusedOrganizerDID")
    val focusedOrganizerDID: Any = Any(),
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("gmtOffset")
    val gmtOffset: Int = 0,
    @SerializedName("homePhone")
    val homePhone: Any = Any(),
    @SerializedName("iaFrequency")
    val iaFrequency: Any = Any(),
    @SerializedName("isExternalTOUPPCompliant")
    val isExternalTOUPPCompliant: Boolean = false,
    @SerializedName("isTOUPPCompliant")
    val isTOUPPCompliant: Boolean = false,
    @SerializedName("lastLogin")
    val lastLogin: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("listingAgentMDID")
    val listingAgentMDID: String = "",
    @SerializedName("mdid")
    val mdid: String = "",
    @SerializedName("medianListingPrice")
    val medianListingPrice: Int = 0,
    @SerializedName("modifyDT")
    val modifyDT: String = "",
    @SerializedName("officePhone")
    val officePhone: String = "",
    @SerializedName("on_Emails_Email")
    val onEmailsEmail: Boolean = false,
    @SerializedName("on_Emails_Push")
    val onEmailsPush: Boolean = false,
    @SerializedName("on_Emails_SMS")
    val onEmailsSMS: Boolean = false,
    @SerializedName("on_NewProperty_Email")
    val onNewPropertyEmail: Boolean = false,
    @SerializedName("on_NewProperty_Push")
    val onNewPropertyPush: Boolean = false,
    @SerializedName("on_NewProperty_SMS")
    val onNewPropertySMS: Boolean = false,
    @SerializedName("on_PropertyAlerts")
    val onPropertyAlerts: Boolean = false,
    @SerializedName("on_PropertyAlerts_AutoDisabled")
    val onPropertyAlertsAutoDisabled: Boolean = false,
    @SerializedName("on_Recommendation_Email")
    val onRecommendationEmail: Boolean = false,
    @SerializedName("on_Recommendation_Push")
    val onRecommendationPush: Boolean = false,
    @SerializedName("on_Recommendation_SMS")
    val onRecommendationSMS: Boolean = false,
    @SerializedName("on_Thread_Email")
    val onThreadEmail: Boolean = false,
    @SerializedName("on_Thread_Push")
    val onThreadPush: Boolean = false,
    @SerializedName("on_ThreadedMessage_Email")
    val onThreadedMessageEmail: Boolean = false,
    @SerializedName("on_ThreadedMessage_Push")
    val onThreadedMessagePush: Boolean = false,
    @SerializedName("photoLocation")
    val photoLocation: Any = Any(),
    @SerializedName("preferredContactMethod")
    val preferredContactMethod: Any = Any(),
    @SerializedName("recruitLead")
    val recruitLead: Any = Any(),
    @SerializedName("rowID")
    val rowID: Int = 0,
    @SerializedName("securityLevel")
    val securityLevel: Int = 0,
    @SerializedName("securityLevelAsType")
    val securityLevelAsType: String = "",
    @SerializedName("sellerLead")
    val sellerLead: Boolean = false,
    @SerializedName("siteID")
    val siteID: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("subdomainSource")
    val subdomainSource: Any = Any(),
    @SerializedName("thirdAssignedMDID")
    val thirdAssignedMDID: String = "",
    @SerializedName("unsubscribe_Email")
    val unsubscribeEmail: Boolean = false,
    @SerializedName("unsubscribe_Push")
    val unsubscribePush: Boolean = false,
    @SerializedName("unsubscribe_Text")
    val unsubscribeText: Boolean = false,
    @SerializedName("userDID")
    val userDID: Any = Any(),
    @SerializedName("validCellPhone")
    val validCellPhone: String = "",
    @SerializedName("validEmail")
    val validEmail: Boolean = false,
    @SerializedName("zip")
    val zip: String = ""
) {
    // Printed under the name "Lead" rather than the class name
    override fun toString(): String =
        "Lead(address=$address, agentAssigned=$agentAssigned, atCallCenter=$atCallCenter, buyerLead=$buyerLead" +
            ", cellPhone=$cellPhone, city=$city, createDT=$createDT, createDate=$createDate, doNotCallCellPhone=" +
            "$doNotCallCellPhone, domainName=$domainName, email=$email, emailCC=$emailCC, enumLeadAlertCallPhoneType=$enumLeadAlertCallPhoneType" +
            ", externalKey=$externalKey, firstName=$firstName, flagISA=$flagISA, flagOSA=$flagOSA" +
            ", focusedOrganizerDID=$focusedOrganizerDID, fullName=$fullName, gmtOffset=$gmtOffset, homePhone=$homePhone" +
            ", iaFrequency=$iaFrequency, isExternalTOUPPCompliant=$isExternalTOUPPCompliant, isTOUPPCompliant=$isTOUPPCompliant, lastLogin=" +
            "$lastLogin, lastName=$lastName, listingAgentMDID=$listingAgentMDID, mdid=$mdid, medianListingPrice=$medianListingPrice" +
            ", modifyDT=$modifyDT, officePhone=$officePhone, onEmailsEmail=$onEmailsEmail, onEmailsPush=$onEmailsPush" +
            ", onEmailsSMS=$onEmailsSMS, onNewPropertyEmail=$onNewPropertyEmail, onNewPropertyPush=$onNewPropertyPush" +
            ", onNewPropertySMS=$onNewPropertySMS, onPropertyAlerts=$onPropertyAlerts, onPropertyAlertsAutoDisabled=$onPropertyAlertsAutoDisabled" +
            ", onRecommendationEmail=$onRecommendationEmail, onRecommendationPush=$onRecommendationPush, onRecommendationSMS=$onRecommendationSMS" +
            ", onThreadEmail=$onThreadEmail, onThreadPush=$onThreadPush, onThreadedMessageEmail=$onThreadedMessageEmail" +
            ", onThreadedMessagePush=$onThreadedMessagePush, photoLocation=$photoLocation, preferredContactMethod=$preferredContactMethod" +
            ", recruitLead=$recruitLead, rowID=$rowID, securityLevel=$securityLevel, securityLevelAsType=$securityLevelAsType" +
            ", sellerLead=$sellerLead, siteID=$siteID, state=$state, status=$status, subdomainSource=" +
            "$subdomainSource, thirdAssignedMDID=$thirdAssignedMDID, unsubscribeEmail=$unsubscribeEmail, unsubscribePush=$unsubscribePush" +
            ", unsubscribeText=$unsubscribeText, userDID=$userDID, validCellPhone=$validCellPhone, validEmail=$validEmail" +
            ", zip=$zip)"
}
