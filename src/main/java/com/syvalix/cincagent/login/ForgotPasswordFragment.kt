/*
 * Runs a four-page forgot-password wizard in a ViewPager2 with swiping turned off, so pages change
 * only through the Next button and view-model results. This fragment is the listener for every
 * page: each page reports to the inner adapter, which forwards the call back here. A valid email
 * enables Next; Next on page 0 fetches domains, and the number returned picks a toast, the domain
 * page or the send-link page. Next on page 2 sends a recovery link, and a valid response moves to
 * the last page. Shared state (email, sendByEmail, currentDomain and the page references) lives
 * here and is pushed into pages when they are created or when it changes.
 */
package com.syvalix.cincagent.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.syvalix.cincagent.R
import com.syvalix.cincagent.login.model.Domain
import com.syvalix.cincagent.login.model.ForgotPasswordService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForgotPasswordFragment : Fragment(), LoginFlowListener, DomainSelectionListener, StatusListener, LoginEventListener {
    @Inject
    lateinit var forgotPasswordService: ForgotPasswordService

    private lateinit var viewModel: ForgotPasswordViewModel

    /**
     * Holds the last address page 0 reported as valid; it is not cleared when the text later
     * becomes invalid, only Next is disabled.
     */
    var email = ""
        private set

    /**
     * Delivery choice from page 2; it is passed to both send calls and sets page 3's starting
     * selection.
     */
    private var sendByEmail = true

    /**
     * Must be set before page 2 or 3 is created, because createFragment reads it; it is set by a
     * single-domain fetch result or by page 1's selection.
     */
    lateinit var currentDomain: Domain

    /**
     * Assigned only when the adapter creates page 2, so callers check isInitialized first; a
     * recreated page replaces the reference.
     */
    lateinit var sendLinkFragment: SendLinkFragment

    lateinit var linkSentFragment: LinkSentFragment

    companion object {
        fun create(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }

    /**
     * The colour changes only while a context is attached, but the enabled flag is always cleared;
     * requireView throws if there is no view.
     */
    private fun disableNextButton() {
        context?.let {
            requireView().findViewById<TextView>(R.id.nextButton)
                .setTextColor(ContextCompat.getColor(it, R.color.cinc_grey))
        }
        requireView().findViewById<TextView>(R.id.nextButton)
            .isEnabled = false
    }

    private fun enableNextButton() {
        context?.let {
            requireView().findViewById<TextView>(R.id.nextButton)
                .setTextColor(ContextCompat.getColor(it, R.color.cinc_active))
        }
        requireView().findViewById<TextView>(R.id.nextButton)
            .isEnabled = true
    }

    private fun showEmailNotFoundToast() {
        context?.let { ctx ->
            Toast.makeText(ctx, R.string.email_not_found_toast, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Page 0 reports each valid address; the latest one is stored and Next is enabled.
     */
    override fun onMessage(email: String) {
        this.email = email
        enableNextButton()
    }

    override fun onDismiss() {
        disableNextButton()
    }

    /**
     * Page 2 reports the delivery choice; once page 3 exists it shows the prompt for the other
     * channel, so choosing email shows the phone prompt. Next is then enabled so page 2 can send.
     */
    override fun onStatusChanged(byEmail: Boolean) {
        sendByEmail = byEmail
        if (::linkSentFragment.isInitialized) {
            if (sendByEmail) {
                linkSentFragment.showPhonePrompt()
            } else {
                linkSentFragment.showEmailPrompt()
            }
        }
        enableNextButton()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so forgotPasswordService is set before
        // onActivityCreated passes it to the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so fetched domains and responses survive
        // configuration changes; the service is set again on each pass.
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        viewModel.setService(forgotPasswordService)

        // The same fragment fills all four listener slots, and the adapter relays each page
        // callback to it.
        val pagerAdapter = FlowPagerAdapter(this, this, this, this, this)
        requireView().findViewById<ViewPager2>(R.id.pager).apply {
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

        // Next stays off until page 0 reports a valid address.
        disableNextButton()

        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener {
            // The action depends on the visible page: page 0 fetches domains for email, page 1
            // moves on after a domain was picked, and page 2 sends the link. Page 3 hides Next, so
            // it has no case here.
            when (requireView().findViewById<ViewPager2>(R.id.pager).currentItem) {
                0 -> {
                    viewModel.fetchDomains(email)
                }
                1 -> {
                    requireView().findViewById<ViewPager2>(R.id.pager).apply {
                        currentItem = this.currentItem + 1
                    }
                    // On page 2 Next waits for onStatusChanged to report a send option.
                    disableNextButton()
                }
                2 -> {
                    viewModel.sendPhoneRecoveryLink(currentDomain, sendByEmail)
                }
            }
        }

        // The domain count decides the route. With none, a toast shows and page 0 stays. With
        // exactly one, it becomes currentDomain and the pager skips to page 2. With two or more,
        // for example [a, b], the pager goes to page 1, whose fragment reads those two domains
        // from this same LiveData.
        viewModel.getDomainsLiveData().observe(viewLifecycleOwner, Observer { domains ->
            when (domains.size) {
                0 -> showEmailNotFoundToast()
                1 -> {
                    requireView().findViewById<TextView>(R.id.title).text =
                        getString(R.string.send_link_title)
                    // Set before switching pages, because creating page 2 reads currentDomain.
                    currentDomain = domains[0]
                    requireView().findViewById<ViewPager2>(R.id.pager).apply {
                        currentItem = 2
                    }
                    disableNextButton()
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.title).text =
                        getString(R.string.select_domain_title)
                    requireView().findViewById<ViewPager2>(R.id.pager).apply {
                        currentItem = 1
                    }
                    // Stays disabled until page 1 reports a domain through onDomainSelected.
                    disableNextButton()
                }
            }
        })

        viewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer { message ->
            if (message.isNotEmpty()){
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    .show()
            }
        })

        // A valid send from page 2 moves to page 3, hides Next and relabels Cancel, which still
        // finishes the activity. An invalid response shows its message and stays on page 2.
        viewModel.getPhoneRecoveryLiveData().observe(viewLifecycleOwner, Observer { response ->
            context?.let {
                if (response.isValid){
                    requireView().findViewById<ViewPager2>(R.id.pager).apply {
                        currentItem = 3
                    }
                    requireView().findViewById<TextView>(R.id.nextButton).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.cancelButton).text = getString(R.string.done)
                } else{
                    Toast.makeText(it, response.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })

        // Answers resends started on page 3 through onLoginEvent; success only shows a toast and
        // the page does not change.
        viewModel.getEmailRecoveryLiveData().observe(viewLifecycleOwner, Observer { response ->
            context?.let {
                if (response.isValid){
                    Toast.makeText(it, "Link was resent.", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(it, response.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    /**
     * Page 1 reports the picked domain, which becomes currentDomain and is pushed into pages 2 and
     * 3 if they already exist, so they hold the new choice.
     */
    override fun onDomainSelected(domain: Domain) {
        currentDomain = domain
        // Page 1 can also be created while the pager passes it on the way to page 2, whose Next
        // waits for onStatusChanged.
        if (requireView().findViewById<ViewPager2>(R.id.pager).currentItem == 1) {
            enableNextButton()
        }

        if (::sendLinkFragment.isInitialized) {
            sendLinkFragment.domain = currentDomain
        }
        if (::linkSentFragment.isInitialized) {
            linkSentFragment.domain = currentDomain
        }
    }

    /**
     * Page 3's resend request reuses the stored domain and delivery choice.
     */
    override fun onLoginEvent() {
        viewModel.sendEmailRecoveryLink(currentDomain, sendByEmail)
    }

    /**
     * As an inner class it can read viewModel, currentDomain and sendByEmail and assign the page
     * fields of the outer fragment. It registers itself, not the fragment, as each page's listener
     * and relays every callback to the matching constructor argument.
     */
    private inner class FlowPagerAdapter(fragment: Fragment,
                                         private val emailListener: LoginFlowListener,
                                         private val domainListener: DomainSelectionListener,
                                         private val sendOptionListener: StatusListener,
                                         private val resendLinkListener: LoginEventListener): FragmentStateAdapter(fragment),
        LoginFlowListener, DomainSelectionListener, StatusListener, LoginEventListener {
        /**
         * These page indices match the cases in the Next handler and the observers: 0 is email, 1
         * is domains, 2 is send link and 3 is link sent.
         */
        override fun getItemCount() = 4

        // Pages: 0 email entry, 1 domain selection, 2 send link, 3 link sent
        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            when(position) {
                0 -> {
                    fragment = EnterEmailFragment.create().apply {
                        setListener(this@FlowPagerAdapter)
                    }
                }
                1 -> {
                    fragment = SelectDomainFragment.newInstance().apply {
                        // Takes the fetch result held at creation time; a page built while the
                        // pager passes toward page 2 gets the single-domain list.
                        this.addDomains(viewModel.getDomainsLiveData().value)
                        setDomainListener(this@FlowPagerAdapter)
                    }
                }
                2 -> {
                    sendLinkFragment = SendLinkFragment.newInstance()
                    // Both routes to page 2 set currentDomain before switching, so it is available
                    // here.
                    sendLinkFragment.domain = currentDomain
                    sendLinkFragment.setSendOptionListener(this@FlowPagerAdapter)
                    fragment = sendLinkFragment
                }
                3 -> {
                    linkSentFragment = LinkSentFragment.newInstance()
                    linkSentFragment.domain = currentDomain
                    // Starts page 3 with the choice made on page 2, which keeps the prompts in
                    // step with later onStatusChanged calls.
                    linkSentFragment.onSelectionChanged(sendByEmail)
                    linkSentFragment.resendOptionsListener = this@FlowPagerAdapter
                    fragment = linkSentFragment
                }
                else -> {
                    fragment = EnterEmailFragment.create()
                }
            }
            return fragment
        }

        override fun onMessage(email: String) {
            emailListener.onMessage(email)
        }

        override fun onDismiss() {
            emailListener.onDismiss()
        }

        override fun onStatusChanged(byEmail: Boolean) {
            sendOptionListener.onStatusChanged(byEmail)
        }

        override fun onDomainSelected(domain: Domain) {
            domainListener.onDomainSelected(domain)
        }

        override fun onLoginEvent() {
            resendLinkListener.onLoginEvent()
        }
    }
}
