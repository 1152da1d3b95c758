/*
 * Maps the auto track endpoints to Retrofit calls. Each request URL comes from the @GET or @POST
 * path with its @Path values filled in, and each @Body object is serialized by the configured
 * converter.
 */
package com.syvalix.cincagent.leads.details.model

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AutoTracksService {

    @GET("/api/dashboard/plips/leadinstance/{mdid}")
    fun getAutoTracks(
        @Path("mdid") mdid : String
    ): Call<AutoTracksResponse>

    /**
     * The activeOnly=true query is fixed in the path, so every call sends it.
     */
    @GET("/api/dashboard/plips?activeOnly=true")
    fun getAvailableAutoTracks() : Call<AvailableAutoTracksResponse>

    @POST("/api/dashboard/plips/instance")
    fun applyAutoTrack(
        @Body autoTrackRequest : AutoTracksApplyRequest
    ): Call<ResponseBody>

    /**
     * Pause, reactivate and delete post to this same path, with a trailing slash for delete, so
     * the body is what tells the actions apart.
     */
    @POST("/api/dashboard/plips/leadinstance")
    fun pauseAutoTrack(
        @Body autoTrackRequest : AutoTracksStatusRequest
    ): Call<ResponseBody>

    @POST("/api/dashboard/plips/leadinstance")
    fun reactivateAutoTrack(
        @Body autoTrackRequest : AutoTracksStatusRequest
    ): Call<ResponseBody>

    @POST("/api/dashboard/plips/leadinstance/")
    fun deleteAutoTrack(
        @Body autoTrackRequest : AutoTracksStatusRequest
    ) : Call<ResponseBody>

    /**
     * stepGUID is placed into the path, and the response body is parsed as a Step.
     */
    @POST("/api/dashboard/plips/instancestep/{stepGUID}")
    fun updateChecklistStep(
        @Path("stepGUID") stepGUID : String,
        @Body requestData : ChecklistRequest
    ): Call<Step>
}
