/*
 * Retrofit endpoints for the inbox: a POST sending a message as a JSON body, and two GET calls
 * returning a count and a package, where the count's messageType query defaults to text.
 */
package com.syvalix.videomessaging.upload.model.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoMessageService {
    @POST("/api/dashboard/inbox/message")
    fun sendMessage(
        @Body sendMessageRequest: SendMessageRequest
    ): Call<Any>

    @GET("/api/dashboard/inbox/videocount")
    fun getVideoCount(
        @Query("messageType") messageType: String = "text"
    ): Call<Int>

    @GET("/api/dashboard/inbox/videopackage")
    fun getVideoPackage(): Call<VideoPackageResponse>
}
