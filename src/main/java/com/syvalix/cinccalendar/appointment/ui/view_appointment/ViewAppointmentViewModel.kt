/*
 * Loads the current appointment from the repository, exposes it as screen state and runs deletion.
 * loadViewState must be called first: it creates the LiveData and caches the appointment once,
 * then posts a fresh state flagged as Google when googleId is non-empty. deleteAppointment relies
 * on that cached appointment and emits a deleting state, then a deleted or error state from the
 * repository's completion callbacks.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.data.AppointmentRepository
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ViewAppointmentViewModel(
        private val repository: AppointmentRepository
) : ViewModel() {

    private lateinit var viewState: MutableLiveData<ViewAppointmentViewState>

    private lateinit var appointment: Appointment

    @SuppressLint("CheckResult")
    fun deleteAppointment() {
        // setValue must run on the main thread; the callbacks below use setValue as well, so the
        // delete stream has to complete there.
        viewState.setValue(
                ViewAppointmentViewState(
                        showDeletingAppointment = true,
                        appointment = appointment
                )
        )
        repository.deleteCurrentAppointment()
                .subscribe(Action {
                    viewState.setValue(
                            ViewAppointmentViewState(
                                    showAppointmentDeleted = true,
                                    appointment = appointment
                            )
                    )
                }, Consumer {
                    viewState.setValue(
                            ViewAppointmentViewState(
                                    appointment = appointment,
                                    errorMessage = "Error Deleting Appointment"
                            )
                    )
                })
    }

    fun loadViewState() : LiveData<ViewAppointmentViewState> {
        // Only the first call fetches; later calls, such as after the view is recreated, reuse the
        // same LiveData and appointment.
        if (!::viewState.isInitialized) {
            viewState = MutableLiveData()
            appointment = repository.getCurrentAppointment()
        }

        val googleAppointment = appointment.googleId.isNotEmpty()
        viewState.postValue(
                ViewAppointmentViewState(
                        googleAppointment,
                        appointment = appointment
                )
        )

        return viewState
    }
}
