/*
 * Defines the Retrofit endpoints for the dashboard API: one GET loads extended agent info by mdid,
 * and three PUTs send request bodies for personal info, login and subdomain.
 */
package com.syvalix.cincagent.more.model

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MoreService {
    /**
     * Retrofit URL-encodes the mdid into the path segment; the leading slash resolves the path
     * from the host root of the base URL.
     */
    @GET("/api/dashboard/agents/extendedinfo/{mdid}")
    fun getPersonalInfo(@Path("mdid") mdid:String): Call<PersonalInfo>

    @PUT("/api/dashboard/profile/personal")
    fun savePersonalInfo(@Body personalInfo: PersonalInfo): Call<ResponseBody>

    @PUT("/api/dashboard/profile/login")
    fun updatePassword(@Body password: UpdatePassword): Call<ResponseBody>
    
    @PUT("/api/dashboard/profile/subdomain")
    fun updateSubdomain(@Body subdomain: UpdateSubdomain): Call<ResponseBody>
}
