/*
 * Actions the fragment asks for: load the dialer number, and open the dialer.
 */
package com.syvalix.cincagent.more.phone_options

interface PhoneOptionsPresenter {
    fun loadDialerNumber()
    fun openDialer()
}
