/*
 * Gson body for the message POST: wraps the uploaded AttachedVideo with the message text, a
 * message type and the recipient string under fixed JSON keys.
 */
package com.syvalix.videomessaging.upload.model.network

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
        @SerializedName(value = "attachedVideo")
        private val attachedVideo: AttachedVideo = AttachedVideo(),
        @SerializedName(value = "body")
        private val body: String = "",
        @SerializedName(value = "messageType")
        private val messageType: String = "text",
        @SerializedName(value = "recipients")
        private val recipients: String = ""
      )
