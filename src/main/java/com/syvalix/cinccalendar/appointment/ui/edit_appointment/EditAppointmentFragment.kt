/*
 * Shows an appointment edit form that is filled entirely from the view model's state. Each
 * EditAppointmentViewState rewrites every field, so the typed title, location, private flag and
 * notes are pushed into the view model before any action that may produce a new state. The date
 * and time rows open picker dialogs that share this same view model instance. The lead and agent
 * rows hand off to the hosting activity through EditAppointmentEventListener, which must be
 * implemented and is also told when the state asks to leave. saveAppointment reads the inputs and
 * submits them.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.date_picker.EndDatePickerFragment
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.date_picker.StartDatePickerFragment
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.time_picker.EndTimePickerFragment
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.time_picker.StartTimePickerFragment
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class EditAppointmentFragment : Fragment() {
    /**
     * Set in onAttach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var eventListener: EditAppointmentEventListener

    /**
     * Filled by AndroidSupportInjection in onAttach. The same instance is handed to every picker
     * dialog, so their changes reach this screen's state.
     */
    @Inject
    lateinit var viewModel: EditAppointmentViewModel

    /**
     * Full month name, two-digit day and four-digit year, in the device locale.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd yyyy", Locale.getDefault())
    /**
     * 12-hour clock with an AM/PM marker, so 13:05 shows as "01:05 PM".
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    /**
     * Copies only the four free-input controls. Lead, agent and dates are set elsewhere.
     * requireView throws unless the view exists, so call this only between onViewCreated and
     * onDestroyView.
     */
    private fun readInputsIntoViewModel() {
        viewModel.setTitle(requireView().findViewById<EditText>(R.id.event).text.toString())
        viewModel.setLocation(requireView().findViewById<EditText>(R.id.location).text.toString())
        viewModel.setPrivateEvent(requireView().findViewById<Switch>(R.id.private_event).isChecked)
        viewModel.setNotes(requireView().findViewById<EditText>(R.id.notes).text.toString())
    }

    /**
     * Overwrites every field from the appointment on each emission, so text not yet in the view
     * model is lost here.
     */
    private fun renderViewState(viewState: EditAppointmentViewState) {
        val appointment = viewState.appointment

        // For Google appointments, the lead, agent and private-event rows are hidden together with
        // their dividers.
        if (viewState.isGoogleAppointment) {
            requireView().findViewById<TextView>(R.id.send_to_lead_text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.lead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.divider1).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.agent_text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.agent).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.divider2).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.private_event_text).visibility = View.GONE
            requireView().findViewById<Switch>(R.id.private_event).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.divider7).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.lead).text = appointment.lead.name

        requireView().findViewById<TextView>(R.id.agent).text = appointment.agent.name

        requireView().findViewById<TextView>(R.id.start_date).text = dateFormat.format(appointment.startDate)
        requireView().findViewById<TextView>(R.id.start_time).text = timeFormat.format(appointment.startDate)

        requireView().findViewById<TextView>(R.id.end_date).text = dateFormat.format(appointment.endDate)
        requireView().findViewById<TextView>(R.id.end_time).text = timeFormat.format(appointment.endDate)

        requireView().findViewById<EditText>(R.id.event).setText(appointment.title)
        requireView().findViewById<EditText>(R.id.location).setText(appointment.location)
        requireView().findViewById<Switch>(R.id.private_event).isChecked = appointment.isPrivateEvent
        requireView().findViewById<EditText>(R.id.notes).setText(appointment.notes)

        // The toast shows on every rendered state whose message is non-empty, not only when the
        // message first appears.
        if (viewState.errorMessage.isNotEmpty()) {
            Toast.makeText(context, viewState.errorMessage, Toast.LENGTH_LONG).show()
        }

        if (viewState.showSavingAppointment) {
            requireView().findViewById<ProgressBar>(R.id.create_appointment_progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.create_appointment_progress_bar).visibility = View.GONE
        }

        // Navigation is delegated to the host. The fragment only reports that the appointment is
        // done.
        if (viewState.navigateToCalendar) {
            eventListener.onAppointmentDone()
        }
    }

    /**
     * Runs before each picker or hand-off, so the state those actions produce keeps what the user
     * typed. It uses save() rather than the submit() called by saveAppointment.
     */
    private fun commitDraft() {
        readInputsIntoViewModel()
        viewModel.save()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModel is set before the fragment's own attach
        // and restore work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The hosting activity must handle the fragment's navigation events.
        if (activity is EditAppointmentEventListener) {
            eventListener = activity as EditAppointmentEventListener
        } else {
            // Attaching to a host that does not implement the listener fails at once, rather than
            // on the first click.
            throw Exception(NotImplementedError())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_edit_appointment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each picker is shown through the activity's fragment manager under its own tag. If the
        // fragment has no activity, nothing is shown.
        requireView().findViewById<TextView>(R.id.start_date).setOnClickListener {
            commitDraft()
            val fragment = StartDatePickerFragment()
            fragment.viewModel = viewModel
            activity?.let { fragment.show(it.supportFragmentManager, "startDatePicker") }
        }

        requireView().findViewById<TextView>(R.id.start_time).setOnClickListener {
            commitDraft()
            val fragment = StartTimePickerFragment()
            fragment.viewModel = viewModel
            activity?.let { fragment.show(it.supportFragmentManager, "startTimePicker") }
        }

        requireView().findViewById<TextView>(R.id.end_date).setOnClickListener {
            commitDraft()
            val fragment = EndDatePickerFragment()
            fragment.viewModel = viewModel
            activity?.let { fragment.show(it.supportFragmentManager, "endDatePicker") }
        }

        requireView().findViewById<TextView>(R.id.end_time).setOnClickListener {
            commitDraft()
            val fragment = EndTimePickerFragment()
            fragment.viewModel = viewModel
            activity?.let { fragment.show(it.supportFragmentManager, "endTimePicker") }
        }

        requireView().findViewById<TextView>(R.id.lead).setOnClickListener {
            commitDraft()
            // activity?.let only guards the call. The listener itself was taken from the activity
            // in onAttach.
            activity?.let { eventListener.onLeadClicked() }
        }

        requireView().findViewById<TextView>(R.id.agent).setOnClickListener {
            commitDraft()
            activity?.let { eventListener.onAgentClicked() }
        }

        // Binding to viewLifecycleOwner stops rendering once the view is destroyed, so requireView
        // in renderViewState has a view to find.
        viewModel.observeViewState().observe(viewLifecycleOwner, { viewState -> renderViewState(viewState) })
    }

    /**
     * Reads the inputs first so the submitted appointment holds the latest typed text.
     */
    fun saveAppointment() {
        readInputsIntoViewModel()
        viewModel.submit()
    }

    /**
     * A lead or agent picked on its own screen is set on the appointment while this screen is
     * paused. The typed fields are read in first, so the fresh state shows the pick and keeps them.
     */
    override fun onResume() {
        super.onResume()
        readInputsIntoViewModel()
        viewModel.observeViewState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
