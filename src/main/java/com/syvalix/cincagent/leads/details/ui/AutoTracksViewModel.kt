/*
 * Loads the auto tracks for one id through the repository's Retrofit call and reports the result
 * through two LiveData fields. onLoad sets LOADING at once, then the asynchronous callback sets
 * one of ERROR, EMPTY or READY. Only READY comes with a new autoTracks list, assigned before the
 * state so observers reacting to READY already find it.
 */
package com.syvalix.cincagent.leads.details.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksResponse
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoTracksViewModel(
    private val repository: AutoTracksRepository
) : ViewModel() {
    /**
     * LOADING is the only state set before the request answers.
     */
    enum class ViewState {
        LOADING,
        READY,
        EMPTY,
        ERROR
    }

    data class AutoTracksViewState(
        val state: ViewState
    )

    /**
     * The callbacks assign value directly, which LiveData allows only on the main thread.
     */
    val viewState: MutableLiveData<AutoTracksViewState> = MutableLiveData()
    /**
     * Replaced only on READY; after EMPTY or ERROR it still holds the last list that was set.
     */
    val autoTracks: MutableLiveData<List<AutoTracksResponseItem>> = MutableLiveData()

    /**
     * Each call enqueues a new request without cancelling earlier ones, so whichever callback runs
     * last sets the final state.
     */
    fun onLoad(mdid: String) {
        viewState.value =
            AutoTracksViewState(
                ViewState.LOADING
            )
        return repository.getAutoTracks(mdid)
            .enqueue(object : Callback<AutoTracksResponse> {
                // Reached when no HTTP response arrives, for example with no network connection.
                override fun onFailure(call: Call<AutoTracksResponse>, t: Throwable) {
                    viewState.value =
                        AutoTracksViewState(
                            ViewState.ERROR
                        )
                }

                // HTTP error statuses also arrive here, and Retrofit gives them a null body.
                override fun onResponse(
                    call: Call<AutoTracksResponse>,
                    response: Response<AutoTracksResponse>
                ) {
                    // A response with no body changes no list and is shown as ERROR.
                    response.body()?.let {
                        if (it.isEmpty()) {
                            viewState.value =
                                AutoTracksViewState(
                                    ViewState.EMPTY
                                )
                        } else {
                            // Only tracks that are still running are shown
                            it.filter { item ->
                                item.statusId.lowercase(Locale.getDefault()) != "deleted" &&
                                        item.statusId.lowercase(Locale.getDefault()) != "cancelled" &&
                                        item.statusId.lowercase(Locale.getDefault()) != "completed"
                            }.let {
                                // Example: statuses "Completed" and "DELETED" are both lowercased
                                // and dropped, so the filtered list is empty and the state becomes
                                // EMPTY.
                                if (it.isNotEmpty()) {
                                    autoTracks.value = it
                                    viewState.value =
                                        AutoTracksViewState(
                                            ViewState.READY
                                        )
                                } else {
                                    viewState.value =
                                        AutoTracksViewState(
                                            ViewState.EMPTY
                                        )
                                }
                            }
                        }
                    } ?: run {
                        viewState.value =
                            AutoTracksViewState(
                                ViewState.ERROR
                            )
                    }
                }

            })
    }
}
