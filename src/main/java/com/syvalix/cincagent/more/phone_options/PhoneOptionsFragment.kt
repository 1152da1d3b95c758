/*
 * Shows the phone options screen and hands user actions to an injected presenter. onAttach injects
 * the presenter, and onCreateView inflates the layout and binds the caller-ID row and the back
 * button. Each onResume asks the presenter to load the dialer number, and the presenter calls back
 * showDialerNumber. That callback wires the row's click to presenter.openDialer, which comes back
 * as openDialerPlus and starts DialerPlusActivity.
 */
package com.syvalix.cincagent.more.phone_options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.dialer.DialerPlusActivity
import com.syvalix.cincagent.more.ui.MoreOptionRow
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhoneOptionsFragment : Fragment(), PhoneOptionsView {
	
	@Inject
	lateinit var presenter: PhoneOptionsPresenter
	
	lateinit var callerIDRow: MoreOptionRow
	
	override fun showDialerNumber(id: String) {
		callerIDRow.setOnClickListener {
			presenter.openDialer()
		}
	}
	
	override fun openDialerPlus() {
		val intent = Intent(activity, DialerPlusActivity::class.java).apply {
			// Boolean extra under the key fromMorePage travels with the launch intent.
			putExtra("fromMorePage", true)
		}
		startActivity(intent)
	}
	
	override fun onAttach(context: Context) {
		// Injecting here means the presenter is set before onResume first calls it.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val v = inflater.inflate(R.layout.fragment_phone_options, container, false)
		// This must be assigned here, because showDialerNumber, which onResume reaches, reads this
		// lateinit field and would throw if the view did not exist yet.
		callerIDRow = v.findViewById(R.id.callerIdView)
		
		val back: TextView = v.findViewById(R.id.back)
		back.setOnClickListener {
			// If the fragment is detached, activity is null and the click does nothing.
			activity?.onBackPressed()
		}
		
		return v
	}
	
	
	override fun onResume() {
		super.onResume()
		presenter.loadDialerNumber()
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	companion object {
		fun newInstance(): PhoneOptionsFragment = PhoneOptionsFragment()
	}
}
