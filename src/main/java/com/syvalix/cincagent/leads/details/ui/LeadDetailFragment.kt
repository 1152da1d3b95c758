/*
 * Shows one lead's details screen and lets the user act on that lead. On each resume it fetches
 * the lead by its mdid through LocationService, merges the JSON into currLead, stores a row in the
 * local database through the view model, and then redraws every section with setupDetails. The
 * agent, partner, listing-agent and pipeline spinners send a change to the server as soon as the
 * user picks a value, and on error they go back to the selection they had. Row taps either open a
 * subsection activity that gets the lead as the "lead" extra, or show dialogs for calling,
 * texting, emailing, copying and marking phone or email validity. A one-time "leadAction" argument
 * can start one of these flows once the lead has a phone or email, and the argument is then
 * cleared. The loading flag stops a new fetch from starting while one is pending, and onStop
 * cancels pending requests and clears that flag.
 */
package com.syvalix.cincagent.leads.details.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.ClipboardManager
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvalix.cincagent.R
import com.syvalix.cincagent.SplashActivity
import com.syvalix.cincagent.calendar.model.Appointment
import com.syvalix.cincagent.calendar.model.AppointmentRequest
import com.syvalix.cincagent.dialer.DialerPlusActivity
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity
import com.syvalix.cincagent.leads.details.AppointmentRequestActivity
import com.syvalix.cincagent.leads.details.AppointmentsActivity
import com.syvalix.cincagent.leads.details.AutoTracksActivity
import com.syvalix.cincagent.leads.details.CustomFieldsActivity
import com.syvalix.cincagent.leads.details.DripCampaignActivity
import com.syvalix.cincagent.leads.details.EditReminderActivity
import com.syvalix.cincagent.leads.details.HistoryActivity
import com.syvalix.cincagent.leads.details.LabelsActivity
import com.syvalix.cincagent.leads.details.LeadDetailActivity
import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity
import com.syvalix.cincagent.leads.details.LongFormsActivity
import com.syvalix.cincagent.leads.details.MoreActivity
import com.syvalix.cincagent.leads.details.NoteDetailActivityActivity
import com.syvalix.cincagent.leads.details.NotesActivity
import com.syvalix.cincagent.leads.details.PlansActivity
import com.syvalix.cincagent.leads.details.PropertyHistoryActivity
import com.syvalix.cincagent.leads.details.ReminderActivity
import com.syvalix.cincagent.leads.details.StatsActivity
import com.syvalix.cincagent.leads.details.model.LeadDetailViewModel
import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity
import com.syvalix.cincagent.leads.model.CincLeads
import com.syvalix.cincagent.leads.model.Lead
import com.syvalix.cincagent.leads.model.LeadUpdateEvent
import com.syvalix.cincagent.leads.model.Note
import com.syvalix.cincagent.model.Pipelines
import com.syvalix.cincagent.model.agent.CincUsers
import com.syvalix.cincagent.model.db.LeadType
import com.syvalix.cincagent.model.db.PhoneType
import com.syvalix.cincagent.model.label.LabelRepository
import com.syvalix.cincagent.model.label.Label
import com.syvalix.cincagent.model.lead.ActiveLeadStore
import com.syvalix.cincagent.model.session.SessionManager
import com.syvalix.cincagent.utilities.FormatUtils
import com.syvalix.cincagent.utilities.CallFragment
import com.syvalix.cincagent.utilities.LocationService
import com.syvalix.cincagent.utilities.ConversationStarter
import com.syvalix.core.account.MyAccount
import com.syvalix.nucleus.utils.Iterables
import com.syvalix.tardigrade.views.DisclosureDrawableTitleDetailVG
import com.syvalix.tardigrade.views.DisclosureIconTitleDetailVG
import com.syvalix.tardigrade.views.DisclosureIconTitleVG
import com.syvalix.tardigrade.views.DisclosureTitleVG
import com.syvalix.tardigrade.views.IconTitleSubtitleVG
import com.syvalix.tardigrade.views.TitleDetailVG
import com.syvalix.tardigrade.views.TitleSingleSpinnerVG
import com.syvalix.videomessaging.VideoMessageActivity
import com.syvalix.videomessaging.upload.model.network.VideoMessageService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.joanzapata.iconify.widget.IconTextView
import analytics.AnalyticsEvent
import analytics.AnalyticsReporter
import analytics.AnalyticsTracker
import analytics.EventParams
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

/**
 * A Fragment hosting a CallFragment child in R.id.callFragment, which device calls go through. All
 * state lives in the fields below and is rebuilt from currLead each time setupDetails runs.
 */
