/*
 * Reads the preferred dialer number from private shared preferences and passes it to the view.
 * When none is stored, it builds one from the account's cell phone, saves it and passes that
 * instead. Opening the dialer goes straight back to the view.
 */
package com.syvalix.cincagent.more.phone_options

import android.content.Context
import com.syvalix.core.account.MyAccount

class PhoneOptionsPresenterImpl(private val context: Context, private val view: PhoneOptionsView) : PhoneOptionsPresenter {
	
	override fun loadDialerNumber() {
		val sharedPrefs = context.getSharedPreferences("mainPrefs", Context.MODE_PRIVATE)
		// A missing key and a null value both become an empty string, so the default branch runs.
		var dialerNumber = sharedPrefs.getString("preferredDialerNumber", "") ?: ""
		// No stored number yet: default to the account's cell phone and remember it
		if (dialerNumber.isEmpty()) {
			val myAccount = MyAccount.getInstance()
			dialerNumber = myAccount.cellPhone + "(Cell)(Default)"
			sharedPrefs.edit().putString("preferredDialerNumber", dialerNumber).apply()
		}
		view.showDialerNumber(dialerNumber)
	}
	
	override fun openDialer() {
		view.openDialerPlus()
	}
}
