/*
 * One phone number, its type label and a verified flag; postInit does nothing.
 */
package com.syvalix.cincagent.dialer.model

import com.syvalix.cincagent.utilities.PostInitializable

class PhoneVerification : PostInitializable {

    var verified: Boolean = false
    var phoneNumber: String = ""
    var phoneNumberType: String = ""

    override fun postInit() {
    }
}
