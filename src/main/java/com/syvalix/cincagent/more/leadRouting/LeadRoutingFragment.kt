/*
 * Shows the lead routing settings screen, which has an hour range for lead alert calls and three
 * rows that open agent lists. onCreateView binds the views, and the injected presenter fills them
 * through the LeadRoutingView methods and gets range changes back through updateTimeframe.
 * onResume starts the presenter with subscribe and then subscribe2, and onPause stops it, so each
 * resume reapplies the stored range and may start an agents load.
 */
package com.syvalix.cincagent.more.leadRouting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment
import com.syvalix.tardigrade.views.DisclosureTitleVG
import com.syvalix.tardigrade.views.TitleSpinnerRangeVG
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LeadRoutingFragment : Fragment(), LeadRoutingView {

    /**
     * Set by the injection in onAttach, before any view or lifecycle callback here uses it.
     */
    @Inject
    lateinit var presenter: LeadRoutingPresenter

    /**
     * These fields are bound in onCreateView, and the view methods below touch them directly, so
     * they assume the view has been created.
     */
    lateinit var timeframeRangeLayout: LinearLayout
    lateinit var timeframeRange: TitleSpinnerRangeVG
    lateinit var agentsRow: DisclosureTitleVG
    lateinit var partnersRow: DisclosureTitleVG
    lateinit var listingAgentsRow: DisclosureTitleVG
    lateinit var progressBar: ProgressBar

    override fun hideTimeframeRange() {
        timeframeRangeLayout.visibility = View.GONE
    }

    /**
     * True addresses the start spinner and false the end spinner, matching the two listeners in
     * onCreateView. The hour values are passed straight through as spinner positions.
     */
    override fun setTimeframeSelection(startHour: Int, endHour: Int) {
        timeframeRange.setSelection(true, startHour)
        timeframeRange.setSelection(false, endHour)
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showTimeframeRange() {
        timeframeRangeLayout.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the presenter before the view is created and the
        // lifecycle methods call into it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_lead_routing, container, false)

        timeframeRangeLayout = view.findViewById(R.id.ssTimeframeRangeLayout)
        timeframeRange = view.findViewById(R.id.ssTimeframeRange)
        agentsRow = view.findViewById(R.id.agentsRow)
        partnersRow = view.findViewById(R.id.partnersRow)
        listingAgentsRow = view.findViewById(R.id.listingAgentsRow)
        progressBar = view.findViewById(R.id.progressBar)

        val timeframeOptions = resources.getStringArray(R.array.timeframe_options)
        val timeframeEntries = timeframeOptions.asList()
        // The same option list fills both the start and end spinners, so a given position means
        // the same option in each.
        timeframeRange.setEntries(timeframeEntries, timeframeEntries, R.layout.spinner_layout, R.layout.spinner_item_layout)
        // The first listener handles the start spinner and the second handles the end spinner.
        // Each pairs its new position with the other spinner's current position, so the presenter
        // always receives a full start and end pair.
        timeframeRange.setSpinnerListener(
                { _, position ->
                    val end = timeframeRange.getSelectedPosition(false)
                    presenter.updateTimeframe(position, end)
                },
                { _, position ->
                    val start = timeframeRange.getSelectedPosition(true)
                    presenter.updateTimeframe(start, position)
                })

        // Each row opens the agents list with its label as the type. The same string also becomes
        // the fragment tag.
        agentsRow.setOnClickListener { openSection("Agents") }
        partnersRow.setOnClickListener { openSection("Partners") }
        listingAgentsRow.setOnClickListener { openSection("Listing Agents") }

        val backText = view.findViewById<TextView>(R.id.back_text)
        backText.setOnClickListener { activity?.onBackPressed() }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Disposing cancels any running request, and the agents load's dispose handler then hides
        // the loading state again.
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Must follow subscribe, because subscribe2 may start a load that is added to the
        // disposables that subscribe creates.
        presenter.subscribe()
        presenter.subscribe2()
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stops the window from receiving touches, so the spinners and rows
        // can't be used until hideLoading clears the flag. With no activity, only the progress bar
        // changes.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openSection(type: String) {
        val agentsFragment = LeadRoutingAgentsFragment.newInstance(type)

        val fm = activity?.supportFragmentManager?.beginTransaction()
        // The new list replaces this screen in the container and is added to the back stack, so
        // back returns here. If the activity is null, the null-aware calls skip the whole
        // transaction.
        fm?.replace(R.id.container, agentsFragment, type)
        fm?.addToBackStack("leadroutingagents")
        fm?.commit()

        // Runs the committed transaction right away instead of waiting for the next main-loop
        // pass.
        activity?.supportFragmentManager?.executePendingTransactions()
    }

    companion object {

        fun newInstance(): LeadRoutingFragment {
            return LeadRoutingFragment()
        }
    }
}
