/*
 * Callback for a login flow to report that it was dismissed or to pass up a message.
 */
package com.syvalix.cincagent.login

interface LoginFlowListener {
    fun onDismiss()
    fun onMessage(message: String)
}
