/*
 * Implements AutoTracksRepository by forwarding each call to the Retrofit AutoTracksService. Read
 * methods pass their arguments straight through. Write methods first build a request body from the
 * given item or step through companion factory methods, then hand it to the matching service call.
 * Each method returns a Call that does not run until the caller executes or enqueues it.
 */
package com.syvalix.cincagent.leads.details.model

import okhttp3.ResponseBody

import retrofit2.Call

class AgentAutoTracksRepository(private val service: AutoTracksService) : AutoTracksRepository {

    override fun getAutoTracks(mdid: String, ): Call<AutoTracksResponse> {
        return service.getAutoTracks(mdid)
    }

    override fun getAvailableAutoTracks(): Call<AvailableAutoTracksResponse> {
        return service.getAvailableAutoTracks()
    }

    override fun applyAutoTrack(autoTrack : AvailableAutoTracksResponseItem, leadMDID : String): Call<ResponseBody> {
        val applyRequest = AutoTracksApplyRequest.createApplyRequest(autoTrack, leadMDID)
        return service.applyAutoTrack(applyRequest)
    }

    /**
     * Pause, reactivate and delete build their bodies from an item of the lead's current tracks,
     * while apply takes an item from the available list.
     */
    override fun pauseAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID : String): Call<ResponseBody> {
        val pauseRequest = AutoTracksStatusRequest.createPauseRequest(autoTrack, leadMDID)
        return service.pauseAutoTrack(pauseRequest)
    }

    override fun reactivateAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID : String): Call<ResponseBody> {
        val reactivateRequest = AutoTracksStatusRequest.createReactivateRequest(autoTrack, leadMDID)
        return service.reactivateAutoTrack(reactivateRequest)
    }

    override fun deleteAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID : String): Call<ResponseBody> {
        val deleteRequest = AutoTracksStatusRequest.createDeleteRequest(autoTrack, leadMDID)
        return service.deleteAutoTrack(deleteRequest)
    }

    /**
     * Active and complete both go to updateChecklistStep, keyed by the step's
     * campaignInstanceStepGUID, and only the ChecklistRequest factory differs.
     */
    override fun setStepActive(step: Step): Call<Step> {
        val requestData = ChecklistRequest.createActiveRequest(step)
        return service.updateChecklistStep(step.campaignInstanceStepGUID, requestData)
    }

    override fun setStepComplete(step: Step): Call<Step> {
        val requestData = ChecklistRequest.createCompletedRequest(step)
        return service.updateChecklistStep(step.campaignInstanceStepGUID, requestData)
    }

}
