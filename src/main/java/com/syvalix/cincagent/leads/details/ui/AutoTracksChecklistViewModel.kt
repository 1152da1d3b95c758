/*
 * Holds one auto track and sends step status changes to the server, counting how many of those
 * requests are still open. setAutoTrack seeds autoTrack and sets READY. Each step change
 * increments pendingRequests, sets LOADING, changes the step locally and enqueues a repository
 * call. A successful reply is merged into autoTrack, which re-emits it, and the state returns to
 * READY once no requests remain.
 */
package com.syvalix.cincagent.leads.details.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.cincagent.leads.details.model.Step
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoTracksChecklistViewModel(
	private val repository: AutoTracksRepository
) : ViewModel() {

	// Copies the server's step state into the matching step and re-emits the auto track
	private fun updateAutoTrack(step: Step) {
		autoTrack.value?.let { tracks ->
			tracks.steps.forEachIndexed { i, s ->
				if (s.campaignInstanceStepGUID == step.campaignInstanceStepGUID) {
					// Steps are matched by campaignInstanceStepGUID, and only these three fields
					// are copied from the server's step.
					tracks.steps[i].statusId = step.statusId
					tracks.steps[i].completeDate = step.completeDate
					tracks.steps[i].content = step.content
				}
			}
		}
		// Changing steps in place does not notify observers; setting the same object again makes
		// the fragment rebuild its list.
		autoTrack.setValue(autoTrack.value)
	}

	enum class ViewState {
		READY, LOADING, ERROR
	}

	data class AutoTracksChecklistViewState(
		val state: ViewState
	)

	val viewState: MutableLiveData<AutoTracksChecklistViewState> = MutableLiveData()

	val autoTrack: MutableLiveData<AutoTracksResponseItem> = MutableLiveData()

	fun setAutoTrack(autoTrack: AutoTracksResponseItem) {
	   this.autoTrack.setValue(autoTrack)
	   viewState.setValue(AutoTracksChecklistViewState(ViewState.READY))
	}

	/**
	 * Example: two quick taps raise this to 2 and show LOADING; the first reply lowers it to 1,
	 * still LOADING; the second lowers it to 0, READY.
	 */
	var pendingRequests: Int = 0

	private fun updateLoadingState() {
		if (pendingRequests == 0) viewState.setValue(AutoTracksChecklistViewState(ViewState.READY))
		else viewState.setValue(AutoTracksChecklistViewState(ViewState.LOADING))
	}

	fun setAutoTrackStepComplete(step: Step) {
		pendingRequests++

		updateLoadingState()
		// The step is changed in place before the request is sent; a successful reply later
		// overwrites statusId, completeDate and content.
		step.setToComplete()

		repository.setStepComplete(step).enqueue(object : Callback<Step> {
			override fun onResponse(call: Call<Step>, response: Response<Step>) {
				pendingRequests--

				if (response.isSuccessful) {
					response.body()?.let { updatedStep ->
						updateAutoTrack(updatedStep)
					}
					updateLoadingState()
				} else {
					// ERROR replaces the state no matter how many requests are still open.
					viewState.setValue(AutoTracksChecklistViewState(ViewState.ERROR))
				}
			}

			override fun onFailure(call: Call<Step>, t: Throwable) {
				pendingRequests--
				viewState.setValue(AutoTracksChecklistViewState(ViewState.ERROR))
			}
		})
	}

	fun setAutoTracksStepActive(step: Step) {
		pendingRequests++
		updateLoadingState()
		// Same order as setAutoTrackStepComplete: count, state, local change, then the request.
		step.setToNotComplete()

		repository.setStepActive(step).enqueue(object : Callback<Step> {
			override fun onResponse(call: Call<Step>, response: Response<Step>) {
				pendingRequests--
				if (response.isSuccessful) {
					response.body()?.let { activeStep ->
						updateAutoTrack(activeStep)
					}
					updateLoadingState()
				} else {
					viewState.setValue(AutoTracksChecklistViewState(ViewState.ERROR))
				}
			}

			override fun onFailure(call: Call<Step>, t: Throwable) {
				pendingRequests--
				viewState.setValue(AutoTracksChecklistViewState(ViewState.ERROR))
			}
		})
	}
}
