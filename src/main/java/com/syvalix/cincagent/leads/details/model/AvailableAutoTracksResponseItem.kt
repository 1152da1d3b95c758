/*
 * Holds one item of a JSON response parsed by Gson. Each JSON key maps through @SerializedName to
 * a private nullable constructor field, and a matching public getter reads that field and
 * substitutes a default when it is null. Callers see only the getters, so an absent integer reads
 * as 0, absent text as an empty string and an absent flag as false, and they never handle null
 * themselves.
 */
package com.syvalix.cincagent.leads.details.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy work on the private nullable fields, not on
 * the defaulted getters. An item whose targetYear key was absent (null) is therefore not equal to
 * one where it was 0, even though both report targetYear as 0.
 */
data class AvailableAutoTracksResponseItem(
    @SerializedName("campaignLibraryId")
    private val _campaignLibraryId: Int?,
    @SerializedName("campaignTemplateGUID")
    private val _campaignTemplateGUID: String?,
    @SerializedName("campaignTemplateId")
    private val _campaignTemplateId: Int?,
    @SerializedName("canEdit")
    private val _canEdit: Boolean?,
    @SerializedName("changedAfterPause")
    private val _changedAfterPause: Boolean?,
    @SerializedName("checkListCount")
    private val _checkListCount: Int?,
    @SerializedName("copiedFromCampaignTemplateId")
    private val _copiedFromCampaignTemplateId: String?,
    @SerializedName("createDT")
    private val _createDT: String?,
    @SerializedName("createdByMDID")
    private val _createdByMDID: String?,
    @SerializedName("ddid")
    private val _ddid: String?,
    @SerializedName("description")
    private val _description: String?,
    @SerializedName("emailCount")
    private val _emailCount: Int?,
    @SerializedName("extendedHours")
    private val _extendedHours: Boolean?,
    @SerializedName("groupNumber")
    private val _groupNumber: Int?,
    @SerializedName("isBuyer")
    private val _isBuyer: Boolean?,
    @SerializedName("isBuyerSeller")
    private val _isBuyerSeller: Boolean?,
    @SerializedName("isLibraryTemplate")
    private val _isLibraryTemplate: Boolean?,
    @SerializedName("isListingOpportunity")
    private val _isListingOpportunity: Boolean?,
    @SerializedName("isMortgageLead")
    private val _isMortgageLead: Boolean?,
    @SerializedName("isPublic")
    private val _isPublic: Boolean?,
    @SerializedName("isRecruit")
    private val _isRecruit: Boolean?,
    @SerializedName("isSeller")
    private val _isSeller: Boolean?,
    @SerializedName("libraryName")
    private val _libraryName: String?,
    @SerializedName("modifyDT")
    private val _modifyDT: String?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("nextCampaignTemplateId")
    private val _nextCampaignTemplateId: String?,
    @SerializedName("ownerMDID")
    private val _ownerMDID: String?,
    @SerializedName("reminderCount")
    private val _reminderCount: Int?,
    @SerializedName("rowID")
    private val _rowID: Int?,
    @SerializedName("skipHolidays")
    private val _skipHolidays: Boolean?,
    @SerializedName("skipWeekends")
    private val _skipWeekends: Boolean?,
    @SerializedName("statusId")
    private val _statusId: String?,
    @SerializedName("targetYear")
    private val _targetYear: Int?,
    @SerializedName("textCount")
    private val _textCount: Int?,
    @SerializedName("timeframeId")
    private val _timeframeId: String?,
    @SerializedName("type")
    private val _type: String?
) {
    // Each getter below applies the elvis operator on every read and stores nothing. The
    // underlying fields are vals, so the result never changes for a given instance.
    val campaignLibraryId: Int get() = _campaignLibraryId ?: 0
    val campaignTemplateGUID: String get() = _campaignTemplateGUID ?: ""
    val campaignTemplateId: Int get() = _campaignTemplateId ?: 0
    val canEdit: Boolean get() = _canEdit ?: false
    val changedAfterPause: Boolean get() = _changedAfterPause ?: false
    val checkListCount: Int get() = _checkListCount ?: 0
    // copiedFromCampaignTemplateId and nextCampaignTemplateId are Strings while campaignTemplateId
    // is an Int, so comparing them needs a conversion; for example 12 and "12" do not match
    // directly.
    val copiedFromCampaignTemplateId: String get() = _copiedFromCampaignTemplateId ?: ""
    val createDT: String get() = _createDT ?: ""
    val createdByMDID: String get() = _createdByMDID ?: ""
    val ddid: String get() = _ddid ?: ""
    val description: String get() = _description ?: ""
    val emailCount: Int get() = _emailCount ?: 0
    val extendedHours: Boolean get() = _extendedHours ?: false
    val groupNumber:Int get() = _groupNumber ?:0
    val libraryName: String get() = _libraryName ?: ""
    val modifyDT: String get() = _modifyDT ?: ""
    val name: String get() = _name ?: ""
    val nextCampaignTemplateId: String get() = _nextCampaignTemplateId ?: ""
    val ownerMDID: String get() = _ownerMDID ?: ""
    val reminderCount: Int get() = _reminderCount ?: 0
    // Exposed as rowId even though the JSON key and the private field use rowID; anything that
    // reads the raw JSON must use rowID.
    val rowId: Int get() = _rowID ?: 0
    val skipHolidays: Boolean get() = _skipHolidays ?: false
    val skipWeekends: Boolean get() = _skipWeekends ?: false
    val statusId: String get() = _statusId ?: ""
    val targetYear: Int get() = _targetYear ?: 0
    val textCount: Int get() = _textCount ?: 0
    val timeframeId: String get() = _timeframeId ?: ""
    val type: String get() = _type ?: ""
    // A missing flag reads as false, so an explicit false cannot be told apart from an absent key
    // through these getters.
    val isBuyer: Boolean get() = _isBuyer ?: false
    val isSeller: Boolean get() = _isSeller ?: false

    // Read from its own key, not derived from isBuyer and isSeller, so the three can disagree, for
    // example isBuyerSeller true while both of the others are false.
    val isBuyerSeller: Boolean get() = _isBuyerSeller ?: false
    val isLibraryTemplate: Boolean get() = _isLibraryTemplate ?: false
    val isListingOpportunity: Boolean get() = _isListingOpportunity ?: false
    val isMortgageLead: Boolean get() = _isMortgageLead ?: false
    val isPublic: Boolean get() = _isPublic ?: false
    val isRecruit: Boolean get() = _isRecruit ?: false
}
