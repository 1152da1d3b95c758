/*
 * Shows a checkable list of agent calendars and passes each check or uncheck to the injected
 * CalendarViewModel, which saves the selection. The view model's state LiveData drives the screen.
 * Each state it sends rebuilds the RecyclerView adapter when calendars are present, shows or hides
 * the error text, and toggles the progress bar. A load is requested on every resume, and by then
 * onViewCreated is already observing.
 */
package com.syvalix.cinccalendar.filter.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.filter.data.AgentCalendar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the adapter's selection listener, so row clicks reach the view model through
 * onCalendarSelected and onCalendarDeselected.
 */
class AgentCalendarsFragment : Fragment(), CalendarAdapter.CalendarSelectionListener {

    @Inject
    lateinit var viewModel: CalendarViewModel

    override fun onCalendarDeselected(calendar: AgentCalendar) {
        viewModel.removeCalendar(calendar)
    }

    override fun onCalendarSelected(calendar: AgentCalendar) {
        viewModel.addCalendar(calendar)
    }

    override fun onAttach(context: Context) {
        // Fills the lateinit viewModel; it must run before the observe call in onViewCreated or that
        // access throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.agent_calendars_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground. Every successful load replaces
        // the adapter, so row checks are rebuilt from the ids that load reports.
        viewModel.loadCalendars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarRecyclerView: RecyclerView = requireView().findViewById(R.id.agentCalendars)
        calendarRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // Observed against the view's lifecycle, so states arrive only while the view exists.
        viewModel.getCalendarState().observe(viewLifecycleOwner, Observer { renderState(it) })
    }

    private fun renderState(state: CalendarSelectionViewState<AgentCalendar>) {
        // An empty list keeps the current adapter, so the initial loading state and an error state
        // leave any rows already shown in place.
        if (state.availableCalendars.isNotEmpty()) {
            val adapter = CalendarAdapter(state.availableCalendars, state.selectedCalendars, this@AgentCalendarsFragment)
            requireView().findViewById<RecyclerView>(R.id.agentCalendars).adapter = adapter
        }

        // A non-empty error shows the message, and an empty one hides the view, so a later
        // successful load clears an earlier error.
        if (state.error.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.agentCalendarsError).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.agentCalendarsError).text = state.error
        } else {
            requireView().findViewById<TextView>(R.id.agentCalendarsError).visibility = View.GONE
        }

        // Shown only while the state reports loading. Both the success state and the failure state
        // from the view model set isLoading to false.
        requireView().findViewById<ProgressBar>(R.id.agentCalendarsLoading).visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
    }
}
