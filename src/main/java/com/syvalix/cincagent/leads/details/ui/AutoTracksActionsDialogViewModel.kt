/*
 * Runs pause, reactivate and delete requests for an AutoTrack through the repository and publishes
 * their progress as LiveData. Each method sets WORKING, then enqueues the returned Retrofit call.
 * On a 2xx response the callback sets that action's result state; a non-success status or a
 * transport failure sets ERROR. The fragment observes viewState and reacts to each value.
 */
package com.syvalix.cincagent.leads.details.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoTracksActionsDialogViewModel(
  private val repository: AutoTracksRepository
) : ViewModel() {

  enum class ViewState {
    WORKING,
    PAUSED,
    REACTIVATED,
    DELETED,
    ERROR
  }

  /**
   * LiveData does not skip equal values, so two identical states set in a row both reach
   * observers.
   */
  data class ActionViewState(val state: ViewState)

  val viewState: MutableLiveData<ActionViewState> =
    MutableLiveData()

  fun pauseAutoTrack(
    autoTrack: AutoTracksResponseItem,
    leadMDID: String
  ) {
    /**
     * Set synchronously before the call is queued, so the fragment hides the list before any
     * response arrives; setValue must run on the main thread.
     */
    viewState.setValue(ActionViewState(ViewState.WORKING))
    repository.pauseAutoTrack(autoTrack, leadMDID)
        .enqueue(object : Callback<ResponseBody> {
          override fun onFailure(
            call: Call<ResponseBody>,
            t: Throwable
          ) {
            // A network failure or thrown exception becomes ERROR, and the Throwable is dropped.
            viewState.setValue(ActionViewState(ViewState.ERROR))
          }

          override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
          ) {
            // isSuccessful means a 2xx status, so a 404 becomes ERROR; the body is never read.
            // Retrofit on Android runs this callback on the main thread, which setValue needs.
            viewState.setValue(ActionViewState(if (response.isSuccessful) ViewState.PAUSED else ViewState.ERROR))
          }
        })
  }

  fun reactivateAutoTrack(
    autoTrack: AutoTracksResponseItem,
    leadMDID: String
  ) {
    viewState.setValue(ActionViewState(ViewState.WORKING))
    repository.reactivateAutoTrack(autoTrack, leadMDID)
        .enqueue(object : Callback<ResponseBody> {
          override fun onFailure(
            call: Call<ResponseBody>,
            t: Throwable
          ) {
            // Any transport failure maps to ERROR, as in pauseAutoTrack.
            viewState.setValue(ActionViewState(ViewState.ERROR))
          }

          override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
          ) {
            // Same rule as the pause callback, with REACTIVATED on a 2xx status.
            viewState.setValue(ActionViewState(if (response.isSuccessful) ViewState.REACTIVATED else ViewState.ERROR))
          }
        })
  }

  fun deleteAutoTrack(
    autoTrack: AutoTracksResponseItem,
    leadMDID: String
  ) {
    // Called only after the user confirms the fragment's delete dialog.
    viewState.setValue(ActionViewState(ViewState.WORKING))
    repository.deleteAutoTrack(autoTrack, leadMDID)
        .enqueue(object : Callback<ResponseBody> {
          override fun onFailure(
            call: Call<ResponseBody>,
            t: Throwable
          ) {
            viewState.setValue(ActionViewState(ViewState.ERROR))
          }

          override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
          ) {
            // DELETED on a 2xx status and ERROR otherwise; the fragment then dismisses in both
            // cases.
            viewState.setValue(ActionViewState(if (response.isSuccessful) ViewState.DELETED else ViewState.ERROR))
          }
        })
  }
}
