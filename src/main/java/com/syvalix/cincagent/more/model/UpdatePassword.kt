/*
 * Holds an MDID, a new password with its confirmation, an email and a cell phone; Gson reads and
 * writes each field under its SerializedName key.
 */
package com.syvalix.cincagent.more.model

import com.google.gson.annotations.SerializedName

data class UpdatePassword(
    @SerializedName("MDID") var mdid: String,
    @SerializedName("Password") var password: String,
    @SerializedName("PasswordConfirmation") var passwordConfirmation: String,
    @SerializedName("Email") var email: String,
    @SerializedName("CellPhone") var cellPhone: String
) {

    /**
     * No-arg constructor: every field starts as an empty string.
     */
    constructor() : this("",
        "",
        "",
        "",
        "")
}
