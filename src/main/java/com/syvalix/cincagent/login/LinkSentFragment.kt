package com.syvalix.cincagent.login

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.login.model.Domain

class LinkSentFragment : Fragment() {

    /**
     * Both properties must be assigned before this fragment is shown: showEmailPrompt and
     * showPhonePrompt read domain, and the resend tap reads resendOptionsListener when it happens.
     * Reading either while unset throws.
     */
    lateinit var domain: Domain
    lateinit var resendOptionsListener: LoginEventListener

    /**
     * The choice made on page 2, as ForgotPasswordFragment passes it: true for the phone option.
     */
    private var phoneSelected = false

    companion object LinkSentFragmentFactory {
        fun newInstance(): LinkSentFragment =
            LinkSentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_link_sent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.resend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resendOptionsListener.onLoginEvent()
            }
        })
        if (phoneSelected) showPhonePrompt() else showEmailPrompt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showEmailPrompt() {
        // The view is null before onCreateView and after onDestroyView, so a call at those times
        // leaves the prompt unchanged.
        if (view?.findViewById<TextView>(R.id.link_sent_prompt) != null) {
            view?.findViewById<TextView>(R.id.link_sent_prompt)?.apply {
                text = getString(R.string.link_sent_prompt, domain.email, "email")
            }
        }
    }

    fun showPhonePrompt() {
        // Formatting uses US rules. A null result also falls back to the unformatted cellphone
        // value.
        val phoneNumber: String = try {
            // if for some reason this step fails, we will just display the "raw" number from the backend
            PhoneNumberUtils.formatNumber(domain.cellphone, "US") ?: domain.cellphone
        } catch (e: Exception) {
            domain.cellphone
        }

        if (view?.findViewById<TextView>(R.id.link_sent_prompt) != null) {
            view?.findViewById<TextView>(R.id.link_sent_prompt)?.apply {
                text = getString(R.string.link_sent_prompt, phoneNumber, "text message")
            }
        }
    }

    public fun onSelectionChanged(phoneChosen: Boolean) {
        // Called with ForgotPasswordFragment.sendByEmail, which SendLinkFragment sets to true for
        // the phone option (onStatusChanged shows the phone prompt for it too).
        phoneSelected = phoneChosen
    }
}
