/*
 * Shows an email field and, on every text change, checks the full text against the Android
 * email-address pattern. A match sends the text to the listener's onMessage, and a non-match calls
 * onDismiss. The listener has to be set through setListener for these reports to go anywhere. With
 * no listener set, each change is still checked and the result is dropped.
 */
package com.syvalix.cincagent.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R

class EnterEmailFragment : Fragment() {

    private var listener: LoginFlowListener? = null

    companion object {
        fun create(): EnterEmailFragment {
            return EnterEmailFragment()
        }
    }

    fun getListener(): LoginFlowListener? {
        return listener
    }

    fun setListener(listener: LoginFlowListener) {
        this.listener = listener
    }

    private fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = requireView().findViewById<AppCompatEditText>(R.id.emailEdittext)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on each edit, so a still-valid address reports onMessage again with the full
            // current text after every keystroke; a null text becomes the string "null", which
            // fails the check.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValidEmail(text.toString())) {
                    getListener()?.onMessage(text.toString())
                } else {
                    getListener()?.onDismiss()
                }
            }
        })

    }
}
