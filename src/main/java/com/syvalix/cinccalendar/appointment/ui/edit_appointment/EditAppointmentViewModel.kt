/*
 * Holds one appointment under edit and publishes it to the screen through LiveData.
 * observeViewState must run first: it loads the repository's current appointment, fills defaults,
 * and creates the LiveData every other method posts to, so an earlier call fails on an
 * uninitialized lateinit property. Date and time updates rebuild a Date through a Calendar and
 * post a new state, while text and flag setters only change the shared appointment.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.data.AppointmentRepository

import java.util.Calendar

class EditAppointmentViewModel(private val repository: AppointmentRepository) : ViewModel() {

    /**
     * Both fields are set together in observeViewState and kept for the ViewModel's lifetime.
     */
    private lateinit var viewState: MutableLiveData<EditAppointmentViewState>
    private lateinit var appointment: Appointment

    /**
     * Equal start and end fail this strict check.
     */
    private fun isEndAfterStart() = appointment.endDate > appointment.startDate


    fun getStartDate() = appointment.startDate

    fun save() {
        repository.saveAppointment(appointment)
    }

    @SuppressLint("CheckResult")
    fun submit() {
        if (isEndAfterStart()) {
            viewState.postValue(EditAppointmentViewState(showSavingAppointment = true, appointment = appointment))
            // A new state keeps only the fields passed, so the success state drops the saving flag
            // and carries the appointment the repository emits.
            repository.observeCurrentAppointment().subscribe(
                { appointment ->
                    viewState.postValue(EditAppointmentViewState(navigateToCalendar = true, appointment = appointment))
                },
                {
                    viewState.postValue(EditAppointmentViewState(appointment = viewState.getValue()!!.appointment, errorMessage = "Error Saving Appointment"))
                }
            )
        } else {
            // The !! holds once observeViewState has run, since it always sets a value.
            viewState.postValue(EditAppointmentViewState(appointment = viewState.getValue()!!.appointment, errorMessage = "End Date Must Come After Start Date"))
        }
    }

    fun updateEndDate(year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.time = appointment.endDate
        // Starting from the current end date keeps its hour and minute; MONTH is zero-based, so 0
        // is January.
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        appointment.endDate = cal.time
        viewState.postValue(EditAppointmentViewState(appointment = appointment))

    }

    fun updateEndTime(hour: Int, minute: Int) {
        val cal = Calendar.getInstance()
        cal.time = appointment.endDate
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        appointment.endDate = cal.time
        viewState.postValue(EditAppointmentViewState(appointment = appointment))
    }

    /**
     * These setters post no state, so observers see the change only with the next posted state.
     */
    fun setLocation(location: String) {
        appointment.location = location
    }

    fun setNotes(notes: String) {
        appointment.notes = notes
    }

    fun setPrivateEvent(isPrivate: Boolean) {
        appointment.isPrivateEvent = isPrivate
    }

    fun updateStartDate(year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.time = appointment.startDate
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        appointment.startDate = cal.time
        // Unlike the end-date updates, changing the start goes on to call resetEndDateToOneHour.
        appointment.resetEndDateToOneHour()
        viewState.postValue(EditAppointmentViewState(appointment = appointment))
    }

    fun updateStartTime(hour: Int, minute: Int) {
        val cal = Calendar.getInstance()
        cal.time = appointment.startDate
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        appointment.startDate = cal.time
        appointment.resetEndDateToOneHour()
        viewState.postValue(EditAppointmentViewState(appointment = appointment))
    }

    fun setTitle(title: String) {
        appointment.title = title
    }


    fun observeViewState(): LiveData<EditAppointmentViewState> {
        // Loading happens once; later calls only repost the current appointment.
        if (!this::viewState.isInitialized) {
            viewState = MutableLiveData()
            appointment = repository.getCurrentAppointment()
            if (appointment.lead.name.isEmpty()) {
                appointment.lead.name = "Select Lead"
            }
            if (appointment.agent.name.isEmpty()) {
                // The selected agent's name and id fill an empty agent, and only then is the start
                // rounded.
                appointment.agent.name = repository.getSelectedAgent().name
                appointment.agent.id = repository.getSelectedAgent().id
                appointment.roundStartToQuarterHour()
            }
        }
        // setValue must be called on the main thread, unlike the postValue calls elsewhere; a
        // non-empty googleId sets isGoogleAppointment.
        viewState.setValue(EditAppointmentViewState(appointment = appointment, isGoogleAppointment = appointment.googleId.isNotEmpty()))
        return viewState
    }
}
