package com.syvalix.cincagent.login.model

/**
 * Data class representing a Domain object from the API
 */
data class Domain(
    val cellphone: String,
    val ddid: String,
    val domainName: String,
    val email: String,
    val firstName: String,
    val lastLogin: String,
    val lastName: String,
    val mdid: String,
    val mostRecentlyLoggedIn: Boolean,
    val userDID: String
)
