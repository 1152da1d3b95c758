/*
 * Shows a checkable list of Google calendars through CalendarListAdapter and passes checks and
 * unchecks to the injected CalendarSelectionViewModel. onViewCreated sets up the list and starts
 * observing the view state, and onResume then asks for a load. Each state toggles the progress
 * bar, replaces the adapter when calendars are present, and shows or hides the error text.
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
import com.syvalix.cinccalendar.filter.data.GoogleCalendar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the listener for CalendarListAdapter, so row toggles reach the view model.
 */
class GoogleCalendarsFragment : Fragment(),
    CalendarListAdapter.CalendarSelectionListener {

    @Inject
    lateinit var viewModel: CalendarSelectionViewModel

    override fun onAttach(context: Context) {
        // Must come before the observe call in onViewCreated, which reads the injected viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.google_calendars_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, after onViewCreated has subscribed, so the state that results
        // reaches renderState.
        viewModel.loadCalendars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarRecyclerView: RecyclerView = requireView().findViewById(R.id.googleCalendars)
        calendarRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // Observed against the view's lifecycle, so states arrive only while this view is started.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer { renderState(it) })
    }

    private fun renderState(state: CalendarSelectionViewState<GoogleCalendar>) {
        // The progress bar follows isLoading and is visible only while the state reports loading.
        requireView().findViewById<ProgressBar>(R.id.googleCalendarsLoading).visibility =
            if (state.isLoading) View.VISIBLE else View.GONE

        // An empty list keeps the current adapter, so a loading or error state leaves any rows
        // already shown in place.
        if (state.availableCalendars.isNotEmpty()) {
            val adapter = CalendarListAdapter(state.availableCalendars, state.selectedCalendars, this)
            requireView().findViewById<RecyclerView>(R.id.googleCalendars).adapter = adapter
        }

        // The error text is visible only when it is non-empty, so a later state without an error
        // hides an earlier message.
        if (state.error.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.googleCalendarsError).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.googleCalendarsError).text = state.error
        } else {
            requireView().findViewById<TextView>(R.id.googleCalendarsError).visibility = View.GONE
        }

        requireView().findViewById<ProgressBar>(R.id.googleCalendarsLoading).visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The fragment keeps no selection of its own; the view model holds it.
     */
    override fun onCalendarSelected(calendar: GoogleCalendar) {
        viewModel.selectCalendar(calendar)
    }

    override fun onCalendarDeselected(calendar: GoogleCalendar) {
        viewModel.deselectCalendar(calendar)
    }
}
