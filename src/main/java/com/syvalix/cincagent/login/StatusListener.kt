package com.syvalix.cincagent.login

/**
 * Listener interface for status changes
 */
interface StatusListener {
    /**
     * Called when the status changes
     * @param isInProgress The new status flag
     */
    fun onStatusChanged(isInProgress: Boolean)
}
