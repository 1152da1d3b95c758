package com.syvalix.cincagent.model

import com.google.gson.annotations.SerializedName

/** Body for updating a saved search. */
data class SavedSearchUpdateRequest(
    @SerializedName("strcrit") val strcrit: String,
    @SerializedName("editdid") val editdid: String,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("title") val title: String
)
