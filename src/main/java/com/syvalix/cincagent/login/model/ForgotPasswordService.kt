package com.syvalix.cincagent.login.model

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for forgot password API calls
 */
interface ForgotPasswordService {
    /**
     * Get domain list for an agent
     */
    @GET("/api/account/getagentsites?token=API_TOKEN_PLACEHOLDER")
    fun getDomains(
        @Query("agentemail") email: String
    ): Call<List<Domain>>


    /**
     * Send recovery link to agent
     */
    @POST("/api/account/forgot/recoveryoptions")
    fun sendRecoveryLink(@Body recoveryRequest: RecoveryRequest): Call<RecoveryResponse>
}
