/*
 * Groups four string-valued settings into one plain request object.
 */
package com.syvalix.cincagent.model

data class SwitchboardSarahRequest(
    val lR_AgentOverflow: String,
    val lR_PondOverflow: String,
    val leadAlertCallStartHour: String,
    val leadAlertCallEndHour: String
)
