package com.syvalix.cincagent.model

import com.google.gson.annotations.SerializedName

/** Body for creating a saved search. */
data class SavedSearchCreateRequest(
    @SerializedName("strcrit") val strcrit: String,
    @SerializedName("mdid") val mdid: String,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("title") val title: String
)
