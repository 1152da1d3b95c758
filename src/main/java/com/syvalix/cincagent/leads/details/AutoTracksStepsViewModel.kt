/*
 * Fetches the AutoTracks for a lead and picks the one that the steps screen shows. It publishes a
 * view state and the chosen item through LiveData. onLoad sets LOADING, and the asynchronous
 * callback then moves the state to READY, EMPTY or ERROR. setAutoTrack skips the request when the
 * caller already holds the item.
 */
package com.syvalix.cincagent.leads.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksResponse
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoTracksStepsViewModel(private val repository: AutoTracksRepository) : ViewModel() {
    enum class ViewState {
        READY,
        LOADING,
        EMPTY,
        ERROR
    }

    data class AutoTracksStepsViewState(val state: ViewState)

    val viewState: MutableLiveData<AutoTracksStepsViewState> = MutableLiveData()
    val autoTrack: MutableLiveData<AutoTracksResponseItem> = MutableLiveData()

    /**
     * The mdid goes to the repository unchanged, and campaignInstanceId selects one entry from the
     * returned list.
     */
    fun onLoad(mdid: String, campaignInstanceId: Int) {
        viewState.value = AutoTracksStepsViewState(ViewState.LOADING)
        repository.getAutoTracks(mdid).enqueue(object: Callback<AutoTracksResponse> {
            override fun onFailure(call: Call<AutoTracksResponse>, t: Throwable) {
                viewState.value = AutoTracksStepsViewState(ViewState.ERROR)
            }
            override fun onResponse(call: Call<AutoTracksResponse>, response: Response<AutoTracksResponse>) {
                response.body()?.let{autoTracksResponse ->
                    if (autoTracksResponse.isEmpty()) {
                        viewState.value = AutoTracksStepsViewState(ViewState.EMPTY)
                    } else {
                        // Entries are matched by campaignInstanceId. An id that is missing from a
                        // non-empty list counts as ERROR rather than EMPTY, for example asking for
                        // 7 when only ids 3 and 5 come back.
                        val selectedAutoTrack = autoTracksResponse.firstOrNull { it.campaignInstanceId == campaignInstanceId }
                        if (selectedAutoTrack == null) {
                            viewState.value = AutoTracksStepsViewState(ViewState.ERROR)
                        } else {
                            // The item is set before READY so that an observer reacting to the
                            // state already finds it present.
                            autoTrack.value = selectedAutoTrack
                            viewState.value = AutoTracksStepsViewState(ViewState.READY)
                        }
                    }
                } ?: run {
                    // A response without a body, such as one with an unsuccessful HTTP status,
                    // also ends in ERROR.
                    viewState.value = AutoTracksStepsViewState(ViewState.ERROR)
                }
            }
        })
    }

    fun setAutoTrack(autoTrack: AutoTracksResponseItem) {
        this.autoTrack.value = autoTrack
        viewState.value = AutoTracksStepsViewState(ViewState.READY)
    }
}
