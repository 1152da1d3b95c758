/*
 * Builds the request body that changes the status of one auto track for a lead. The companion
 * factories copy the scheduling, template and timestamp fields from an AutoTracksResponseItem and
 * add the lead's MDID as subscribedDID. The three factories differ only in the statusId text they
 * send: "Paused", "Active" or "Deleted". A caller picks the factory that matches the action and
 * sends the resulting object.
 */
package com.syvalix.cincagent.leads.details.model

/**
 * nextRunDT is the only nullable property, so a track with no next run can be passed through
 * unchanged. Every other field must have a value at construction.
 */
data class AutoTracksStatusRequest(
    val campaignInstanceID: Int,
    val campaignInstanceGUID: Int,
    val subscribedDID: String,
    val campaignTemplateId: Int,
    val statusId: String,
    val nextCampaignTemplateStepId: Int,
    val nextRunDT: String?,
    val rowLockGUID:String,
    val isPausedBySystem: Boolean,
    val nextCampaignTemplateStepGroupNumber: Int,
    val nextCampaignTemplateStepGroupOrder: Int,
    val createdByMDID: String,
    val rowID: Int,
    val createDT: String,
    val modifyDT: String

) {
    companion object {

        /**
         * Builds a pause request. campaignInstanceGUID and rowID are both filled from
         * autoTrack.rowID, so the two carry the same number. For example, a track with rowID 7
         * sends 7 in both fields.
         */
        fun createPauseRequest(autoTrack: AutoTracksResponseItem, leadMDID: String) = AutoTracksStatusRequest(
            subscribedDID = leadMDID,
            campaignInstanceID = autoTrack.campaignInstanceId,
            campaignInstanceGUID = autoTrack.rowID,
            createdByMDID = autoTrack.createdByMDID,
            statusId = "Paused",
            campaignTemplateId = autoTrack.campaignTemplateId,
            nextCampaignTemplateStepId=autoTrack.nextCampaignTemplateStepId,
            nextRunDT = autoTrack.nextRunDT,
            rowLockGUID = "" ,
            isPausedBySystem = false,
            nextCampaignTemplateStepGroupNumber = autoTrack.nextCampaignTemplateStepGroupNumber,
            nextCampaignTemplateStepGroupOrder = autoTrack.nextCampaignTemplateStepGroupOrder,
            rowID =autoTrack.rowID,
            createDT = autoTrack.createDT,
            modifyDT = autoTrack.modifyDT
        )

        /**
         * Builds a reactivate request. It is identical to the pause request except that statusId
         * is "Active".
         */
        fun createReactivateRequest(autoTrack: AutoTracksResponseItem, leadMDID: String) = AutoTracksStatusRequest(

            subscribedDID = leadMDID,
            campaignInstanceID = autoTrack.campaignInstanceId,
            campaignInstanceGUID = autoTrack.rowID,
            createdByMDID = autoTrack.createdByMDID,
            statusId = "Active",
            campaignTemplateId = autoTrack.campaignTemplateId,
            nextCampaignTemplateStepId=autoTrack.nextCampaignTemplateStepId,
            nextRunDT = autoTrack.nextRunDT,
            rowLockGUID = "" ,
            isPausedBySystem = false,
            nextCampaignTemplateStepGroupNumber = autoTrack.nextCampaignTemplateStepGroupNumber,
            nextCampaignTemplateStepGroupOrder = autoTrack.nextCampaignTemplateStepGroupOrder,
            rowID =autoTrack.rowID,
            createDT = autoTrack.createDT,
            modifyDT = autoTrack.modifyDT
        )

        /**
         * Builds a delete request. It matches the other two factories field for field except that
         * statusId is "Deleted".
         */
        fun createDeleteRequest(autoTrack: AutoTracksResponseItem, leadMDID: String) = AutoTracksStatusRequest(
            subscribedDID = leadMDID,
            campaignInstanceID = autoTrack.campaignInstanceId,
            campaignInstanceGUID = autoTrack.rowID,
            createdByMDID = autoTrack.createdByMDID,
            statusId = "Deleted",
            campaignTemplateId = autoTrack.campaignTemplateId,
            nextCampaignTemplateStepId=autoTrack.nextCampaignTemplateStepId,
            nextRunDT = autoTrack.nextRunDT,
            rowLockGUID = "" ,
            isPausedBySystem = false,
            nextCampaignTemplateStepGroupNumber = autoTrack.nextCampaignTemplateStepGroupNumber,
            nextCampaignTemplateStepGroupOrder = autoTrack.nextCampaignTemplateStepGroupOrder,
            rowID =autoTrack.rowID,
            createDT = autoTrack.createDT,
            modifyDT = autoTrack.modifyDT
        )
    }
}
