/*
 * Declares the auto track operations for a lead: listing its tracks and the available ones,
 * applying, pausing, reactivating or deleting a track, and setting checklist steps active or
 * complete. Every method returns a Call that runs only when executed or enqueued.
 */
package com.syvalix.cincagent.leads.details.model

import okhttp3.ResponseBody

import retrofit2.Call

interface AutoTracksRepository {

    fun getAutoTracks(mdid: String) : Call<AutoTracksResponse>

    fun getAvailableAutoTracks() : Call<AvailableAutoTracksResponse>

    fun applyAutoTrack(autoTrack : AvailableAutoTracksResponseItem, leadMDID: String) : Call<ResponseBody>

    fun pauseAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID: String) : Call<ResponseBody>

    fun reactivateAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID: String) : Call<ResponseBody>

    fun deleteAutoTrack(autoTrack : AutoTracksResponseItem, leadMDID: String) : Call<ResponseBody>

    fun setStepActive(step : Step): Call<Step>

    fun setStepComplete(step: Step): Call<Step>
}
