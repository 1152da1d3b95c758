/*
 * Shows the auto tracks of the current lead as a list and lets the user act on them. onStart asks
 * the injected view model to load tracks for mLead.mdid. onActivityCreated observes two LiveData
 * streams: viewState drives the loader and the empty label in updateView, and autoTracks rebuilds
 * the list in showAutoTracks. The list adapter gets two callbacks: one opens an actions dialog
 * that reloads the list after any action, and the other opens a checklist or steps screen. The
 * apply menu item appears only for users allowed to modify auto tracks.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.AutoTracksApplyActivity
import com.syvalix.cincagent.leads.details.AutoTracksChecklistActivity
import com.syvalix.cincagent.leads.details.AutoTracksStepsActivity
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.core.account.MyAccount
import com.google.android.material.progressindicator.ProgressIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AutoTracksFragment: LeadDetailFragmentBase() {

    companion object {
        fun newInstance(): AutoTracksFragment {
            return AutoTracksFragment()
        }
    }

    @Inject
    lateinit var viewModel: AutoTracksViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auto_tracks, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModel is filled before onStart or
        // onActivityCreated read it; reading it before injection throws because it is lateinit.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When this check fails no menu is inflated, so the apply_autotrack item handled in
        // onOptionsItemSelected never shows.
        if(MyAccount.mInstance.userInfo.canModifyAutotracks()) {
            inflater.inflate(R.menu.autotracks_menu, menu)
        }
    }

    private fun showAutoTracks(items: List<AutoTracksResponseItem>) {
        // This runs on every autoTracks emission and sets a new layout manager and adapter each
        // time, so every reload rebuilds the list from scratch.
        val autoTracksListView = requireView().findViewById<RecyclerView>(R.id.autoTracksList)
        autoTracksListView.setHasFixedSize(true)
        autoTracksListView.layoutManager = LinearLayoutManager(autoTracksListView.context)
        // The first callback gets the chosen track and does nothing if the fragment has no
        // activity.
        val adapter = AutoTracksAdapter(items, { autoTrack ->
            activity?.also { act ->
                var dialog = AutoTracksActionsDialogFragment.newInstance(autoTrack, mLead.mdid)
                dialog.show(act.supportFragmentManager, "AutoTracksMenu")
                // Every action shows a toast and then reloads the tracks for the same lead, which
                // emits autoTracks again and rebuilds the list through showAutoTracks.
                dialog.listener = { action ->
                    when(action) {
                        AutoTracksActionsDialogFragment.Action.PAUSE -> {
                            Toast.makeText(autoTracksListView.context, "AutoTrack Paused", Toast.LENGTH_SHORT).show()
                        }
                        AutoTracksActionsDialogFragment.Action.REACTIVATE -> {
                            Toast.makeText(autoTracksListView.context, "AutoTrack Reactivated", Toast.LENGTH_SHORT).show()
                        }
                        AutoTracksActionsDialogFragment.Action.DELETE -> {
                            Toast.makeText(autoTracksListView.context, "AutoTrack Deleted", Toast.LENGTH_SHORT).show()
                        }
                    }
                    viewModel.onLoad(mLead.mdid)
                }
            }
        }, { autoTrack ->
            // The timeframe of the last step decides which screen opens
            var timeframeId = ""
            // The loop keeps overwriting, so only the last step's timeframeId remains; with no
            // steps it stays empty and the steps screen opens. Example: timeframeIds "Days" then
            // "CheckList" give "CheckList", so the checklist screen opens.
            for (step in autoTrack.steps) {
                timeframeId = step.timeframeId
            }
            if(timeframeId == "CheckList") {
                val intent = Intent(autoTracksListView.context, AutoTracksChecklistActivity::class.java)
                // Both screens read the "AutoTrack" key, but the checklist gets the whole track
                // object while the steps screen gets only campaignInstanceId plus the lead.
                intent.putExtra("AutoTrack", autoTrack)
                startActivity(intent)
            } else {
                val intent = Intent(autoTracksListView.context, AutoTracksStepsActivity::class.java)
                intent.putExtra("AutoTrack", autoTrack.campaignInstanceId)
                intent.putExtra("lead", mLead)
                startActivity(intent)
            }
        })
        autoTracksListView.adapter = adapter
    }

    /**
     * Only LOADING shows the loader and only EMPTY shows the empty label; ERROR hides both and
     * gives no other feedback here.
     */
    private fun updateView(viewState: AutoTracksViewModel.AutoTracksViewState) {

        when(viewState.state) {
            AutoTracksViewModel.ViewState.LOADING -> {
                //Loading
                val loader = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.show()
                val view = requireView().findViewById<TextView>(R.id.empty)
                view.visibility = View.GONE
            }
            AutoTracksViewModel.ViewState.READY -> {
                //Hide the Loading Indicator
                val loader = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.hide()
                val view = requireView().findViewById<TextView>(R.id.empty)
                view.visibility = View.GONE
            }
            AutoTracksViewModel.ViewState.EMPTY -> {
                //Handle return of empty AutoTracks
                val loader = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.hide()
                val view = requireView().findViewById<TextView>(R.id.empty)
                view.visibility = View.VISIBLE
            }
            AutoTracksViewModel.ViewState.ERROR -> {
                //Handle Error
                val loader = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.hide()
                val view = requireView().findViewById<TextView>(R.id.empty)
                view.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than once in onCreate reloads the list each time the fragment starts
        // again, such as after returning from the apply, checklist or steps screens.
        viewModel.onLoad(mLead.mdid)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // updateView and showAutoTracks call requireView, which throws if no view exists.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { // the view state of the view model has changed
            updateView(it)
        })
        viewModel.autoTracks.observe(viewLifecycleOwner, Observer {
            showAutoTracks(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.apply_autotrack) {
            val intent = Intent(context, AutoTracksApplyActivity::class.java)
            // The lead is passed under "lead"; any change made there shows when onStart reloads on
            // return.
            intent.putExtra("lead", mLead)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }
}
