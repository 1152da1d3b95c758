/*
 * Lets the user choose whether the recovery link goes to the phone or to the email of domain,
 * which must be set before the view is created. The phone row shows only the last four digits and
 * is hidden when the number has four or fewer characters; the email row shows the full address.
 * Tapping a row moves the check mark and reports the choice to the listener from
 * setSendOptionListener: true for phone, false for email.
 */
package com.syvalix.cincagent.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.login.model.Domain

class SendLinkFragment: Fragment() {
    private lateinit var sendOptionListener: StatusListener
    lateinit var domain: Domain

    companion object SendLinkFragmentFactory {
        fun newInstance(): SendLinkFragment =
            SendLinkFragment()
    }

    fun setSendOptionListener(listener: StatusListener) {
        sendOptionListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_send_link, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // only display the last four digits if more than four are present, else
        // hide the phone option
        if (domain.cellphone.length > 4) {
            // For example, a cellphone of "5551234567" has length 10, so substring(6, 10) gives
            // "4567".
            val lastFour = domain.cellphone.substring(domain.cellphone.length - 4, domain.cellphone.length)
            requireView().findViewById<TextView>(R.id.phone).apply {
                text = getString(R.string.text_number, lastFour)
            }
        } else {
            // With this row hidden it cannot be tapped, so only the email option can be reported.
            requireView().findViewById<ConstraintLayout>(R.id.phone_layout).apply {
                visibility = View.GONE
            }
        }

        requireView().findViewById<TextView>(R.id.email).apply {
            text = getString(R.string.email_user, domain.email)
        }

        // show the check mark when this item is tapped
        requireView().findViewById<ConstraintLayout>(R.id.phone_layout)
            .setOnClickListener { _ ->
                requireView().findViewById<ImageView>(R.id.phone_selected).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.email_selected).visibility = View.INVISIBLE
                // Nothing is reported until a row is tapped, so this fragment makes no default
                // choice of its own.
                sendOptionListener.onStatusChanged(true)
            }

        // show the check mark when this item is tapped
        requireView().findViewById<ConstraintLayout>(R.id.email_layout)
            .setOnClickListener { _ ->
                requireView().findViewById<ImageView>(R.id.email_selected).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.phone_selected).visibility = View.GONE
                // false tells the listener that email was chosen.
                sendOptionListener.onStatusChanged(false)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
