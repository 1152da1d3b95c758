package com.syvalix.cincagent.login.model

import com.google.gson.annotations.SerializedName

/**
 * Data class for sending recovery request to the API
 */
data class RecoveryRequest(
    @SerializedName("Email")
    val email: String,

    @SerializedName("MDID")
    val mdid: String,

    @SerializedName("DomainName")
    val domain: String,

    @SerializedName("Option")
    val option: Int,

    @SerializedName("token")
    val token: String = "API_TOKEN_PLACEHOLDER"
)
