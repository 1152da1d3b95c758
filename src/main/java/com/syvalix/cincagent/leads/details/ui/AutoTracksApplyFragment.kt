/*
 * Shows the auto tracks that can be applied to the current lead and applies the one the user taps.
 * onActivityCreated subscribes to the view model's viewState and availableAutoTracks, then calls
 * onLoad. New list data rebuilds the RecyclerView adapter, and each state change toggles the
 * loading indicator, the empty image and the list. A tap calls applyAutoTrack with the item and
 * mLead.mdid, and the APPLIED state closes the screen through the activity's back action.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AvailableAutoTracksResponseItem
import com.google.android.material.progressindicator.ProgressIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AutoTracksApplyFragment : LeadDetailFragmentBase() {

    /**
     * Injected in onAttach, so nothing may use it before that call.
     */
    @Inject
    lateinit var viewModel: AutoTracksApplyViewModel

    /**
     * Each emission replaces the adapter with a new one, so the list shows the latest emitted
     * items in full.
     */
    private fun showAvailableAutoTracks(autoTracks: List<AvailableAutoTracksResponseItem>) {
        val autoTracksList = requireView().findViewById<RecyclerView>(R.id.autoTracksList)
        autoTracksList.setHasFixedSize(true)
        autoTracksList.layoutManager = LinearLayoutManager(autoTracksList.context)
        autoTracksList.adapter = AvailableAutoTracksAdapter(autoTracks) { autoTrack ->
            viewModel.applyAutoTrack(autoTrack, mLead.mdid)
        }
    }

    /**
     * Calls requireView, so it must run only while the view exists, which the viewLifecycleOwner
     * observers ensure. ERROR, APPLIED and ALREADY_APPLIED leave the list's visibility as it was,
     * so rows already shown stay visible.
     */
    private fun updateView(state: AutoTracksApplyViewModel.AutoTracksApplyViewState) {
        when (state.state) {
            AutoTracksApplyViewModel.ViewState.LOADING -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).show()
                requireView().findViewById<ImageView>(R.id.empty).visibility = View.GONE
            }
            AutoTracksApplyViewModel.ViewState.READY -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).hide()
                requireView().findViewById<ImageView>(R.id.empty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.autoTracksList).visibility = View.VISIBLE
            }
            AutoTracksApplyViewModel.ViewState.EMPTY -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).hide()
                requireView().findViewById<ImageView>(R.id.empty).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.autoTracksList).visibility = View.GONE
            }
            AutoTracksApplyViewModel.ViewState.ERROR -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).hide()
                requireView().findViewById<ImageView>(R.id.empty).visibility = View.GONE
                Toast.makeText(context, "Error Loading AutoTracks", Toast.LENGTH_SHORT).show()
            }
            AutoTracksApplyViewModel.ViewState.APPLIED -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).hide()
                Toast.makeText(context, "New AutoTrack Applied", Toast.LENGTH_SHORT).show()
                // Leaves the screen once the apply has succeeded, through the activity's back
                // handling.
                activity?.onBackPressed()
            }
            AutoTracksApplyViewModel.ViewState.ALREADY_APPLIED -> {
                requireView().findViewById<ProgressIndicator>(R.id.loadingIndicator).hide()
                Toast.makeText(context, "AutoTrack Already Applied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered before onLoad so that the states it produces reach updateView.
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateView(it)
        }
        viewModel.availableAutoTracks.observe(viewLifecycleOwner) {
            showAvailableAutoTracks(it)
        }
        viewModel.onLoad()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auto_tracks_apply, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AutoTracksApplyFragment {
            return AutoTracksApplyFragment()
        }
    }
}
