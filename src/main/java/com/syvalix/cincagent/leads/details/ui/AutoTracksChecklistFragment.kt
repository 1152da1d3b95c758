/*
 * Shows the steps of one auto track as a checklist and passes the user's step changes to
 * AutoTracksChecklistViewModel. newInstance puts the track in the arguments under the key
 * "AutoTrack", and onActivityCreated reads it back and hands it to the view model. The fragment
 * then observes autoTrack to rebuild the step list and viewState to toggle the progress indicator.
 * The view model is injected in onAttach, so it is set before any later lifecycle method uses it.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.cincagent.leads.details.model.Step
import com.google.android.material.progressindicator.ProgressIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AutoTracksChecklistFragment: LeadDetailFragmentBase() {

	companion object {
		fun newInstance(autoTrack: AutoTracksResponseItem): AutoTracksChecklistFragment {
			val frag = AutoTracksChecklistFragment()
			val args = Bundle()
			// This key must match the one read in onActivityCreated.
			args.putParcelable("AutoTrack", autoTrack)
			frag.arguments = args
			return frag
		}
	}

	@Inject lateinit var viewModel: AutoTracksChecklistViewModel

	/**
	 * Passed to ChecklistStepAdapter as its third argument; invoking it asks the view model to
	 * reopen the step.
	 */
	private inner class StepActiveHandler(private val item: AutoTracksResponseItem): (Step) -> Unit {
		override fun invoke(step: Step) {
			viewModel.setAutoTracksStepActive(step)
		}
	}

	/**
	 * Passed to ChecklistStepAdapter as its second argument; invoking it asks the view model to
	 * complete the step.
	 */
	private inner class StepCompleteHandler(private val item: AutoTracksResponseItem) : (Step) -> Unit {
		override fun invoke(step: Step) {
			viewModel.setAutoTrackStepComplete(step)
		}
	}

	private fun showAutoTrack(item: AutoTracksResponseItem) {
		// Runs on every autoTrack emission, so after each successful step update a new adapter is
		// built from the current steps.
		val stepList = requireView().findViewById<RecyclerView>(R.id.autoTrackStepList)
		stepList.setHasFixedSize(false)
		stepList.layoutManager = LinearLayoutManager(stepList.context)
		stepList.adapter = ChecklistStepAdapter(item.steps, StepCompleteHandler(item), StepActiveHandler(item))
	}

	private fun updateView(state: AutoTracksChecklistViewModel.AutoTracksChecklistViewState) {
		when (state.state) {
			AutoTracksChecklistViewModel.ViewState.READY -> {
				requireView().findViewById<ProgressIndicator>(R.id.loading).visibility = View.GONE
			}
			AutoTracksChecklistViewModel.ViewState.LOADING -> {
				requireView().findViewById<ProgressIndicator>(R.id.loading).visibility = View.VISIBLE
			}
			// ERROR makes the list visible again and hides the indicator before showing the toast.
			AutoTracksChecklistViewModel.ViewState.ERROR -> {
				requireView().findViewById<RecyclerView>(R.id.autoTrackStepList).visibility = View.VISIBLE
				requireView().findViewById<ProgressIndicator>(R.id.loading).visibility = View.GONE
				Toast.makeText(context, "Error changing status", Toast.LENGTH_SHORT).show()
			}
			else -> {}
		}
	}

	override fun onAttach(context: Context) {
		// Injection happens before super.onAttach, which is the order AndroidSupportInjection
		// expects for fragments.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.setHasOptionsMenu(true)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_auto_tracks_checklist, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Observers are bound to the view's lifecycle, so they stop when the view is destroyed and
		// are added again with a new view.
		viewModel.viewState.observe(viewLifecycleOwner, { state ->
			updateView(state)
		})

		viewModel.autoTrack.observe(viewLifecycleOwner, { autoTrack ->
			showAutoTrack(autoTrack)
		})

		// The cast throws if the argument is missing, so the fragment has to be created through
		// newInstance.
		val autoTrack = arguments?.get("AutoTrack") as AutoTracksResponseItem
		viewModel.setAutoTrack(autoTrack)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
