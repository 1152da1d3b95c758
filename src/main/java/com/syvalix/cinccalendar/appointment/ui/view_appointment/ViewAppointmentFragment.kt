/*
 * Shows one appointment read-only and lets the user edit or delete it. Dagger injects the view
 * model on attach, the host activity becomes the event listener, and once the view exists the
 * fragment observes the view model's state LiveData. Each emitted state is drawn in full by
 * bindViewState, which also forwards edit, deletion-done and lead-open events to the listener.
 * Deletion starts from showDeleteConfirmation, which calls the view model only after the user
 * confirms.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ViewAppointmentFragment : Fragment() {

    @Inject
    lateinit var viewModel: ViewAppointmentViewModel

    /**
     * Set in onAttach, before any state is bound, and read by bindViewState and the click
     * handlers.
     */
    private lateinit var eventListener: ViewAppointmentEventListener

    /**
     * Month name, day and year in the device locale; timeFormat gives the 12-hour time with its
     * AM/PM marker.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is ready before onViewCreated reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The host activity has to implement ViewAppointmentEventListener
        if (activity !is ViewAppointmentEventListener) {
            throw Exception(NotImplementedError())
        } else {
            eventListener = activity as ViewAppointmentEventListener
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_appointment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner drops this observer when the view is destroyed; a recreated
        // view observes again and gets a freshly posted state.
        viewModel.loadViewState().observe(viewLifecycleOwner, Observer { vs ->
            bindViewState(vs)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViewState(viewState: ViewAppointmentViewState) {
        val appointment = viewState.appointment
        // For Google appointments the lead, agent and private-event rows and their dividers are
        // hidden.
        if (viewState.isGoogleApointment) {
            send_to_lead_text.visibility = View.GONE
            lead.visibility = View.GONE
            divider1.visibility = View.GONE
            agent_text.visibility = View.GONE
            agent.visibility = View.GONE
            divider2.visibility = View.GONE
            private_event_text.visibility = View.GONE
            private_event.visibility = View.GONE
            divider7.visibility = View.GONE
        }

        // An empty lead name leaves the lead text as the layout set it.
        if (appointment.lead.name.isNotEmpty()) {
            lead.text = appointment.lead.name
        }
        agent.text = appointment.agent.name
        start_date.text = dateFormat.format(appointment.startDate)
        start_time.text = timeFormat.format(appointment.startDate)
        end_date.text = dateFormat.format(appointment.endDate)
        end_time.text = timeFormat.format(appointment.endDate)
        event.text = appointment.title
        location.text = appointment.location
        private_event.text = if (appointment.isPrivateEvent) "Yes" else "No"
        notes.text = appointment.notes

        // Events travel as flags in the state, so each listener call fires whenever a state
        // carrying its flag is bound.
        if (viewState.navigateToEditAppointment) {
            eventListener.openEditAppointment()
        }

        if (viewState.showAppointmentDeleted) {
            eventListener.onAppointmentDeleted()
        }

        if (viewState.errorMessage.isNotEmpty()) {
            Toast.makeText(context, viewState.errorMessage, Toast.LENGTH_LONG).show()
        }

        // The listener captures this state's appointment, so a tap opens the lead of the most
        // recently bound state.
        lead.setOnClickListener {
            eventListener.openLead(appointment.lead.leadId)
        }

        // Visible only while the view model reports the delete request as pending.
        deleting_appointment_progress_bar.visibility = if (viewState.showDeletingAppointment) View.VISIBLE else View.GONE
    }

    /**
     * Shows nothing when the fragment has no activity. Confirming calls deleteAppointment, whose
     * progress and result states come back through bindViewState.
     */
    fun showDeleteConfirmation() {
        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.setTitle("Delete Appointment?")

        builder?.setPositiveButton("Delete") { _, _ ->
            viewModel.deleteAppointment()
        }
        builder?.setNegativeButton("Cancel", NoOpClickListener)
        builder?.show()
    }

    /**
     * Goes straight to the listener without passing through the view model.
     */
    fun onEditClicked() {
        eventListener.openEditAppointment()
    }

    /**
     * Shared handler for Cancel; the dialog closes on the button press by itself.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) { }
    }
}
