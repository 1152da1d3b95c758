/*
 * Gson model of the package response with three Int fields that default to 0 when their keys are
 * missing; only text is readable, through getText.
 */
package com.syvalix.videomessaging.upload.model.network

import com.google.gson.annotations.SerializedName

data class VideoPackageResponse(
        @SerializedName(value = "storageCap")
        private val storageCap: Int = 0,
        @SerializedName(value = "text")
        private val text: Int = 0,
        @SerializedName(value = "email")
        private val email: Int = 0
  ) {

  fun getText(): Int {
    return this.text
  }
}
