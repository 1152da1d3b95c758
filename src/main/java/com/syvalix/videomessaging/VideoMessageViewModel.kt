/*
 * Keeps the compose screen's state as LiveData shared by the activity and its fragment. That state
 * is the selected lead, the recorded video path, the message text, two one-shot request flags, the
 * sent and allowed counts held as strings, and an error message. The request flags are raised here
 * and cleared by the activity once it has acted on them. initialize fetches the package limit and
 * the sent count asynchronously; each callback writes its result, or "-" on failure, and the
 * fragment combines the two.
 */
package com.syvalix.videomessaging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.videomessaging.upload.model.network.VideoMessageService
import com.syvalix.videomessaging.upload.model.network.VideoPackageResponse
import com.fullstory.instrumentation.InstrumentInjector
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoMessageViewModel: ViewModel() {

    /**
     * toString returns only the name. Equality and hash use both fields, so two leads with the
     * same mdid but different names are not equal.
     */
    class Lead(val mdid: String, val name: String) {
        override fun toString(): String {
            return name
        }
        override fun equals(other: Any?): Boolean {
            return other is Lead && mdid == other.mdid && name == other.name
        }
        override fun hashCode(): Int {
            return mdid.hashCode() * 31 + name.hashCode()
        }
    }

    private val selectedLead = MutableLiveData<Lead>()
    /**
     * The path starts as "" rather than null. requestSend's isNullOrEmpty check and the fragment's
     * preview check both treat that as no recording yet.
     */
    private val videoPath = MutableLiveData<String?>("")
    private val messageText = MutableLiveData<String>()
    private val recordingRequested = MutableLiveData<Boolean>()
    private val sendRequested = MutableLiveData<Boolean>()
    /**
     * The counts are strings so that "" can mean not loaded yet and "-" can mean the fetch failed,
     * alongside numeric text.
     */
    private val sentMessages = MutableLiveData<String>("")
    private val totalMessagesAvailable = MutableLiveData<String>("")
    private val errorMessage = MutableLiveData<String>("")

    /**
     * Resetting both counts to "" makes the fragment show nothing until both new responses arrive.
     */
    fun initialize(videoMessageService: VideoMessageService) {
        recordingRequested.value = false
        sendRequested.value = false
        sentMessages.value = ""
        totalMessagesAvailable.value = ""

        // Get total packages & update the limit
        videoMessageService.getVideoPackage().enqueue(object : Callback<VideoPackageResponse> {
            // Retrofit delivers enqueue callbacks on the Android main thread, which the setValue
            // calls here require.
            override fun onFailure(call: Call<VideoPackageResponse>, t: Throwable) {
                totalMessagesAvailable.value = "-"
                InstrumentInjector.log_d("Leseloggin", "error fetching package")
            }
            override fun onResponse(call: Call<VideoPackageResponse>, response: Response<VideoPackageResponse>) {
                // If the body is null, the nullable result's toString gives "null". toIntOrNull
                // rejects that, so the fragment skips the limit check.
                totalMessagesAvailable.value = (response.body()?.getText()).toString()
            }
        })

        // Get message count and update the sentMessages count
        videoMessageService.getVideoCount().enqueue(object : Callback<Int> {
            override fun onFailure(call: Call<Int>, t: Throwable) {
                sentMessages.value = "-"
            }
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                // Retrofit returns a null body for non-success responses, which becomes the text
                // "null" here.
                sentMessages.value = response.body().toString()
            }
        })
    }

    fun selectLead(mdid: String, name: String) {
        selectedLead.value = Lead(mdid, name)
    }

    fun resetLead() {
        // Placeholder lead whose empty mdid is what the send intent carries when no lead was
        // passed in.
        selectedLead.value = Lead("", "Select Lead")
    }

    fun setVideoPath(value: String) {
        videoPath.value = value
    }

    fun getVideoPathValue() = videoPath

    fun requestRecording() {
        recordingRequested.value = true
    }

    fun getRecordingRequestedValue() = recordingRequested

    fun getErrorMessageValue(): MutableLiveData<String> {
        return errorMessage;
    }

    fun getSelectedLeadValue(): MutableLiveData<Lead> {
        return selectedLead;
    }

    fun getMessageTextValue(): MutableLiveData<String> {
        return messageText;
    }

    fun requestSend() {
        // A path of "" or null is invalid: the flag stays false and the error "Please Record a
        // Video" is posted. A non-empty path raises the flag that the activity observes.
        val isValid = videoPath.value.isNullOrEmpty() == false

        if (isValid) {
            sendRequested.value = true
        } else {
            sendRequested.value = false
            errorMessage.value = "Please Record a Video"
        }
    }

    fun getSendRequestedValue() = sendRequested

    fun getSentMessagesValue() = sentMessages
    fun getTotalMessagesAvailableValue() = totalMessagesAvailable
}
