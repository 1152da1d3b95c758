/*
 * Runs lead searches through the lead repository, turns each result into a view state for the
 * search fragment, and copies a chosen lead into the current appointment. The view state exists
 * only after the first call to getViewState, which seeds it with a state that shows just the hint.
 * searchLeads writes to that state, so getViewState must run before any search delivers a result.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.data.AppointmentRepository
import com.syvalix.cinccalendar.lead.data.Lead2
import com.syvalix.cinccalendar.lead.data.LeadRepository

class LeadSearchViewModel(
    private val repository: LeadRepository,
    private val appointmentRepository: AppointmentRepository
): ViewModel() {

    private lateinit var viewState: MutableLiveData<LeadSearchViewState>

    @SuppressLint("CheckResult")
    fun searchLeads(query: String) {

        repository
            .findLeads(query)
            .subscribe(
                { leads ->
                    val newState = if (leads.isEmpty()) {
                        LeadSearchViewState(
                            showHint = false,
                            showEmpty = true,
                            showLeadList = false,
                            leadList = leads
                        )
                    } else {
                        LeadSearchViewState(
                            showHint = false,
                            showEmpty = false,
                            showLeadList = true,
                            leadList = leads
                        )
                    }

                    // setValue must run on the main thread, so findLeads has to deliver its
                    // results there.
                    viewState.setValue(newState)
                },
                {
                    // On failure, the list and the no-results view are hidden and only the message
                    // is shown.
                    val newState = LeadSearchViewState(
                        showHint = false,
                        showEmpty = false,
                        showLeadList = false,
                        error = "Unable to fetch leads"
                    )

                    viewState.setValue(newState)
                }
            )
    }

    fun selectLead(lead: Lead2) {
        // Only the name and leadId are copied onto the lead of the appointment that the repository
        // returns.
        appointmentRepository.getCurrentAppointment().run {
            this.lead.name = lead.name
            this.lead.leadId = lead.leadId
        }
    }

    fun getViewState(): MutableLiveData<LeadSearchViewState> {
        if (!::viewState.isInitialized) {
            viewState = MutableLiveData()
            viewState.setValue(LeadSearchViewState(
                showHint = true,
                showEmpty = false,
                showLeadList = false
            ))
        }

        return viewState
    }

}
