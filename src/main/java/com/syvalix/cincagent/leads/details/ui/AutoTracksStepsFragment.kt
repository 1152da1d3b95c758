/*
 * Shows the ordered steps of a single auto track for the current lead. newInstance stores the
 * track id in the arguments under "AutoTrack", and onStart reads it back and asks the injected
 * view model to load that track for mLead.mdid. onActivityCreated observes viewState to toggle the
 * loader or show an error toast, and autoTrack to fill the steps list. The fragment must be
 * created through newInstance, or no id is present and nothing is loaded.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.AutoTracksStepsViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.google.android.material.progressindicator.ProgressIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AutoTracksStepsFragment : LeadDetailFragmentBase() {
    @Inject
    lateinit var viewModel: AutoTracksStepsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_auto_tracks_steps, container, false)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is set before onStart and
        // onActivityCreated use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun showAutoTrack(autoTrack: AutoTracksResponseItem) {
        val autoTrackStepsListView = requireView().findViewById<RecyclerView>(R.id.stepsList)
        // A new layout manager and adapter are set on every autoTrack emission.
        autoTrackStepsListView.setHasFixedSize(false)
        autoTrackStepsListView.layoutManager = LinearLayoutManager(autoTrackStepsListView.context)
        // Steps are passed to StepAdapter in the order the track holds them, together with the
        // track itself.
        val sortedSteps = autoTrack.steps
        var adapter = autoTrack.let {
            StepAdapter(sortedSteps, autoTrack)
        }
        autoTrackStepsListView.adapter = adapter
    }

    private fun updateView(viewState: AutoTracksStepsViewModel.AutoTracksStepsViewState) {
        when(viewState.state) {
            AutoTracksStepsViewModel.ViewState.LOADING -> {
                //Loading
                val loader: ProgressBar = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.visibility = View.VISIBLE
            }
            // ERROR shows a toast and hides the loader.
            AutoTracksStepsViewModel.ViewState.ERROR -> {
                //Error
                val loader: ProgressBar = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.visibility = View.GONE
                Toast.makeText(context, "Error Loading Steps", Toast.LENGTH_SHORT).show()
            }
            // EMPTY is treated like READY: the loader hides and no empty message is shown.
            AutoTracksStepsViewModel.ViewState.READY, AutoTracksStepsViewModel.ViewState.EMPTY -> {
                //Hide Loading Indicator
                val loader: ProgressBar = requireView().findViewById<ProgressIndicator>(R.id.loading)
                loader.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // If arguments is null no load happens; if the key is missing from an existing bundle,
        // getInt returns 0 and a load for id 0 is requested.
        val id = arguments?.getInt("AutoTrack")
        id?.also {
            viewModel.onLoad(mLead.mdid, id)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers follow viewLifecycleOwner, because updateView and showAutoTrack need a live
        // view through requireView.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { // the view state of the view model has changed
            updateView(it)
        })
        viewModel.autoTrack.observe(viewLifecycleOwner, Observer {
            showAutoTrack(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The id lives in the arguments bundle, which is kept when the system recreates the
         * fragment, so onStart can still read it then.
         */
        fun newInstance(id: Int): AutoTracksStepsFragment {
            val fragment = AutoTracksStepsFragment()
            val args = Bundle()
            args.putInt("AutoTrack",id)
            fragment.arguments = args
            return fragment
        }
    }
}
