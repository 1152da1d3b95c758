/*
 * Builds the body posted to apply an auto track, pairing the chosen available track's template
 * GUID with the lead's MDID.
 */
package com.syvalix.cincagent.leads.details.model

data class AutoTracksApplyRequest(
    val campaignTemplateGUID : String,
    val leadMDID : String
) {
    companion object {
        fun createApplyRequest(autoTrack : AvailableAutoTracksResponseItem, leadMDID: String) : AutoTracksApplyRequest {
            return AutoTracksApplyRequest(
                campaignTemplateGUID = autoTrack.campaignTemplateGUID,
                leadMDID = leadMDID
            )
        }
    }
}
