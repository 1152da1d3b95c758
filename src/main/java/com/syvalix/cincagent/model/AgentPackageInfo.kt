/*
 * Holds a single version string and has no logic of its own.
 */
package com.syvalix.cincagent.model

data class AgentPackageInfo(
    val version: String
)
