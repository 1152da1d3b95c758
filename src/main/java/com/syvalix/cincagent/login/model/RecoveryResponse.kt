package com.syvalix.cincagent.login.model

/**
 * Data class for recovery response
 */
data class RecoveryResponse(
    val isValid: Boolean,
    val message: String
)
