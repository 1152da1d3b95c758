/*
 * Shows the profile menu: rows that open the edit-info, change-password and change-subdomain
 * screens, a back button, and a subdomain row whose subtitle comes from ProfileViewModel. The view
 * model is injected during onAttach, the listeners and observers are wired once the activity
 * exists, and onStart asks the view model to fetch the data. Observers are bound to
 * viewLifecycleOwner, so they stop receiving updates when the view is destroyed; errors surface as
 * short toasts.
 */
package com.syvalix.cincagent.more.ui.profile

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ChangePasswordActivity
import com.syvalix.cincagent.more.ChangeSubdomainActivity
import com.syvalix.cincagent.more.EditPersonalInfoActivity
import com.syvalix.cincagent.more.ui.MoreOptionRow
import com.syvalix.cincagent.more.ui.MoreOptionRowTwoLine
import javax.inject.Inject

class ProfileFragment : Fragment() {
    @Inject
    lateinit var viewModel: ProfileViewModel
    
    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Injection runs before super.onAttach so the lateinit viewModel is set before any later
     * lifecycle callback reads it; reading it uninjected would throw.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        requireView().findViewById<MoreOptionRow>(R.id.editPersonalInfoRow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                val intent = Intent(context, EditPersonalInfoActivity::class.java)
                startActivity(intent)
            }
        })

        requireView().findViewById<MoreOptionRow>(R.id.changePasswordRow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                val intent = Intent(context, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
        })

        requireView().findViewById<MoreOptionRowTwoLine>(R.id.subdomainRow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                val intent = Intent(context, ChangeSubdomainActivity::class.java)
                startActivity(intent)
            }
        })

        viewModel.domainLabel.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(domain: String) {
                // The row is looked up through requireView on each update, so the subtitle is
                // written to the current view instance.
                requireView().findViewById<MoreOptionRowTwoLine>(R.id.subdomainRow).subtitle = domain
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(message: String) {
                // The check skips the toast when the fragment is no longer attached to a context.
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

        })

        requireView().findViewById<TextView>(R.id.profileBackButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                getActivity()?.onBackPressed()
            }
        })
    }

    /**
     * Fetching in onStart rather than once means the subtitle is refreshed each time the fragment
     * becomes visible again, for example after returning from the change-subdomain screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onLoad()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
