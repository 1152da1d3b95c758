/*
 * Pairs an MDID with a subdomain, which Gson maps to the MDID and SubDomain keys.
 */
package com.syvalix.cincagent.more.model

import com.google.gson.annotations.SerializedName

data class UpdateSubdomain(
    @SerializedName("MDID") var mdid: String,
    @SerializedName("SubDomain") var subdomain: String
) {

    constructor() : this("", "")

}