@Suppress("MemberVisibilityCanBePrivate")
class LeadDetailFragment : Fragment() {
    companion object {
        /**
         * Used for every subsection, reminder and note launch. onActivityResult only handles
         * LABELS_REQUEST_CODE, so results sent under this code go straight to super.
         */
        private const val SUBSECTION_REQUEST_CODE = 0
        /**
         * The only request code whose result this fragment reads: a RESULT_OK reply from
         * LabelsActivity carrying an updated lead.
         */
        private const val LABELS_REQUEST_CODE = 9467
        /**
         * onRequestPermissionsResult places a call for currLead when a result under this code has
         * its first permission granted.
         */
        private const val MY_PERMISSIONS_REQUEST_CALL_PHONE = 1

        /**
         * Sets no linking flag, so both "pushnotification" and "hotlink" read false in onCreate. A
         * Kotlin call with exactly two arguments resolves to this overload, not to the one below
         * with its default parameter.
         */
        fun newInstance(mdid: String?, action: String?): LeadDetailFragment {
            return LeadDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("leadMDID", mdid)
                    putString("leadAction", action)
                }
            }
        }

        @JvmStatic
        fun newInstance(mdid: String?, action: String?, linkingType: LeadDetailActivity.LinkingType? = null): LeadDetailFragment {
            return LeadDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("leadMDID", mdid)
                    putString("leadAction", action)

                    when (linkingType) {
                        LeadDetailActivity.LinkingType.PushNotification -> putBoolean("pushnotification", true)
                        LeadDetailActivity.LinkingType.HotLink -> putBoolean("hotlink", true)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The ordinals of these values serve as request codes: DEFAULT is 0, APPOINTMENT_REQUEST is 1
     * and APPOINTMENT_SET is 2. onActivityResult matches none of them, so those results go to
     * super.
     */
    private enum class RequestCode {
        DEFAULT,
        APPOINTMENT_REQUEST,
        APPOINTMENT_SET
    }

    /**
     * Set to the host activity in onCreate. Many methods read it with !!, so they must not run
     * before onCreate or after the activity is gone.
     */
    private var mContext: Context? = null
    /**
     * Never null once onCreate has run. It is replaced by the "lead" argument, filled in place by
     * each fetch response, or swapped for the lead returned from LabelsActivity.
     */
    private var currLead: Lead? = null
    /**
     * Read from the "leadMDID" argument. It is the key for every fetch and is the mdid handed to
     * VideoMessageActivity.
     */
    private var currLeadMdid: String? = null
    /**
     * Set by setLoading and cleared when a fetch succeeds, fails with a status other than 401, or
     * the fragment stops. While it is true, fetchDetails returns at once and setupSearchingFor
     * shows the loading text.
     */
    private var loading = false
    /**
     * Each spinner setup stores its starting position here. setupAgent, setupPartner and
     * setupListingAgent each overwrite this single field. setupDetails calls them in that order,
     * so afterwards it holds the listing agent's position.
     */
    private var previousAgentPosition = 0
    /**
     * Filled by AndroidSupportInjection in onAttach.
     */
    @Inject
    lateinit var activeLeadRepository: ActiveLeadStore

    /**
     * Starts as true. The push-notification and hot-link paths in onCreate also set it to true.
     */
    var shouldUpdateTitle = true

    /**
     * Looked up in onViewCreated. makeDeviceCall dereferences it with !!, so the inflated layout
     * must hold that child fragment.
     */
    private var callFragment: CallFragment? = null

    /**
     * Created in onActivityCreated. cacheLead uses it only from the fetch callback, which starts
     * in onResume, so by then it is set.
     */
    private lateinit var viewModel: LeadDetailViewModel

    @JvmField
    @Inject
    var analytics: AnalyticsTracker? = null

    @Inject
    lateinit var firebaseTracker: AnalyticsReporter

    @Inject
    lateinit var videoMessageService: VideoMessageService

    /**
     * Injection runs before super.onAttach, so the injected fields are filled before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the activity as the context for dialogs, adapters and LocationService calls.
        mContext = activity
        // Save any relevant data from arguments
        if (arguments != null) {
            // newInstance never writes "lead", so for fragments made through it this is null and
            // the default Lead below is used until the first fetch fills it.
            currLead = arguments?.getParcelable("lead")
            currLeadMdid = arguments?.getString("leadMDID")
            if (arguments!!.getBoolean("pushnotification")) {
                shouldUpdateTitle = true
            } else if (arguments!!.getBoolean("hotlink")) {
                shouldUpdateTitle = true
            }
        }
        // Detect lack of lead
        if (currLead == null)
            // A default Lead lets the many currLead!! reads that run before the first response go
            // ahead without throwing.
            currLead = Lead()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lead_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any call path is triggered, including one started by handleLeadAction at
        // the end of this method.
        callFragment = childFragmentManager.findFragmentById(R.id.callFragment) as CallFragment?
        // Set click listeners
        view.findViewById<View>(R.id.leadSendApp).setOnClickListener { sendEttaApp() }
        view.findViewById<View>(R.id.leadMore).setOnClickListener { showMore() }
        view.findViewById<View>(R.id.leadCustomFields).setOnClickListener { showCustomFields() }
        view.findViewById<View>(R.id.leadLongForms).setOnClickListener { showLongForms() }
        view.findViewById<View>(R.id.leadHistory).setOnClickListener { showActivity() }
        view.findViewById<View>(R.id.leadNotes).setOnClickListener { showNotes() }
        view.findViewById<View>(R.id.leadReminders).setOnClickListener { showReminders() }
        view.findViewById<View>(R.id.leadStats).setOnClickListener { showStats() }
        view.findViewById<View>(R.id.leadDrips).setOnClickListener { showDrips() }
        view.findViewById<View>(R.id.leadAppointments).setOnClickListener { showAppointments() }
        view.findViewById<View>(R.id.autoTracks).setOnClickListener { showAutoTracks() }
        view.findViewById<View>(R.id.leadPlans).setOnClickListener { showPlans() }
        view.findViewById<View>(R.id.leadProperties).setOnClickListener { showProperties(false) }
        // Item 0 sets both buyer and seller, item 1 sets buyer only, and item 2 sets seller only.
        // The local flags change and the badges are redrawn only after the server accepts the
        // update; a failure shows a toast with the friendly message.
        view.findViewById<View>(R.id.leadType).setOnClickListener {
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle("Lead Type")
            builder.setItems(arrayOf("Buyer & Seller", "Buyer", "Seller")
            ) { _: DialogInterface?, index: Int ->
                val buyer = index == 0 || index == 1
                val seller = index == 0 || index == 2
                LocationService.getInstance().updateLeadType(currLead, buyer, seller, mContext, Response.Listener {
                    currLead!!.buyerLead = buyer
                    currLead!!.sellerLead = seller
                    setupHeader()
                }, LocationService.ErrorHandler { friendly: String, _: String? ->
                    FormatUtils.showShortToast("Failed to update lead type: \n$friendly", mContext)
                })
            }
            builder.create()
            builder.show()
        }

        // These three buttons sit outside the subsection rows: saved search, new note and the
        // contact-action picker.
        view.findViewById<View>(R.id.searchingFor).setOnClickListener { showSavedSearch() }
        view.findViewById<View>(R.id.addNoteButton).setOnClickListener { addNotePressed() }
        view.findViewById<View>(R.id.contactLeadButton).setOnClickListener { contactLeadPressed() }
        // Handle any immediate actions
        handleLeadAction()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(LeadDetailViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any subsection or dialer activity, so
        // edits made there show up without a result being read.
        fetchDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The labels screen sends the changed lead back as the "lead" extra. data!! assumes every
        // RESULT_OK reply under this code carries an intent, and a null lead extra leaves the
        // screen unchanged.
        if (LABELS_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            val updatedLead: Lead? = data!!.getParcelableExtra("lead")
            if (updatedLead != null) {
                currLead = updatedLead
                setupDetails()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
        // Each cancel is keyed by context. Clearing loading after the lead-details cancel lets the
        // next onResume start a new fetch, because a cancelled request may never reach the
        // callbacks that would clear it.
        LocationService.getInstance().cancelContactVerification(context)
        LocationService.getInstance().cancelLeadDetails(context)
        loading = false
        LocationService.getInstance().cancelPipeline(context)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // An empty grantResults means the request was cancelled, and then no call is placed.
            makeCall(currLead)
        }
    }

    // Other Functions
    private fun handleLeadAction() {
        // Only runs when the lead has a phone or an email and a "leadAction" argument exists. Only
        // "call" is matched ignoring case; the other actions must match exactly. An empty string,
        // which is what the argument is set to after a run, matches no branch.
        if (currLead != null && (currLead!!.phone.isNotEmpty() || currLead!!.email.isNotEmpty()) && arguments != null && arguments!!.containsKey("leadAction")) {
            val action = arguments!!.getString("leadAction")
            if (action != null) {
                when {
                    action.equals("call", ignoreCase = true) -> makeCall(currLead)
                    action == "message" -> showMessageOptions()
                    action == "history" -> showActivity()
                    action == "properties" -> showProperties(true)
                    action == "notes" -> showNotes()
                    action == "plans" -> showPlans()
                    action == "reminders" -> showReminders()
                    action == "contact" -> showContactOptions()
                }
                // Clear it out so it doesn't happen again
                arguments!!.putString("leadAction", "")
            }
        }
    }

    /**
     * Flow: setLoading turns the spinner on, the request runs, and the success callback merges the
     * response, caches it, clears loading, redraws, runs any pending action, notifies listeners
     * and stops the spinner.
     */
    private fun fetchDetails() {
        // Stops a pull-to-refresh or a second resume from starting a second request while one is
        // pending.
        if (loading) return
        setLoading()
        LocationService.getInstance().fetchLeadDetails(
            currLeadMdid, activity, Response.Listener { response: JSONObject? ->
                if (currLead == null) currLead = Lead()
                // update merges the JSON into the existing object, so the same instance that other
                // code already holds is changed rather than replaced.
                currLead!!.update(response)
                // The view model must exist by now; it is created in onActivityCreated, which runs
                // before onResume.
                cacheLead(currLead)
                // Must be cleared before setupDetails, or setupSearchingFor would show the loading
                // text instead of the fetched description.
                loading = false
                setupDetails()
                // Runs after the redraw so a pending action sees the fetched phone and email; the
                // empty-phone-and-email guard in handleLeadAction usually blocks it before this
                // point.
                handleLeadAction()
                // Pushes the refreshed lead to the shared lead list and posts a LeadUpdateEvent on
                // the default EventBus so other screens can redraw it.
                CincLeads.getInstance().updateLead(currLead)
                EventBus.getDefault().post(LeadUpdateEvent(currLead))
                requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = false
                setTitle()
            }, Response.ErrorListener { error: VolleyError? ->
                if (error?.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (isAdded) {
                        val intent = Intent(context, SplashActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    loading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = false
                }
            })
    }

    private fun addToContacts() {
        // Opens the system contact-insert screen prefilled with the lead's email, address, phone
        // and full name, with a fixed company string. Nothing is saved until the user confirms
        // there.
        val contacts = Intent(
            ContactsContract.Intents.Insert.ACTION
        )
        contacts.type = ContactsContract.RawContacts.CONTENT_TYPE
        contacts
            .putExtra(ContactsContract.Intents.Insert.EMAIL, currLead!!.email)
            .putExtra(ContactsContract.Intents.Insert.COMPANY, "Cinc Lead")
            .putExtra(ContactsContract.Intents.Insert.POSTAL, currLead!!.address)
            .putExtra(ContactsContract.Intents.Insert.PHONE, currLead!!.phone)
            .putExtra(
                ContactsContract.Intents.Insert.NAME, currLead!!.fullName())
        startActivity(contacts)
    }

    /**
     * Each call registers an observer on the view model's lead list. On its first emission the lead is
     * matched by its phone, then by its home phone. A match updates the stored row; otherwise a
     * new row is inserted. Either way the row stores the main phone as a cell phone.
     */
    private fun cacheLead(lead: Lead?) {
        // Clearing earlier observers first means repeated fetches never stack up several pending
        // cache writes for the same fragment.
        viewModel.leads.removeObservers(this)
        viewModel.leads.observe(this, Observer { leads ->
            viewModel.leads.removeObservers(this@LeadDetailFragment)
            if (lead != null) {
                // Matching stops at the first hit: the main phone is tried against every stored
                // row before the home phone is tried at all.
                var matchingLead = leads.firstOrNull { it.matchesPhoneNumber(lead.phone) }

                if (matchingLead == null) {
                    matchingLead = leads.firstOrNull { it.matchesPhoneNumber(lead.homePhone) }
                }

                if (matchingLead != null) {
                    // buyerLead wins, so a lead that is both buyer and seller is stored as BUYER,
                    // and one that is neither is stored as SELLER.
                    val leadType = if (lead.buyerLead) LeadType.BUYER else LeadType.SELLER

                    // The row passed to update is built from the fetched lead, not from
                    // matchingLead; the match only decides between update and insert.
                    viewModel.update(com.syvalix.cincagent.model.db.Lead(lead.firstName, lead.lastName, lead.phone, PhoneType.CELL_PHONE, leadType))
                } else {
                    val leadType = if (lead.buyerLead) LeadType.BUYER else LeadType.SELLER

                    viewModel.insert(com.syvalix.cincagent.model.db.Lead(lead.firstName, lead.lastName, lead.phone, PhoneType.CELL_PHONE, leadType))
                }
            }
        })
    }

    private fun setTitle() {
        if (activity == null)
            return

        // Since support fragments are not instances of the Activity Class,
        // their title is controlled from the activity. This function will
        // handle updating the title.
        val fm = activity!!.supportFragmentManager
        // The title belongs to the container fragment in lead_detail_container; if that fragment
        // is absent (a lead opened alone, as from a notification), nothing changes.
        val f = fm.findFragmentById(R.id.lead_detail_container) as? LeadDetailContainerFragment
        // The safe cast gives null when the fragment in that container is of another type, so that
        // case is also skipped.
        f?.setTitle()
    }

    // UI Functions
    private fun setupDetails() {
        // General App Sections
        setupSource()
        setupHeader()
        setupLabels()
        setupSearchingFor()
        setupPipeline()
        setupAgent()
        setupPartner()
        setupListingAgent()
        setupContactInfo()
        setupActivity()
        setupNotes()
        setupReminders()
        setupAutoTracks()
        setupProperties()
        setupSecondaryContact()
        setupLongForms()
    }

    private fun setLoading() {
        // The refresh listener is removed while the spinner is turned on and then installed again.
        // A later pull calls fetchDetails, which returns while loading is true.
        loading = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).setOnRefreshListener(null)
        requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).setOnRefreshListener { fetchDetails() }
    }

    private fun setupHeader() {
        // A null name part is concatenated as the text "null" by Kotlin string templates.
        val name = currLead!!.firstName + " " + currLead!!.lastName // Handle lead name view
        requireView().findViewById<TextView>(R.id.leadName).text = name

        // Lender sites hide both the messenger icon and the send-app button. Otherwise
        // hasHousesDotNet shows the icon and hides the button, and any other lead shows the button
        // instead.
        if (MyAccount.getInstance().siteInfo.getIsLenderSite()) {
            requireView().findViewById<ImageView>(R.id.leadEttaMessengerIcon).visibility = View.GONE
            requireView().findViewById<View>(R.id.leadSendApp).visibility = View.GONE
        } else if (currLead!!.hasHousesDotNet) { // Decide between the lead account status Views
            requireView().findViewById<ImageView>(R.id.leadEttaMessengerIcon).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.leadSendApp).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.leadEttaMessengerIcon).visibility = View.GONE
            requireView().findViewById<View>(R.id.leadSendApp).visibility = View.VISIBLE
        }

        if (!currLead!!.sellerLead) { // Handle the highlighting for lead Types
            requireView().findViewById<TextView>(R.id.sellerIndicator).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.sellerIndicator).visibility = View.VISIBLE
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 15f
            // The badge fill is set only while attached; otherwise the badge is drawn with the
            // drawable's default fill, keeping its rounded shape.
            if (isAdded && activity != null) {
                gradientDrawable.setColor(ContextCompat.getColor(activity!!,R.color.cinc_money_green_light))
            }
            requireView().findViewById<TextView>(R.id.sellerIndicator).setBackground(gradientDrawable)
        }

        if (!currLead!!.buyerLead) {
            requireView().findViewById<TextView>(R.id.leadBuyer).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.leadBuyer).visibility = View.VISIBLE
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 15f
            if (isAdded && activity != null) {
                gradientDrawable.setColor(ContextCompat.getColor(activity!!,R.color.cinc_yellow_light))
            }
            requireView().findViewById<TextView>(R.id.leadBuyer).setBackground(gradientDrawable)
        }

        // The "undefined" badge shows only when the lead is neither buyer nor seller, so exactly
        // one of the three badge states ends up telling the type.
        if (currLead!!.buyerLead || currLead!!.sellerLead) {
            requireView().findViewById<TextView>(R.id.leadUndefined).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.leadUndefined).visibility = View.VISIBLE
        }
    }

    private fun setupLabels() {
        // Removing all children first keeps repeated calls, such as after each fetch or a labels
        // result, from piling up duplicate chips.
        requireView().findViewById<View>(R.id.PlainLeadLabelsIndicator).let {
            (it as LinearLayout).removeAllViews()
        }

        val labels = mutableListOf<Label>()

        for (ldid in currLead!!.labels) {
            // Label ids with no match in LabelRepository are skipped, so a lead can show fewer
            // chips than it has ids.
            val label = LabelRepository.findLabelByLdid(ldid)
            if (label != null)
                labels.add(label)
        }

        // resources throws when the fragment is not attached, so sizing stops here in that case.
        if (!isAdded) {
            return
        }

        // Chip size in dp turned into pixels: at a density of 2.0 this gives 104 by 32 pixels.
        val pixelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics).toInt()
        val pixelHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

        val labelLayoutParams = LinearLayout.LayoutParams(pixelWidth, pixelHeight)
        // The right margin is 8 raw pixels, not dp, so the gap between chips shrinks as screen
        // density grows.
        labelLayoutParams.setMargins(0, 0, 8, 0)
        labelLayoutParams.gravity = Gravity.CENTER_VERTICAL
        // Weight 1 on each chip shares any spare width in the row equally among them.
        labelLayoutParams.weight = 1f

        for (label in labels) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = 45f
            drawable.setStroke(1, Color.DKGRAY)

            // labelColor is stored without the leading '#': "FF8800" becomes "#FF8800".
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            if (label.labelColor.isNotEmpty()) {
                drawable.setColor(Color.parseColor("#" + label.labelColor))
            } else {
                drawable.setColor(Color.WHITE)
            }

            val textView = TextView(mContext as Context)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.setPadding(0, 0, 0, 0)
            textView.gravity = Gravity.CENTER
            textView.background = drawable
            textView.layoutParams = labelLayoutParams
            textView.id = View.generateViewId()

            val color: Int = if (label.labelColor.isNotEmpty()) Color.parseColor("#" + label.labelColor) else Color.WHITE
            // The text color is derived from the chip's fill, white when labelColor is empty, so
            // the text stays readable on it.
            val optimalColor = FormatUtils.getContrastColor(color)

            textView.textSize = 12f
            textView.setTextColor(optimalColor)

            var labelText: String = label.labelName

            // Names longer than 7 characters are cut to their first 6: "Investor" has 8 and shows
            // "Invest", while a 7-character name shows in full.
            if (label.labelName.length > 7) {
                labelText = label.labelName.substring(0, 6)
            }

            textView.text = labelText
            requireView().findViewById<LinearLayout>(R.id.PlainLeadLabelsIndicator).addView(textView)
        }

        // in case there are no labels
        if (labels.isEmpty()) {
            if (!isAdded) {
                return
            }
            val noLabelsWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, resources.displayMetrics).toInt()

            val noLabelsParams = LinearLayout.LayoutParams(noLabelsWidth, pixelHeight)
            noLabelsParams.gravity = Gravity.CENTER_VERTICAL

            val noLabelsView = TextView(mContext as Context)
            noLabelsView.layoutParams = noLabelsParams
            noLabelsView.textSize = 12f
            noLabelsView.setText(R.string.no_labels)
            noLabelsView.gravity = Gravity.CENTER
            noLabelsView.id = View.generateViewId()

            requireView().findViewById<LinearLayout>(R.id.PlainLeadLabelsIndicator).addView(noLabelsView)
        }

        val params = LinearLayout.LayoutParams(pixelHeight, pixelHeight)
        params.setMargins(8, 8, 8, 16)

        val drawable = GradientDrawable()
        drawable.cornerRadius = 45f
        drawable.setStroke(1, Color.DKGRAY)
        drawable.setColor(ContextCompat.getColor(mContext!!, R.color.cinc_stone_grey_light))

        // Both the row and its edit icon open the labels screen, whose result comes back through
        // onActivityResult.
        requireView().findViewById<LinearLayout>(R.id.PlainLeadLabels).setOnClickListener {
            labelsClicked()
        }

        requireView().findViewById<IconTextView>(R.id.labelsEditButton).setOnClickListener {
            labelsClicked()
        }
    }

    private fun setupSearchingFor() {
        val sb = StringBuilder()
        // Ensure properties are displayed properly
        if (currLead!!.buyerLead) {
            if (currLead!!.ssCount > 0) {
                sb.append(currLead!!.searchDescription)
            } else {
                sb.append("No saved searches.")
            }
        } else if (currLead!!.sellerLead) {
            if (currLead!!.searchDescription.isNotEmpty()) {
                sb.append(currLead!!.searchDescription)
            } else {
                var city = ""
                var state = ""
                // The loop keeps the last property's city and state. With "Austin" and "TX" the
                // text reads "Selling a home in Austin, TX."; if either is empty it reads "Selling
                // a home."
                for (p in currLead!!.sellerPropertyDetails) {
                    city = p.city
                    state = p.state
                }
                sb.append("Selling a home")
                if (city.isNotEmpty() && state.isNotEmpty())
                    sb.append(" in ").append(city).append(", ").append(state)
                sb.append(".")
            }
        } else {
            sb.append("No saved searches.")
        }

        // During a fetch this shows the loading string; fetchDetails clears loading before calling
        // setupDetails, so the built text shows after a response.
        if (loading) {
            requireView().findViewById<DisclosureIconTitleVG>(R.id.searchingFor).title = getString(R.string.loading)
        } else {
            requireView().findViewById<DisclosureIconTitleVG>(R.id.searchingFor).title = sb.toString()
        }
    }

    private fun setupSource() {
        // The raw sourceID is shown as is, with no lookup of a display name.
        requireView().findViewById<TitleDetailVG>(R.id.leadSourceName).detail = currLead!!.sourceID
    }

    private fun setupAgent() {
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerEnabled(true)

        // Each option is a pair of mdid, used as the server key, and full name, used as the
        // display text.
        val agents: List<Pair<String, String>> = CincUsers.getInstance().agents
            .map { Pair(it.mdid, it.fullName) }

        val spinnerStrings: MutableList<Pair<String, String>> = ArrayList(agents.size)

        // Users who can assign, or whose security level is "Broker" in any case, get every agent.
        // Others only see the lead's current agent, plus themselves when pond assignment is
        // allowed and the pond is not empty.
        if (MyAccount.getInstance().canAssign()  || MyAccount.getInstance().getsecurityLevelAsType().equals("Broker", ignoreCase = true)) {
            spinnerStrings.addAll(agents)

        } else if (currLead!!.agentMDID != null) {
            val leadAgentIndex = Iterables.indexOfFirst(agents) { it.first != null && it.first == currLead!!.agentMDID }
            if (leadAgentIndex >= 0) {
                spinnerStrings.add(agents[leadAgentIndex])
            }

            // Check if we can assign from agent pool to see if the agent match will add to the list
            val myAgentMDID = MyAccount.getInstance().mdid

            if (MyAccount.getInstance().canAssignFromPond() && MyAccount.getInstance().pondAgents != null && !MyAccount.getInstance().pondAgents.isEmpty()) {
                // When the user is already the lead's agent, there is nobody to switch to, so the
                // spinner is disabled instead of adding a duplicate entry.
                if (myAgentMDID != currLead!!.agentMDID) {
                    val myAgentIndex = Iterables.indexOfFirst(agents) { it.first != null && it.first == myAgentMDID }

                    if (myAgentIndex >= 0) {
                        spinnerStrings.add(agents[myAgentIndex])
                    }
                } else {
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerEnabled(false)
                }
            } else {
                requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerEnabled(false)
            }
        } else {
            // A lead with no agent and a user without assign rights gets a disabled spinner
            // holding only the two fixed entries below.
            requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerEnabled(false)
        }

        // Sorting happens before the fixed entries are inserted, so "Not Set" stays at 0 and "Lead
        // Routing" at 1. For example, agents sorted to [Ann, Bob] with the lead assigned to Bob
        // give Bob position 3.
        if (spinnerStrings.size > 1) {
            spinnerStrings.sortBy { it.second }
        }

        spinnerStrings.add(0, Pair("unassigned", "Not Set"))
        spinnerStrings.add(1, Pair("routingengine", "Lead Routing"))

        // An agentMDID not found among the entries, including a null one, gives -1, and then "Not
        // Set" at position 0 is shown.
        val leadAgentPosition = Iterables.indexOfFirst(spinnerStrings) { it.first != null && it.first == currLead!!.agentMDID }

        previousAgentPosition = if (leadAgentPosition < 0) {
            0
        } else {
            leadAgentPosition
        }

        val displayNames: MutableList<String> = mutableListOf()

        // A null display name becomes an empty row so the adapter never shows the text "null".
        spinnerStrings.forEach { item ->
            displayNames.add(item.second ?: "")
        }

        val adapter = ArrayAdapter(mContext!!, R.layout.spinner_item_right, displayNames)

        requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerAdapter(adapter)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSelection(previousAgentPosition)
        // The chosen key goes in the agent slot while partner and listing agent are resent from
        // currLead, so one request carries all three. The fixed keys "unassigned" and
        // "routingengine" are sent like any mdid. On success only a toast is shown and currLead is
        // left as it was.
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSpinnerListener { _, position ->
            val upstreamKey = spinnerStrings[position!!].first

            LocationService.getInstance().updateAssignedAgent(
                upstreamKey, currLead!!.partnerMDID,
                currLead!!.listingAgentMDID, currLead!!.mdid,
                mContext, Response.Listener { FormatUtils.showShortToast("Agent has been updated", mContext) },
                Response.ErrorListener {
                    FormatUtils.showShortToast("Error updating Agent", mContext)
                    // On failure the spinner is set back to the lead's agent position.
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.agentStatus).setSelection(leadAgentPosition.coerceAtLeast(0))
                })
        }
    }

    private fun setupPartner() {
        // Same scheme as setupAgent, but over CincUsers.partners and keyed on partnerMDID.
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerEnabled(true)
        val agents: List<Pair<String, String>> = CincUsers.getInstance()
            .partners
            .map { Pair(it.mdid, it.fullName) }
        val spinnerStrings: MutableList<Pair<String, String>> = ArrayList(agents.size)

        if (MyAccount.getInstance().canAssign() || MyAccount.getInstance().getsecurityLevelAsType().equals("Broker", ignoreCase = true)) {
            spinnerStrings.addAll(agents)
        }
        else if (currLead!!.partnerMDID != null) {
            val partnerIndex = agents.indexOfFirst { it.first != null && it.first == currLead!!.partnerMDID }
            if (partnerIndex >= 0) {
                spinnerStrings.add(agents[partnerIndex])
            }

            // check if we can assign from agent pool
            val myAgentMDID = MyAccount.getInstance().mdid
            if (MyAccount.getInstance().canAssignFromPond() && MyAccount.getInstance().pondAgents != null && !MyAccount.getInstance().pondAgents.isEmpty()) {
                if (myAgentMDID != currLead!!.partnerMDID) {
                    val myAgentIndex = agents.indexOfFirst { it.first != null && it.first == myAgentMDID }

                    if (myAgentIndex >= 0) {
                        spinnerStrings.add(agents[myAgentIndex])
                    }
                } else {
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerEnabled(false)
                }
            } else {
                requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerEnabled(false)
            }
        }
        else {
            requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerEnabled(false)
        }

        if (spinnerStrings.size > 1) {
            spinnerStrings.sortBy { it.second }
        }

        spinnerStrings.add(0, Pair("unassigned", "Not Set"))
        spinnerStrings.add(1, Pair("routingengine", "Lead Routing"))

        // Unlike setupAgent, this match has no null guard on the entry key and reads the lead with
        // a safe call.
        val leadAgentPosition = spinnerStrings.indexOfFirst { it.first == currLead?.partnerMDID }

        previousAgentPosition = if (leadAgentPosition < 0) {
            0
        } else {
            leadAgentPosition
        }

        val displayNames: MutableList<String> = mutableListOf()

        spinnerStrings.forEach { item ->
            displayNames.add(item.second ?: "")
        }

        val adapter = ArrayAdapter(mContext!!, R.layout.spinner_item_right, displayNames)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerAdapter(adapter)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSelection(previousAgentPosition)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSpinnerListener { _, position ->
            val upstreamKey = spinnerStrings[position!!].first

            // The chosen key goes in the partner slot; agent and listing agent are resent
            // unchanged from currLead.
            LocationService.getInstance().updateAssignedAgent(
                currLead!!.agentMDID, upstreamKey,
                currLead!!.listingAgentMDID, currLead!!.mdid,
                mContext, Response.Listener { FormatUtils.showShortToast("Partner has been updated", mContext) },
                Response.ErrorListener {
                    FormatUtils.showShortToast("Error updating Partner", mContext)
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.partnerStatus).setSelection(leadAgentPosition.coerceAtLeast(0))
                })
        }
    }

    private fun setupListingAgent() {
        // Same scheme as setupAgent, but over CincUsers.listingAgents and keyed on
        // listingAgentMDID. As the last of the three, it leaves its own position in
        // previousAgentPosition.
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerEnabled(true)

        val agents: List<Pair<String, String>> = CincUsers.getInstance().listingAgents
            .map { Pair(it.mdid, it.fullName) }

        val spinnerStrings: MutableList<Pair<String, String>> = ArrayList(agents.size)

        if (MyAccount.getInstance().canAssign()  || MyAccount.getInstance().getsecurityLevelAsType().equals("Broker", ignoreCase = true)) {
            spinnerStrings.addAll(agents)

        } else if (currLead!!.listingAgentMDID != null) {
            val leadAgentIndex = agents.indexOfFirst { it.first != null && it.first == currLead!!.listingAgentMDID }
            if (leadAgentIndex >= 0) {
                spinnerStrings.add(agents[leadAgentIndex])
            }

            // Check if we can assign from agent pool to see if the agent match will add to the list
            val myAgentMDID = MyAccount.getInstance().mdid
            if (MyAccount.getInstance().canAssignFromPond() && MyAccount.getInstance().pondAgents != null && !MyAccount.getInstance().pondAgents.isEmpty()) {
                if (myAgentMDID != currLead!!.listingAgentMDID) {
                    val myAgentIndex = agents.indexOfFirst { it.first != null && it.first == myAgentMDID }

                    if (myAgentIndex >= 0) {
                        spinnerStrings.add(agents[myAgentIndex])
                    }
                } else {
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerEnabled(false)
                }
            } else {
                requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerEnabled(false)
            }
        } else {
            requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerEnabled(false)
        }

        if (spinnerStrings.size > 1) {
            spinnerStrings.sortBy { it.second }
        }

        spinnerStrings.add(0, Pair("unassigned", "Not Set"))
        spinnerStrings.add(1, Pair("routingengine", "Lead Routing"))

        val leadAgentPosition = spinnerStrings.indexOfFirst { it.first == currLead!!.listingAgentMDID }

        previousAgentPosition = if (leadAgentPosition < 0) {
            0
        } else {
            leadAgentPosition
        }

        val displayNames: MutableList<String> = mutableListOf()

        spinnerStrings.forEach { item ->
            displayNames.add(item.second ?: "")
        }

        val adapter = ArrayAdapter(mContext!!, R.layout.spinner_item_right, displayNames)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerAdapter(adapter)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSelection(previousAgentPosition)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSpinnerListener { _, position ->
            val upstreamKey = spinnerStrings[position!!].first

            // The chosen key goes in the listing-agent slot; agent and partner are resent
            // unchanged from currLead.
            LocationService.getInstance().updateAssignedAgent(
                currLead!!.agentMDID, currLead!!.partnerMDID,
                upstreamKey, currLead!!.mdid,
                mContext, Response.Listener { FormatUtils.showShortToast("Listing Agent has been updated", mContext) },
                Response.ErrorListener {
                    FormatUtils.showShortToast("Error updating Listing Agent", mContext)
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.listingAgent).setSelection(leadAgentPosition.coerceAtLeast(0))
                })
        }
    }

    private fun setupPipeline() {
        // With an empty pipeline the spinner is disabled and keeps whatever adapter and listener
        // an earlier call set.
        if (currLead!!.pipeline.size == 0) {
            requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSpinnerEnabled(false)

            return
        } else {
            requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSpinnerEnabled(true)
        }

        // Sorts the lead's own pipeline list in place by outcomeOrder. The adapter rows and the
        // position passed to the listener both index this same sorted list.
        currLead!!.pipeline.sortWith(PipeItemOutcomeComparator())

        // Index of the first pipeline step that has not been completed
        var leadPipelineIndex = Iterables.indexOfFirst(currLead!!.pipeline) { it.completedDT.isEmpty() }

        if (leadPipelineIndex < 0) {
            // All steps done gives the last step. A first open step at index 1 or later shows the
            // step before it. For completedDT values ["2/1", "3/1", "", ""] the first empty one is
            // at 2, so row 1 is selected. An open step at 0 stays 0.
            leadPipelineIndex = currLead!!.pipeline.size - 1
        } else if (leadPipelineIndex in 1..currLead!!.pipeline.size) {
            // this will mean that we want to show the most recent completed instance.
            leadPipelineIndex--
        }

        // The adapter wraps the same list that the listener indexes, so adapter positions and list
        // positions match.
        val adapter = PipelineAdapter(mContext, currLead!!.pipeline)

        // The listener is removed while the adapter and selection are replaced, and attached again
        // afterwards.
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSpinnerListener(null)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSpinnerAdapter(adapter)
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSelection(leadPipelineIndex)
        // Each pick logs an analytics event, turns the spinner on and sends the step's ODID.
        // Success stores the step as currentPipeline; failure goes back to the row chosen when
        // this setup ran, not to the last successful pick.
        requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSpinnerListener { _, position ->
            analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Lead Details Pipeline Status")

            requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = true

            val selectedPipeItem: Pipelines.PipeItem = currLead!!.pipeline[position!!]

            LocationService.getInstance().updatePipeline(
                currLead!!.mdid, selectedPipeItem.ODID,
                mContext, Response.Listener {
                    FormatUtils.showShortToast("Pipeline has been updated", mContext)

                    currLead!!.currentPipeline = selectedPipeItem

                    requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = false
                },
                Response.ErrorListener {
                    FormatUtils.showShortToast("Error updating Pipeline", mContext)
                    requireView().findViewById<TitleSingleSpinnerVG>(R.id.leadPipeline).setSelection(leadPipelineIndex)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.lead_details_swipe_container).isRefreshing = false
                })
        }
    }

    private fun setupActivity() {
        // History shows no count, so the detail text is always cleared.
        requireView().findViewById<DisclosureIconTitleDetailVG>(R.id.leadHistory).detail = ""
    }

    private fun setupProperties() {
        // Two counts joined by a comma: viewCount 3 and favCount 1 give "3 Views, 1 Fav".
        requireView().findViewById<DisclosureIconTitleDetailVG>(R.id.leadProperties).detail = getDisclosureString(currLead!!.viewCount, "View", "Views") + ", " + getDisclosureString(currLead!!.favCount, "Fav", "Favs")
    }

    private fun setupSecondaryContact() {
        // A null or empty value shows "N/A". The same rule applies to name and CC email below.
        if (currLead?.secondaryContactPhone == null || currLead?.secondaryContactPhone?.length == 0) {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryPhone).detail = "N/A"
        } else {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryPhone).detail = currLead!!.secondaryContactPhone
        }

        if (currLead?.secondaryContactName == null || currLead?.secondaryContactName?.length == 0) {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryName).detail = "N/A"
        } else {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryName).detail = currLead!!.secondaryContactName
        }

        if (currLead?.emailCC == null || currLead?.emailCC?.length == 0) {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryEmail).detail = "N/A"
        } else {
            requireView().findViewById<TitleDetailVG>(R.id.leadSecondaryEmail).detail = currLead!!.emailCC
        }
    }

    private fun setupContactInfo() {
        // Set the data
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone)
            .subtitle = currLead!!.getPhone()
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail)
            .subtitle = currLead!!.email

        // Set the stati
        showValidationStatus()

        // Steup the subtitle listeners
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).setSubtitleListener { showPhoneOptions() }
        // Dialog item positions map to actions: 0 plain email, 1 HTML email, 2 copy, and 3 to 5
        // set the email's validity to Valid, Invalid or Unknown.
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).setSubtitleListener {
            if (isAdded) {
                val builder = AlertDialog.Builder(mContext!!)
                builder.setTitle(currLead!!.firstName + " " + currLead!!.lastName)
                builder.setItems(arrayOf("Plain Email", "HTML Email", "Copy Email Address", "Mark as Valid", "Mark as Invalid", "Mark as Unknown")
                ) { _: DialogInterface?, which: Int ->
                    when (which) {
                        0 -> emailLead(false)
                        1 -> emailLead(true)
                        2 -> copyText(currLead!!.email)
                        3 -> setValidity(Lead.ValidationStatus.Valid, true)
                        4 -> setValidity(Lead.ValidationStatus.Invalid, true)
                        5 -> setValidity(Lead.ValidationStatus.Unknown, true)
                    }
                }
                // Show the dialog
                builder.show()
            }
        }
    }

    private fun setupAutoTracks() {
        // Active and paused tracks both count: 2 active and 1 paused show "3 Applied".
        val numAutoTracks = currLead!!.autoTracksCountActive + currLead!!.autoTracksCountPaused
        // With no active or paused auto tracks, the detail is cleared.
        if (numAutoTracks > 0)
            requireView().findViewById<DisclosureDrawableTitleDetailVG>(R.id.autoTracks).detail = "$numAutoTracks Applied"
        else
            requireView().findViewById<DisclosureDrawableTitleDetailVG>(R.id.autoTracks).detail = ""
    }

    private fun setupReminders() {
        requireView().findViewById<DisclosureIconTitleDetailVG>(R.id.leadReminders).detail = getDisclosureString(currLead!!.totalTasks, "Reminder", "Reminders")
    }

    private fun setupNotes() {
        requireView().findViewById<DisclosureIconTitleDetailVG>(R.id.leadNotes).detail = getDisclosureString(currLead!!.totalNotes, "Note", "Notes")
    }

    private fun setupLongForms() {
        if (!currLead!!.surveyQuestions.isEmpty()) {
            requireView().findViewById<DisclosureTitleVG>(R.id.leadLongForms).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.leadLongFormsLine).visibility = View.VISIBLE
        } else {
            requireView().findViewById<DisclosureTitleVG>(R.id.leadLongForms).visibility = View.GONE
            requireView().findViewById<View>(R.id.leadLongFormsLine).visibility = View.GONE
        }
    }

    private fun getDisclosureString(amount: Int, singular: String, plural: String): String {
        // 0 gives "No Notes", 1 gives "1 Note", and any other count, negative ones included, uses
        // the plural, as in "5 Notes".
        return if (amount == 0)
            "No $plural"
        else if (amount == 1)
            "$amount $singular"
        else
            "$amount $plural"
    }


    private fun showValidationStatus() {
        // Returns when detached, since the colors below need a context.
        if (!isAdded || activity == null) {
            return
        }

        if (context != null) {
            // Each icon starts as unknown in graphite. An unsubscribe then overrides any validity
            // status, and Unknown or any other status keeps the starting look.
            requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).icon = "cinc-unknown"

            requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_graphite))

            if (currLead!!.unsubscribe_Text) {
                requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).icon = "cinc-unsub-message"
                requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_yellow))
            } else {
                when (currLead!!.validPhone) {
                    Lead.ValidationStatus.Valid -> {
                        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).icon = "cinc-valid"
                        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_money_green))
                    }
                    Lead.ValidationStatus.Invalid -> {
                        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).icon = "cinc-invalid"
                        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadPhone).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_yellow_light))
                    }
                    else -> {}
                }
            }
        }

        // The email icon follows the same order of rules as the phone icon. It runs outside the
        // context check above and reads context with !!.
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).icon = "cinc-unknown"
        requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_graphite))

        if (currLead!!.unsubscribe_Email) {
            requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).icon = "cinc-unsub-email"
            requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_yellow))
        } else {
            when (currLead!!.validEmail) {
                Lead.ValidationStatus.Valid -> {
                    requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).icon = "cinc-valid"
                    requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_money_green))
                }
                Lead.ValidationStatus.Invalid -> {
                    requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).icon = "cinc-invalid"
                    requireView().findViewById<IconTitleSubtitleVG>(R.id.leadEmail).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_yellow_light))
                }
                else -> {}
            }
        }
    }

    // User Action Functions
    @SuppressLint("SetTextI18n")
    private fun setValidity(status: Lead.ValidationStatus, isEmail: Boolean) {
        // Set graphite while updating
        requireView().findViewById<IconTitleSubtitleVG>(if (isEmail) R.id.leadEmail else R.id.leadPhone).icon = "fa-clock-o"
        // While the request runs, the chosen row shows a clock icon in graphite. currLead changes
        // only on success; on failure showValidationStatus redraws the icons from the unchanged
        // lead, so the old state comes back.
        if (context != null)
            requireView().findViewById<IconTitleSubtitleVG>(if (isEmail) R.id.leadEmail else R.id.leadPhone).setIconAppearance(ContextCompat.getColor(context!!, R.color.cinc_graphite))

        // Update with remote source
        LocationService.getInstance().setContactVerification(currLead!!.mdid, isEmail, status, mContext,
            Response.Listener {
                // The same request updates either email or phone validity, chosen by isEmail, and
                // the matching field here follows that choice.
                if (isEmail) {
                    currLead!!.validEmail = status
                } else {
                    currLead!!.validPhone = status
                }

                showValidationStatus()
            }) { error: VolleyError -> // Update validity status on failure to fetch
            FormatUtils.showShortToast(getString(R.string.validity_update_failure, error.message), mContext)

            showValidationStatus()
        }
    }

    private fun copyText(text: String) {
        // Below Honeycomb the older android.text.ClipboardManager is used; otherwise the text goes
        // in as plain ClipData. Both paths show the same toast and do nothing if the activity or
        // the clipboard service is missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            if (activity != null && activity!!.getSystemService(Context.CLIPBOARD_SERVICE) != null) {
                val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard != null) {
                    clipboard.text = text
                    android.widget.Toast.makeText(activity, "Copied to Clipboard", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        } else if (activity != null && activity!!.getSystemService(Context.CLIPBOARD_SERVICE) != null) {
            val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            android.widget.Toast.makeText(activity, "Copied to Clipboard", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    fun makeCall(lead: Lead?) {
        // When SessionManager reports a dialer session, the user chooses: "Yes" opens
        // DialerPlusActivity for this lead's mdid with the override flag false, and "No" places a
        // device call. Without such a session the device call happens at once.
        if (SessionManager.isOnDialer()) {
            val dialog = AlertDialog.Builder(mContext!!)
            dialog.setMessage("Do you want to place this call with your CINC number?")
            dialog.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Lead Call")
                val i = Intent(mContext, DialerPlusActivity::class.java)
                i.putExtra("SingleLeadMdid", lead!!.getMDID())
                val useCincNumberOverride = false
                i.putExtra("USE_CINC_NUMBER_OVERRIDE", useCincNumberOverride)
                mContext!!.startActivity(i)
            }

            dialog.setNegativeButton("No") { _: DialogInterface?, _: Int -> makeDeviceCall(lead) }
            dialog.show()
        } else makeDeviceCall(lead)
    }

    private fun makeDeviceCall(lead: Lead?) {
        // Needs the CallFragment child and a non-null lead. Once dialing starts, a "call" note
        // stamped with the current time is saved on the lead; both save callbacks are empty, so
        // neither success nor failure is reported.
        callFragment!!.placeCall(lead!!.phone, lead.fullName(), object : CallFragment.DialingListener {
            fun callEnded(callTime: Long) {
                Log.d("LeadDetails", "Call ended $callTime seconds")
            }

            override fun startedDialing() {
                Log.d("LeadDetails", "Dialing")
                val n = Note()
                n.category = "call"
                n.note = "Called from the CincAgent app at " + FormatUtils.formatLongDate(Date())
                // Record the call as a note on the lead
                LocationService.getInstance().saveNote(
                    lead, n, context, { },
                    { _, _ -> }
                )
            }
        })
    }

    private fun sendEttaApp() {
        var canText = false;
        var canEmail = false;
        // Text needs the account's text capability, a Valid phone and no text unsubscribe. Email
        // needs a Valid email and no email unsubscribe.
        if (MyAccount.getInstance().hasTrueText(context) && (currLead!!.validPhone == Lead.ValidationStatus.Valid)) {
            canText = !currLead!!.unsubscribe_Text
        }
        if (currLead!!.validEmail == Lead.ValidationStatus.Valid) {
            canEmail = !currLead!!.unsubscribe_Email
        }
        if (canEmail || canText) {
            // Text wins when both work, so email is used only when texting is not possible. For
            // example, valid email and unsubscribed text gives byEmail true.
            val byEmail = !canText
            LocationService.getInstance().sendAppLink(currLead!!.mdid, byEmail,
                mContext, Response.Listener {
                    analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Lead Details Send App")
                    // The confirmation dialog is skipped when the activity is gone or finishing,
                    // since a dialog cannot be shown on it then.
                    if (activity != null && !activity!!.isFinishing) {
                        val dialog = AlertDialog.Builder(mContext!!)
                        dialog.setMessage("Please ask lead to check their " + (if (byEmail) "email" else "phone") + " to download app.")
                        dialog.setTitle("App Sent!")
                        dialog.setNegativeButton("OK") { _, _ -> }
                        dialog.show()
                    }
                },
                LocationService.ErrorHandler { errorCode: String?, errorMessage: String? ->
                    FormatUtils.showShortToast("Failed to send app link", mContext)
                })
        } else {
            FormatUtils.showShortToast("You cannot email or text this lead.", mContext)
        }
    }

    fun labelsClicked() {
        // The lead goes both as its mdid and as the whole object. The edited lead comes back
        // through onActivityResult under LABELS_REQUEST_CODE.
        val labelsIntent = Intent(mContext, LabelsActivity::class.java)
        labelsIntent.putExtra("mdid", currLead!!.mdid)
        labelsIntent.putExtra("lead", currLead)
        startActivityForResult(labelsIntent, LABELS_REQUEST_CODE)
        analytics!!.logEventWithParam("ui_action", "button_press", "leadlabels")
    }

    private fun contactLeadPressed() {
        // The optional entry shifts the positions of the later entries, so the click handler
        // dispatches on the lowercased item text rather than on its position.
        val items = mutableListOf("Call") // 0: Call

        if (currLead!!.hasHousesDotNet) {
            items.add("Etta Message")   // 1: Etta Message
        }

        items.add("Text")               // 1|2: Text
        items.add("HTML Email")         // 2|3: HTML Email
        items.add("Plain Email")        // 3|4: Plain Email
        items.add("Video Text")         // 4|5: Video Text

        if (activity != null) {
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle(R.string.actions)
            builder.setItems(items.toTypedArray()
            ) { _: DialogInterface?, index: Int ->
                when (items[index].lowercase(Locale.ROOT)) {
                    "etta message" -> showEttaMessenger()
                    "text" -> textLead()
                    "html email" -> emailLead(true)
                    "plain email" -> emailLead(false)
                    "video text" -> videoTextLead()
                    "call" -> makeCall(currLead)
                }
            }
            builder.create().show()
        }
    }

    // Subsection Show Functions
    private fun showSubsection(target: Class<out LeadDetailBaseActivity>) {
        // Each subsection gets the whole lead as the "lead" extra. Its result is not read here;
        // the refetch in onResume picks up changes made there.
        val i = Intent(mContext, target)
        i.putExtra("lead", currLead)
        startActivityForResult(i, SUBSECTION_REQUEST_CODE)
    }

    private fun showSavedSearch() { showSubsection(SavedSearchActivity::class.java) }
    private fun showNotes() { showSubsection(NotesActivity::class.java) }
    private fun showActivity() { showSubsection(HistoryActivity::class.java) }
    private fun showProperties(filterBySort: Boolean) {
        // Started without a request code. filterBySort adds "defaultSort" = "recent", which
        // handleLeadAction asks for on the "properties" action.
        val i = Intent(activity, PropertyHistoryActivity::class.java)
        if (filterBySort) { // Tell the prop view we want to sort be recent
            i.putExtra("defaultSort", "recent")
        }
        i.putExtra("lead", currLead)
        startActivity(i)
    }
    private fun showReminders() { showSubsection(ReminderActivity::class.java) }
    private fun showAutoTracks() { showSubsection(AutoTracksActivity::class.java) }
    private fun showDrips() { showSubsection(DripCampaignActivity::class.java) }
    private fun showLongForms() { showSubsection(LongFormsActivity::class.java) }
    private fun showCustomFields() { showSubsection(CustomFieldsActivity::class.java) }
    private fun showStats() { showSubsection(StatsActivity::class.java) }
    private fun showAppointments() { showSubsection(AppointmentsActivity::class.java) }
    private fun showPlans() { showSubsection(PlansActivity::class.java) }
    private fun showMore() { showSubsection(MoreActivity::class.java) }

    fun createReminderPressed() {
        // Opens the reminder editor with a new Note holding the lead's mdid and name, plus the
        // whole lead.
        val intent = Intent(mContext, EditReminderActivity::class.java)
        val n = Note()
        n.leadMDID = currLead!!.mdid
        n.firstName = currLead!!.firstName
        n.lastName = currLead!!.lastName
        intent.putExtra("reminder", n)
        intent.putExtra("lead", currLead)
        startActivityForResult(intent, SUBSECTION_REQUEST_CODE)
    }

    private fun addNotePressed() {
        val newNote = Intent(mContext, NoteDetailActivityActivity::class.java)
        val n = Note()
        // Agent assignments are reset on the new note before the lead fields are filled in.
        n.resetAgentAssignments()
        n.leadMDID = currLead!!.mdid
        n.firstName = currLead!!.firstName
        n.lastName = currLead!!.lastName
        newNote.putExtra("note", n)
        newNote.putExtra("lead", currLead)
        startActivityForResult(newNote, SUBSECTION_REQUEST_CODE)
    }

    fun createAppointmentPressed() {
        // Sent under APPOINTMENT_SET's ordinal, 2. The appointment carries the lead's mdid and its
        // first and last names joined by a space.
        val a = Appointment()
        val intent = Intent(mContext, AppointmentCreateActivity::class.java)
        a.leadMdid = currLead!!.mdid
        a.leadName = currLead!!.firstName + " " + currLead!!.lastName
        intent.putExtra("currAppointment", a)
        intent.putExtra("lead", currLead)
        startActivityForResult(intent, RequestCode.APPOINTMENT_SET.ordinal)
    }

    fun createAppointmentRequestPressed() {
        // Sent under APPOINTMENT_REQUEST's ordinal, 1, with the lead's mdid and name filled in on
        // the request.
        val intent = Intent(mContext, AppointmentRequestActivity::class.java)
        val r = AppointmentRequest()
        r.leadMdid = currLead!!.mdid
        r.leadName = currLead!!.firstName + " " + currLead!!.lastName
        intent.putExtra("currRequest", r)
        intent.putExtra("lead", currLead)
        startActivityForResult(intent, RequestCode.APPOINTMENT_REQUEST.ordinal)
    }

    // Contact Functions
    private fun showEttaMessenger() {
        // Starts a conversation whose recipient set holds only this lead's mdid.
        val conversationStarter = ConversationStarter(this, mContext)
        val leads = HashSet<String>()
        leads.add(currLead!!.mdid)
        conversationStarter.startConversationWith(leads)
    }

    private fun showContactOptions() {
        // "Cancel" at position 4 matches no branch, so picking it only closes the dialog. Used for
        // the "contact" lead action.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(currLead!!.fullName())
        builder.setItems(arrayOf("HTML Email", "Plain Email", "SMS", "Call", "Cancel")
        ) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> emailLead(true)
                1 -> emailLead(false)
                2 -> textLead()
                3 -> makeCall(currLead)
            }
        }
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    private fun showPhoneOptions() {
        // The video entry is present only when the account can send video texts, which shifts the
        // later positions, so dispatch goes by item text.
        if (isAdded) {
            val builder = AlertDialog.Builder(mContext!!)
            builder.setTitle(currLead!!.firstName + " " + currLead!!.lastName)

            val items: Array<CharSequence>

            if (MyAccount.getInstance().canVideoText(context)) {
                items = arrayOf("Call Lead", "Send Text", "Send Video Text",
                    "Copy Phone Number", "Mark as Valid", "Mark as Invalid",
                    "Mark as Unknown", "Add to Contacts")
            } else {
                items = arrayOf("Call Lead", "Send Text", "Copy Phone Number",
                    "Mark as Valid", "Mark as Invalid", "Mark as Unknown",
                    "Add to Contacts")
            }

            builder.setItems(items) { _: DialogInterface?, which: Int ->
                when (items[which].toString()) {
                    "Call Lead" -> {
                        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Lead Phone Call")
                        makeCall(currLead)
                    }

                    "Send Text" -> {
                        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Lead Phone Text")
                        textLead()
                    }

                    "Send Video Text" -> videoTextLead()

                    "Copy Phone Number" -> copyText(currLead!!.getPhone())
                    "Mark as Valid" -> setValidity(Lead.ValidationStatus.Valid, false)
                    "Mark as Invalid" -> setValidity(Lead.ValidationStatus.Invalid, false)
                    "Mark as Unknown" -> setValidity(Lead.ValidationStatus.Unknown, false)
                    "Add to Contacts" -> addToContacts()
                }
            }

            builder.show()
        }
    }

    private fun showMessageOptions() {
        // Used for the "message" lead action. As in showPhoneOptions, the optional video entry
        // means the choice is matched by its text.
        if (isAdded) {
            val builder = AlertDialog.Builder(mContext!!)
            builder.setTitle(currLead!!.firstName + " " + currLead!!.lastName)

            val items: Array<CharSequence>

            if (MyAccount.getInstance().canVideoText(context)) {
                items = arrayOf("Plain Text Email", "HTML Email", "SMS",
                    "Video Text")
            } else {
                items = arrayOf("Plain Text Email", "HTML Email", "SMS")
            }

            builder.setItems(items) { _: DialogInterface?, which: Int ->
                when (items[which].toString()) {
                    "SMS" -> {
                        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "SMS Message")
                        textLead()
                    }

                    "HTML Email" -> {
                        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "HTML Message")
                        emailLead(true)
                    }

                    "Plain Text Email" -> {
                        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Plain Message")
                        emailLead(false)
                    }

                    "Video Text" -> videoTextLead()
                }
            }

            builder.show()
        }
    }

    private fun emailLead(html: Boolean) {
        // The HTML or plain choice goes straight to ConversationStarter along with the whole lead.
        var convStarter = ConversationStarter(this, mContext)
        convStarter.composeEmail(currLead, html)
    }

    private fun textLead() {
        // Without texting ability the user gets an explanation dialog instead of a compose screen.
        if (currLead!!.canText()) {
            var convStarter = ConversationStarter(this, mContext)
            convStarter.composeText(currLead)
        } else {
            showInvalidRecipient(currLead)
        }
    }

    private fun videoTextLead() {
        // The analytics event is logged before the check, so refused attempts are counted too. The
        // mdid sent is currLeadMdid from the arguments, not currLead.mdid.
        analytics!!.logEventWithParam(AnalyticsEvent.selectContentName, EventParams.contentTypeKey, "Video Text")

        if (currLead!!.canText()) {
            val intent = Intent(context, VideoMessageActivity::class.java)
            intent.putExtra("mdid", currLeadMdid)
            intent.putExtra("name", currLead!!.fullName())
            startActivity(intent)
        } else {
            showInvalidRecipient(currLead)
        }
    }

    private fun showInvalidRecipient(lead: Lead?) {
        // Message precedence: an unsubscribe explains first, then a phone that is not Valid, then
        // a general message. Nothing shows when the fragment has no context.
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setPositiveButton(R.string.ok) { _, _ -> }

                when {
                    lead!!.unsubscribe_Text -> setMessage(resources.getString(R.string.lead_unsubscribed))
                    (lead.validPhone != Lead.ValidationStatus.Valid) -> setMessage(resources.getString(R.string.lead_invalid_phone))
                    else -> setMessage(resources.getString(R.string.lead_unable_to_text))
                }

                show()
            }
        }
    }

    /**
     * The base ArrayAdapter gets no list; getCount and getItem are overridden to read pipes, which
     * super.getView then uses. Row order follows pipes, which setupPipeline has already sorted.
     */
    private inner class PipelineAdapter constructor(context: Context?, private val pipes: List<Pipelines.PipeItem>) : ArrayAdapter<Pipelines.PipeItem?>(context!!, R.layout.item_pipeline, android.R.id.text1) {

        /**
         * super.getView inflates or reuses the item_pipeline row and fills text1 from getItem. The
         * title then gets the outcome name and the detail gets the completion date.
         */
        private fun bindView(i: Int, convert: View?, parent: ViewGroup?): View {
            val view = super.getView(i, convert, parent)

            val title = view.findViewById<TextView>(android.R.id.text1)
            val detail = view.findViewById<TextView>(android.R.id.text2)

            val item = pipes[i]

            val outcomeName = item.outcomeName
            val completedDate = item.completedDT

            title.text = outcomeName

            // A completion date that is empty or contains "/00" or "/99" shows an empty detail.
            detail.text = if (completedDate.isEmpty() || completedDate.contains("/00") || completedDate.contains("/99")) {
                ""
            } else {
                completedDate
            }

            // Row 0 is drawn in red and every other row in green, in both the closed spinner and
            // its drop-down.
            if (i == 0) {
                title.setTextColor(ContextCompat.getColor(context, R.color.cinc_red))
                detail.setTextColor(ContextCompat.getColor(context, R.color.cinc_red))
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.cinc_money_green))
                detail.setTextColor(ContextCompat.getColor(context, R.color.cinc_money_green))
            }

            return view
        }

        override fun getCount(): Int {
            return pipes.size
        }

        override fun getItem(position: Int): Pipelines.PipeItem {
            return pipes[position]
        }

        /**
         * The drop-down rows and the closed spinner view share bindView, so both show the same
         * title, date and colors.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return bindView(position, convertView, parent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return bindView(position, convertView, parent)
        }
    }
}
