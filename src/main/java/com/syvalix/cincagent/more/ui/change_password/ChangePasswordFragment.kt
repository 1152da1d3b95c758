/*
 * Change-password screen. After Dagger injects its ChangePasswordViewModel, it wires both password
 * fields to re-run validation on every keystroke, sends the new password when Continue is tapped,
 * and goes back on Cancel. Three observers tied to the view lifecycle turn ViewModel results into
 * UI. passwordMatches enables or greys out Continue, passwordUpdated shows a success toast and
 * closes the screen, and errorMessage shows a toast.
 */
package com.syvalix.cincagent.more.ui.change_password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChangePasswordFragment : Fragment() {

    @Inject
    lateinit var viewModel: ChangePasswordViewModel

    /**
     * Injection runs before super.onAttach, so viewModel is filled before any later lifecycle
     * callback reads it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    /**
     * All wiring happens here, once the view exists, since every step reaches its views through
     * requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.rules).text = getString(R.string.password_rules)
        requireView().findViewById<TextInputLayout>(R.id.new_password).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit rechecks both fields, passing this field's text first and the other
            // field's current text second. checkPasswords compares them with ==, so the order does
            // not change the result. For example, typing "Passw0rd!" here while the other field is
            // empty gives false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { password ->
                    view?.findViewById<TextInputLayout>(R.id.reenter_password)?.editText?.text?.toString()?.let {
                        viewModel.checkPasswords(password, it)
                    }
                }
            }
        })

        requireView().findViewById<TextInputLayout>(R.id.reenter_password).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Mirror of the watcher above, with the two arguments swapped.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { password ->
                    view?.findViewById<TextInputLayout>(R.id.new_password)?.editText?.text?.toString()?.let {
                        viewModel.checkPasswords(password, it)
                    }
                }
            }

        })

        // Sends only the new-password field; the re-entered copy serves just to enable this label.
        requireView().findViewById<TextView>(R.id.continue_label).setOnClickListener {
            viewModel.updatePassword(requireView().findViewById<TextInputLayout>(R.id.new_password).editText?.text.toString())
        }

        requireView().findViewById<TextView>(R.id.cancel_label).setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.passwordUpdated.observe(viewLifecycleOwner, Observer<Boolean> {
            // Comparing with true treats null the same as false. The initial false stored in the
            // ViewModel triggers nothing.
            if (it == true) {
                // The toast and the back navigation run only while the fragment still has a
                // context.
                context?.let {
                    Toast.makeText(it, "Change Password Successful", Toast.LENGTH_SHORT).show()
                    activity?.onBackPressed()
                }
            }
        })



        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<String> { message ->
            context?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()

            }
        })

        // LiveData hands its current value to a new observer. So the initial false disables and
        // greys out Continue as soon as this observer is registered, until both fields agree and
        // pass the rule.
        viewModel.passwordMatches.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == true) {
                context?.let {
                    requireView().findViewById<TextView>(R.id.continue_label).isEnabled = true
                    requireView().findViewById<TextView>(R.id.continue_label).setTextColor(ContextCompat.getColor(it, R.color.cinc_active))

                }
            } else {
                context?.let {
                    requireView().findViewById<TextView>(R.id.continue_label).isEnabled = false
                    requireView().findViewById<TextView>(R.id.continue_label).setTextColor(ContextCompat.getColor(it, R.color.cinc_grey_light))

                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments, since the screen reads nothing from a bundle.
         */
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
