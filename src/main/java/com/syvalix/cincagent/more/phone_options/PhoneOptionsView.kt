/*
 * Callbacks the presenter uses to push the dialer number and to start the dialer.
 */
package com.syvalix.cincagent.more.phone_options

interface PhoneOptionsView {
    fun showDialerNumber(id: String)
    fun openDialerPlus()
}
