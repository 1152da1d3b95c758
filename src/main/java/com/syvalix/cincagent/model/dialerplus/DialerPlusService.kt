/*
 * Declares the Retrofit endpoints behind the dialer repository. The /api/dashboard routes take
 * their IDs in the path, in the query string or in a @Body object. The /cincapi .aspx routes
 * instead take multipart forms whose part names come from the @PartMap keys. Every method returns
 * a Call, so nothing is sent until the caller executes or enqueues it.
 */
package com.syvalix.cincagent.model.dialerplus

import com.syvalix.cincagent.dialer.model.AudioMessages
import com.syvalix.cincagent.dialer.model.CampaignDetails
import com.syvalix.cincagent.dialer.model.CampaignStartOverParams
import com.syvalix.cincagent.dialer.model.CampaignStartParams
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface DialerPlusService {
    @GET("/api//dashboard/dialer/details")
    fun getDialerDetails(): Call<CampaignDetails>

    @POST("/api/dashboard/dialer/pause/{dcdid}")
    fun pauseCampaign(@Path("dcdid") dcdid: String): Call<String>

    @POST("/api/dashboard/dialer/leavevoicemail/{dldid}")
    fun leaveVoicemail(@Path("dldid") dldid: String): Call<String>

    @POST("/api/dashboard/dialer/endlivecall/{dldid}")
    fun endLiveCall(@Path("dldid") dldid: String): Call<String>

    /**
     * Removal is sent as a PUT with the file id in the path, not as a DELETE.
     */
    @PUT("/api/upload/{filedid}/remove")
    fun deleteUploadedFile(@Path("filedid") fileDID: String): Call<ResponseBody>

    @POST("/api/dashboard/dialer/resume/{dcdid}")
    fun resumeCampaign(@Path("dcdid") dcdid: String): Call<String>

    @POST("/api/dashboard/dialer/end/{dcdid}")
    fun endCampaign(@Path("dcdid") dcdid: String): Call<String>

    @POST("/api/dashboard/dialer/endringingcall/{dldid}")
    fun endRingingCall(@Path("dldid") dldid: String): Call<String>

    @POST("/api/dashboard/dialer/start")
    fun startCampaign(@Body params: CampaignStartParams): Call<String>

    /**
     * The query keys DCDID and CallStatus are sent exactly as written here, whatever the Kotlin
     * parameter names are.
     */
    @GET("/api/dashboard/dialer/history/details")
    fun getCallHistory(@Query("DCDID") dcdid: String, @Query("CallStatus") status: String): Call<JsonElement>

    @POST("/cincapi/upload/upload.aspx")
    @Multipart
    fun uploadFile(
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

    @POST("/cincapi/interface.aspx?")
    @Multipart
    fun getAudioFiles(
        @PartMap map: HashMap<String, RequestBody>
    ): Call<AudioMessages>

    @POST("/api/dashboard/dialer/startover")
    fun startCampaignOver(@Body params: CampaignStartOverParams): Call<String>
}
