/*
 * Implements DialerPlusRepository by forwarding to DialerPlusService, mostly one to one. A few
 * methods shape the request first. getCallHistory fixes the status filter, and the two start
 * methods wrap their arguments into parameter objects sent as the request body. The audio-list and
 * upload methods build multipart form fields that include the account's gkdid from MyAccount.
 */
package com.syvalix.cincagent.model.dialerplus

import com.syvalix.cincagent.dialer.model.AudioMessages
import com.syvalix.cincagent.dialer.model.CampaignDetails
import com.syvalix.cincagent.dialer.model.CampaignPrefs
import com.syvalix.cincagent.dialer.model.CampaignStartOverParams
import com.syvalix.cincagent.dialer.model.CampaignStartParams
import com.syvalix.core.account.MyAccount
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class DialerPlusRepositoryImpl(
    private val service: DialerPlusService
) : DialerPlusRepository {
    override fun getDialerDetails(): Call<CampaignDetails> {
        return service.getDialerDetails()
    }

    override fun pauseCampaign(dcdid: String): Call<String> {
        return service.pauseCampaign(dcdid)
    }

    override fun leaveVoicemail(dldid: String): Call<String> {
        return service.leaveVoicemail(dldid)
    }

    override fun endLiveCall(dldid: String): Call<String> {
        return service.endLiveCall(dldid)
    }

    override fun deleteUploadedFile(fileDID: String): Call<ResponseBody> {
        return service.deleteUploadedFile(fileDID)
    }

    override fun resumeCampaign(dcdid: String): Call<String> {
        return service.resumeCampaign(dcdid)
    }

    override fun endCampaign(dcdid: String): Call<String> {
        return service.endCampaign(dcdid)
    }

    override fun endRingingCall(dldid: String): Call<String> {
        return service.endRingingCall(dldid)
    }

    override fun getCallHistory(dcdid: String): Call<JsonElement> {
        // History is always requested with CallStatus set to "all", so callers cannot filter by
        // status through this repository.
        return service.getCallHistory(dcdid, "all")
    }

    override fun getAudioMessages(): Call<AudioMessages> {
        // Each map entry becomes a separate multipart part named by its key, with content type
        // multipart/form-data taken from MultipartBody.FORM.
        val map = HashMap<String, RequestBody>()
        val formType = MultipartBody.FORM
        map["object"] = RequestBody.create(formType, "uploads")
        map["action"] = RequestBody.create(formType, "getfiles")
        // gkdid is read from the MyAccount singleton at call time, so an account change is picked
        // up by the next request.
        map["gkdid"] = RequestBody.create(formType, MyAccount.getInstance().gkdid)
        map["isapp"] = RequestBody.create(formType, "true")
        map["filetype"] = RequestBody.create(formType, "audio")
        return service.getAudioFiles(map)
    }

    override fun startCampaign(campaignPrefs: CampaignPrefs): Call<String> {
        // The prefs are wrapped here so the service can send CampaignStartParams as its @Body
        // object.
        val params = CampaignStartParams(campaignPrefs)
        return service.startCampaign(params)
    }

    override fun startCampaignOver(
        dcdid: String,
        minutesRemaining: Boolean?
    ): Call<String> {
        val params = CampaignStartOverParams(dcdid, minutesRemaining)
        return service.startCampaignOver(params)
    }

    override fun uploadFile(file: MultipartBody.Part): Call<ResponseBody> {
        val map = HashMap<String, RequestBody>()
        val formType = MultipartBody.FORM
        map["object"] = RequestBody.create(formType, "uploads")
        // Same fields as getAudioMessages except the action value and the absent filetype; the
        // file then travels as an extra part after the map.
        map["action"] = RequestBody.create(formType, "uploadfiles")
        map["gkdid"] = RequestBody.create(formType, MyAccount.getInstance().gkdid)
        map["isapp"] = RequestBody.create(formType, "true")
        return service.uploadFile(map, file)
    }
}
