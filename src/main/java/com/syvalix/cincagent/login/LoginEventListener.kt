package com.syvalix.cincagent.login

/**
 * Listener interface for handling login events
 */
interface LoginEventListener {
    /**
     * Called when a login event occurs
     */
    fun onLoginEvent()
}
