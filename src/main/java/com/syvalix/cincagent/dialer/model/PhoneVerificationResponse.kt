/*
 * Wraps a list of PhoneVerification entries that starts empty; postInit does nothing.
 */
package com.syvalix.cincagent.dialer.model

import com.syvalix.cincagent.utilities.PostInitializable

class PhoneVerificationResponse : PostInitializable {

    var phoneNumbers: ArrayList<PhoneVerification> = arrayListOf()

    override fun postInit() {
    }
}
