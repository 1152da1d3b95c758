/*
 * Shows the property detail list. It reads the id and section flags from its arguments, turns
 * disabled flags into a set of section titles to hide, and logs analytics for the id, for
 * notification opens and on each resume. The recycler first shows fifteen loading placeholders
 * through a single LoadingDelegate. A result carrying video options disables both showing buttons
 * and passes the options to the presenter. newInstance writes the same argument keys that
 * onCreateView reads.
 */
package com.syvalix.palms.propertyDetail.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.core.analytics.AnalyticsKeys
import analytics.AnalyticsTracker
import analytics.EventParams
import app.core.palms.fullstory.FullStoryRecorder
import com.syvalix.nucleus.architecture.mvp.MVPView
import com.syvalix.palms.R
import com.syvalix.palms.propertyDetail.detail.adapter.delegates.LoadingDelegate
import com.syvalix.palms.propertyDetail.detail.model.DetailSection
import com.syvalix.palms.propertyDetail.detail.sections.DetailSectionAdapter
import javax.inject.Inject

class PropertyDetailFragment : MVPView<PropertyDetailContract>() {

    private var propertyId: String = ""
    private var showConsumerBottomBar: Boolean = false
    private lateinit var detailSectionAdapter: DetailSectionAdapter
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var fullstory: FullStoryRecorder

    /**
     * Titles of sections to hide; the set ignores repeated adds, so running onCreateView again
     * leaves it unchanged.
     */
    private val hiddenSections = HashSet<String>()

    /**
     * Reports the current propertyId, so before onCreateView has read the arguments the map holds
     * pdid mapped to an empty string.
     */
    override fun getViewParams(): MutableMap<String, Any> {
        return hashMapOf<String, Any>(
            "pdid" to propertyId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the request code and result code are both 0 and a video_options extra is
        // present; any other result is ignored after the superclass call.
        if (requestCode == 0 &&
            resultCode == 0 &&
            data != null && data.hasExtra("video_options")
        ) {
            val videoShowingButton: Button = requireView().findViewById(R.id.button_property_detail_schedule_video_showing)
            videoShowingButton.isEnabled = false
            val scheduleShowingButton: Button = requireView().findViewById(R.id.button_property_detail_schedule_showing)
            scheduleShowingButton.isEnabled = false
            // getStringExtra can still return null if the extra is not a string, so the presenter
            // is called only for a non-null value, and by then both buttons are already disabled.
            val videoOptions: String? = data.getStringExtra("video_options")
            videoOptions?.run { presenter.selectVideoOptions(this) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.property_detail_fragment, container, false)

        // getBoolean defaults to false, so an empty bundle hides all five titles below, while null
        // arguments leave the set empty and the id blank.
        arguments?.run {
            propertyId = getString("pdid", "")
            // A blank id, such as the empty-string default, is not sent to analytics.
            if (propertyId.isNotBlank()) analytics.setKeyValue(AnalyticsKeys.PROPERTY_ID.key, propertyId)
            showConsumerBottomBar = getBoolean("showConsumerBottomBar")
            val showReactionSection = getBoolean("showReactionSection")
            val showSchedulerSection = getBoolean("showSchedulerSection")
            if (!showSchedulerSection) {
                hiddenSections.add("Request a Showing")
                hiddenSections.add("My Schedule")
                hiddenSections.add("Open Houses")
            }
            if (!getBoolean("showMortgageCalculator")) {
                hiddenSections.add("Estimate Your Mortgage")
            }
            if (!getBoolean("showContactSection")) {
                hiddenSections.add("Get More Information")
            }
            if (getBoolean("fromNotification")) {
                // Both recorders get the same event name; the analytics parameter value is the
                // string "true".
                analytics.logEvent(
                    AnalyticsEvent.SELECT_CONTENT_NAME.value,
                    EventParams().apply {
                        put(
                            "NewPropertyNotification_Clicked",
                            true.toString()
                        )
                    })
                fullstory.recordEvent("NewPropertyNotification_Clicked")
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen logs it again; it is skipped while the
        // fragment is detached from an activity.
        activity?.run { analytics.trackScreen(this, "Property Details") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set only when a context is available, while the adapter below is
        // attached either way.
        context?.run {
            requireView()
                .findViewById<RecyclerView>(R.id.property_detail_sections)
                .layoutManager = LinearLayoutManager(this)
        }

        detailSectionAdapter = DetailSectionAdapter()
        detailSectionAdapter.addDelegate(LoadingDelegate())
        val sections = mutableListOf<DetailSection>()
        // Fifteen identical Loading items fill the list as placeholders drawn by the loading
        // delegate.
        for (i in 1..15) {
            sections.add(DetailSection("Loading"))
        }
        detailSectionAdapter.setItems(sections)

        requireView()
            .findViewById<RecyclerView>(R.id.property_detail_sections)
            .adapter = detailSectionAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            pdid: String,
            showConsumerBottomBar: Boolean,
            showReactionSection: Boolean,
            showSchedulerSection: Boolean,
            showMortgageCalculator: Boolean,
            showLenderSection: Boolean,
            showContactSection: Boolean,
            fromNotification: Boolean
        ): PropertyDetailFragment {
            val fragment = PropertyDetailFragment()
            val bundle = Bundle()

            // Key names must match the getString and getBoolean calls in onCreateView; arguments
            // survive fragment recreation, unlike constructor parameters.
            bundle.putString("pdid", pdid)
            bundle.putBoolean("showConsumerBottomBar", showConsumerBottomBar)
            bundle.putBoolean("showReactionSection", showReactionSection)
            bundle.putBoolean("showSchedulerSection", showSchedulerSection)
            bundle.putBoolean("showMortgageCalculator", showMortgageCalculator)
            bundle.putBoolean("showLenderSection", showLenderSection)
            bundle.putBoolean("showContactSection", showContactSection)
            bundle.putBoolean("fromNotification", fromNotification)

            fragment.arguments = bundle
            return fragment
        }
    }
}
