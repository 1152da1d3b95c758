/*
 * Defines the dialer operations the app calls. They fetch details, call history and audio
 * messages; start, pause, resume, end or restart campaigns; end live or ringing calls and leave
 * voicemail; and upload or delete files. Each method returns an unexecuted Retrofit Call, so the
 * caller decides between execute and enqueue and owns cancellation.
 */
package com.syvalix.cincagent.model.dialerplus

import com.syvalix.cincagent.dialer.model.AudioMessages
import com.syvalix.cincagent.dialer.model.CampaignDetails
import com.syvalix.cincagent.dialer.model.CampaignPrefs
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call

interface DialerPlusRepository {
    fun getDialerDetails(): Call<CampaignDetails>
    fun pauseCampaign(dcdid: String): Call<String>
    fun leaveVoicemail(dldid: String): Call<String>
    fun endLiveCall(dldid: String): Call<String>
    fun deleteUploadedFile(fileDID: String): Call<ResponseBody>
    fun resumeCampaign(dcdid: String): Call<String>
    fun endCampaign(dcdid: String): Call<String>
    fun endRingingCall(dldid: String): Call<String>
    fun getCallHistory(dcdid: String): Call<JsonElement>
    fun getAudioMessages(): Call<AudioMessages>
    fun startCampaign(campaignPrefs: CampaignPrefs): Call<String>
    fun startCampaignOver(dcdid: String, minutesRemaining: Boolean?): Call<String>
    fun uploadFile(file: MultipartBody.Part): Call<ResponseBody>
}
