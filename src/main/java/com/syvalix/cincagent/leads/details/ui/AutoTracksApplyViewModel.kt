/*
 * Loads the auto tracks that can still be applied to a lead and applies a chosen one, publishing
 * progress as a ViewState in viewState and the fetched tracks in availableAutoTracks. onLoad and
 * applyAutoTrack both set LOADING first, then enqueue a repository call whose callback replaces it
 * with a result state. Both methods write the same viewState, so the call that finishes last
 * decides what observers see.
 */
package com.syvalix.cincagent.leads.details.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AvailableAutoTracksResponse
import com.syvalix.cincagent.leads.details.model.AvailableAutoTracksResponseItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoTracksApplyViewModel(
	private val repository: AutoTracksRepository
) : ViewModel() {

	enum class ViewState {
		LOADING, READY, APPLIED, EMPTY, ALREADY_APPLIED, ERROR
	}

	data class AutoTracksApplyViewState(
		val state: ViewState
	)

	/**
	 * Has no value until onLoad or applyAutoTrack runs.
	 */
	val viewState: MutableLiveData<AutoTracksApplyViewState> = MutableLiveData()
	val availableAutoTracks: MutableLiveData<List<AvailableAutoTracksResponseItem>> = MutableLiveData()

	fun onLoad() {
		viewState.setValue(AutoTracksApplyViewState(ViewState.LOADING))
		repository.getAvailableAutoTracks().enqueue(object: Callback<AvailableAutoTracksResponse> {
			override fun onFailure(call: Call<AvailableAutoTracksResponse>, t: Throwable) {
				// Reached when the request could not complete at all, for example with no network,
				// as opposed to a server reply.
				viewState.setValue(AutoTracksApplyViewState(ViewState.ERROR))
			}

			override fun onResponse(
				call: Call<AvailableAutoTracksResponse>,
				response: Response<AvailableAutoTracksResponse>
			) {
				// A null body maps to ERROR. An empty list maps to EMPTY and leaves
				// availableAutoTracks as it was.
				response.body()?.let { autoTracksResponse ->
					if (autoTracksResponse.isEmpty()) {
						viewState.setValue(AutoTracksApplyViewState(ViewState.EMPTY))
					} else {
						// The list is set before READY, so an observer reacting to READY already
						// finds the tracks in place.
						availableAutoTracks.setValue(autoTracksResponse)
						viewState.setValue(AutoTracksApplyViewState(ViewState.READY))
					}
				} ?: viewState.setValue(AutoTracksApplyViewState(ViewState.ERROR))
			}

		})
	}

	fun applyAutoTrack(
		autoTrack: AvailableAutoTracksResponseItem,
		leadMDID: String
	) {
		viewState.setValue(AutoTracksApplyViewState(ViewState.LOADING))
		repository.applyAutoTrack(autoTrack, leadMDID).enqueue(object: Callback<ResponseBody> {
			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
				viewState.setValue(AutoTracksApplyViewState(ViewState.ERROR))
			}

			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				// Only a 2xx reply counts as APPLIED.
				if (response.isSuccessful) {
					viewState.setValue(AutoTracksApplyViewState(ViewState.APPLIED))
				} else {
					// Every non-2xx reply, whatever its status code, is shown as ALREADY_APPLIED;
					// ERROR comes only from onFailure.
					viewState.setValue(AutoTracksApplyViewState(ViewState.ALREADY_APPLIED))
				}
			}
		})
	}
}
