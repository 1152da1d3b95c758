/*
 * Shows the account's current subdomain next to its domain, and sends an edited subdomain through
 * the injected view model. onAttach injects the view model before super, so it is set by the time
 * onActivityCreated registers observers on its LiveData and calls onLoad to fill them. Save passes
 * the field text to updateSubdomain. A success shows a toast and goes back, and a failure shows
 * the error text as a toast.
 */
package com.syvalix.cincagent.more.ui.change_subdomain

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChangeSubdomainFragment : Fragment() {

    companion object {
        fun newInstance() = ChangeSubdomainFragment()
    }

    @Inject
    lateinit var viewModel: ChangeSubdomainViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.subdomain.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextInputLayout>(R.id.subdomain).editText?.setText(it)
        })

        viewModel.domain.observe(viewLifecycleOwner, Observer {
            // Prefixes a dot so the label reads as the suffix after the typed subdomain; for
            // example, "example.com" becomes ".example.com".
            requireView().findViewById<TextView>(R.id.domain_label).text = ".$it"
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            context?.let { ctx -> Toast.makeText(ctx, it, Toast.LENGTH_SHORT).show() }
        })

        viewModel.saveSucceeded.observe(viewLifecycleOwner, Observer {
            context?.let { ctx -> Toast.makeText(ctx, "Subdomain Changed", Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
        })

        requireView().findViewById<TextView>(R.id.save).setOnClickListener {
            // The text is sent as typed, with no trimming or checking done here.
            viewModel.updateSubdomain(requireView().findViewById<TextInputLayout>(R.id.subdomain).editText?.text.toString())
        }

        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            activity?.onBackPressed()
        }

        // Called after every observer above is registered, so the stored values reach the fields.
        viewModel.onLoad()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModel is set before any later lifecycle
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_subdomain, container, false)
    }
}
