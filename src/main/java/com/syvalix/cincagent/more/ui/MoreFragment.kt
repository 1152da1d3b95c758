/*
 * Builds the "More" screen: it inflates a fixed layout, looks up its rows by id on each access,
 * and wires click listeners that open other activities, an email chooser for feedback, or the
 * app's store listing. The injected MoreViewModel is set in onAttach, before super is called.
 * onActivityCreated then subscribes to the view model's LiveData streams (view state, account,
 * version, domains, personal info, errors) using the view lifecycle. onStart calls onLoad each
 * time the fragment starts, while loadPersonalInfo runs once per onActivityCreated, and a LOGOUT
 * view state opens the login screen.
 */
package com.syvalix.cincagent.more.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import analytics.EventParams
import com.syvalix.cincagent.R
import com.syvalix.cincagent.login.LoginActivity
import com.syvalix.cincagent.model.session.SessionManager
import com.syvalix.cincagent.more.HelpActivity
import com.syvalix.cincagent.more.LeadRoutingActivity
import com.syvalix.cincagent.more.PhoneOptionsActivity
import com.syvalix.cincagent.more.ProfileActivity
import com.syvalix.cincagent.more.SwitchDomainActivity
import com.syvalix.cincagent.more.model.PersonalInfo
import com.syvalix.core.account.MyAccount
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MoreFragment : Fragment() {
    companion object {
        fun newInstance() = MoreFragment()
    }

    /**
     * Each getter runs findViewById on every access and force-unwraps view, so these may only be
     * read while the view exists, between onCreateView and onDestroyView; any read outside that
     * window throws.
     */
    private val website get() = view!!.findViewById<MoreOptionRowTwoLine>(R.id.website)
    private val profile get() = view!!.findViewById<View>(R.id.profile)
    private val lead_routing get() = view!!.findViewById<View>(R.id.lead_routing)
    private val lead_routing_divider get() = view!!.findViewById<View>(R.id.lead_routing_divider)
    private val phone_options get() = view!!.findViewById<View>(R.id.phone_options)
    private val help get() = view!!.findViewById<View>(R.id.help)
    private val feedback get() = view!!.findViewById<View>(R.id.feedback)
    private val rateApp get() = view!!.findViewById<View>(R.id.rateApp)
    private val signout get() = view!!.findViewById<android.widget.TextView>(R.id.signout)
    private val app_version get() = view!!.findViewById<android.widget.TextView>(R.id.app_version)

    /**
     * Filled by AndroidSupportInjection in onAttach; reading it before then throws an
     * uninitialized-property error.
     */
    @Inject
    internal lateinit var viewModel: MoreViewModel

    /**
     * Tries the store app's market URI first; if no activity can handle it, the
     * ActivityNotFoundException sends the user to the store's web page instead. If activity is
     * null, both calls are skipped.
     */
    private fun openMarketPage(packageName: String) {
        try {
            activity?.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            )
        } catch (e: ActivityNotFoundException) {
            activity?.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            )
        }
    }

    /**
     * Returns true only when some installed activity resolves the send intent; the caller uses
     * false to show a no-email-client toast. The body starts with three blank lines, then the
     * model, OS and version lines.
     */
    private fun sendFeedbackEmail(
        to: String,
        pm: PackageManager,
        phoneModel: String,
        osVersion: String,
        appVersion: String
    ): Boolean {

        Intent(Intent.ACTION_SEND).run intent@{
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("android@vendor.example", to))
            putExtra(Intent.EXTRA_SUBJECT, "Android agent app feedback")
            val body = "\n\n\n$phoneModel\n$osVersion\n$appVersion"
            putExtra(Intent.EXTRA_TEXT, body)

            // Inside this run the receiver is the resolved ComponentName, so the chooser wraps
            // this@intent, the Intent itself, and the return exits sendFeedbackEmail directly.
            resolveActivity(pm)?.run {
                activity?.startActivity(Intent.createChooser(this@intent, "Send feedback..."))
                return true
            }
            return false
        }
    }

    private fun sendFeedback() {
        // Device details for the email body, e.g. "Android 13" plus the brand and model joined by
        // a space.
        val osVersion = "Android ${Build.VERSION.RELEASE}"
        val phoneModel = "${Build.BRAND} ${Build.MODEL}"
        val siteInfo = MyAccount.getInstance().getSiteInfo()
        // The recipient depends on the account's product type, compared ignoring case; a null site
        // info or product type falls to the second address.
        val to = if (siteInfo?.productType?.equals("smallteam", true) == true) {
            "agentsupport@product.example"
        } else {
            "support@product.example"
        }
        // If activity or its application is null, no email is attempted and no toast appears.
        // appVersion is force-unwrapped, so it must already hold a value when feedback is tapped.
        activity?.application?.packageManager?.run {
            if (!sendFeedbackEmail(
                    to,
                    this,
                    phoneModel,
                    osVersion,
                    viewModel.appVersion.value!!
                )
            ) {
                // no email clients
                Toast.makeText(
                    context,
                    "There are no email clients installed.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        EventParams()
            .put("button_press", "sendfeedback")
    }

    private fun showDomain(domain: String) {
        website.subtitle = domain
    }

    /**
     * One domain or none leaves nothing to switch to, so the row is greyed, disabled and its
     * disclosure hidden; two or more enable it. An empty list, which is also what a null value
     * becomes, takes the disabled branch.
     */
    private fun updateWebsiteOption(domains: List<String>) {
        context?.run domains@{
            if (domains.size <= 1) {
                website.iconColor = this@domains.getColor(R.color.grey_4)
                website.isEnabled = false
                website.disclosureHidden = true
            } else {
                website.iconColor = this@domains.getColor(R.color.cinc_active)
                website.isEnabled = true
                website.disclosureHidden = false
            }
        }
    }

    /**
     * Only security level 15 reveals the lead routing row; any other level leaves its visibility
     * unchanged, so this never hides a row that the permission check has shown.
     */
    private fun showLeadRoutingForLevel(securityLevel: Int) {
        if (securityLevel == 15) {
            lead_routing.visibility = View.VISIBLE
            lead_routing_divider.visibility = View.VISIBLE
        }
    }

    /**
     * Either this permission or the level check can reveal the row; neither path hides it.
     */
    private fun showLeadRoutingForPermission(personalInfo: PersonalInfo) {
        if (personalInfo.perm_ViewLeadRouting) {
            lead_routing.visibility = View.VISIBLE
            lead_routing_divider.visibility = View.VISIBLE
        }
    }

    /**
     * Only LOGOUT has an effect here; every other state is ignored.
     */
    private fun handleAction(viewState: MoreViewState) {
        when (viewState.state) {
            MoreLoadState.LOGOUT -> {
                startActivityForResult(Intent(activity, LoginActivity::class.java), 0)
            }
            else -> {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and do not pile up when onActivityCreated runs again.
        viewModel.viewState.observe(this.viewLifecycleOwner, Observer {
            handleAction(it)
        })
        viewModel.account.observe(this.viewLifecycleOwner, Observer {
            // A single account value fills the sign-out label with the name, sets the website
            // subtitle to the domain, and may reveal lead routing.
            signout.text = getString(R.string.more_signout, it.name)
            showDomain(domain = it.domain)
            showLeadRoutingForLevel(it.securityLevel)
        })
        viewModel.appVersion.observe(this.viewLifecycleOwner, Observer {
            app_version.text = getString(R.string.more_version, it)
        })
        viewModel.domains.observe(this.viewLifecycleOwner, Observer {
            updateWebsiteOption(it ?: emptyList())
        })
        viewModel.personalInfo.observe(this.viewLifecycleOwner, Observer {
            showLeadRoutingForPermission(it)
        })
        viewModel.errorMessage.observe(this.viewLifecycleOwner, Observer {
            context?.run {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        // Logout runs only on the Yes button; No, or cancelling the dialog, does nothing.
        signout.setOnClickListener {
            context?.run {
                AlertDialog.Builder(this).run {
                    setMessage("Are you sure you want to log out?")
                    setCancelable(true)
                    setPositiveButton("Yes") { _, _ -> viewModel.logout() }
                    setNegativeButton("No") { _, _ -> }
                    create().show()
                }
            }
        }

        website.setOnClickListener {
            val intent = Intent(context, SwitchDomainActivity::class.java)
            startActivity(intent)
        }

        profile.setOnClickListener {
            val intent = Intent(context, ProfileActivity::class.java)
            startActivity(intent)
        }

        lead_routing.setOnClickListener {
            val intent = Intent(context, LeadRoutingActivity::class.java)
            startActivity(intent)
        }

        // The phone options row is hidden unless the session is on the dialer; its listener below
        // is still set but cannot be tapped while the row is gone.
        if (!SessionManager.isOnDialer()) {
            phone_options.visibility = View.GONE
        }

        phone_options.setOnClickListener {
            val intent = Intent(context, PhoneOptionsActivity::class.java)
            startActivity(intent)
        }

        help.setOnClickListener {
            val intent = Intent(context, HelpActivity::class.java)
            startActivity(intent)
        }

        feedback.setOnClickListener {
            sendFeedback()
        }

        rateApp.setOnClickListener {
            // Uses this app's own package name, so the store opens this app's listing.
            openMarketPage(context?.packageName!!)
        }

        // Requested after the observers are attached, so the personalInfo result reaches
        // showLeadRoutingForPermission.
        viewModel.loadPersonalInfo()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModel is set before any later lifecycle
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so onLoad is called each time the screen
        // becomes visible again.
        viewModel.onLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
