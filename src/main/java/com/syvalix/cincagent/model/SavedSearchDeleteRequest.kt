package com.syvalix.cincagent.model

import com.google.gson.annotations.SerializedName

/** Body for deleting a saved search. */
data class SavedSearchDeleteRequest(
    @SerializedName("MDID") val MDID: String,
    @SerializedName("DID") val DID: String
)
