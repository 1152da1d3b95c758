/*
 * Shows two rows, one for each calendar source, each with a count of applied calendars, and
 * reports taps on those rows to the host activity. The host must implement
 * CalendarFilterInteractionListener, or onAttach throws before any view is built. The counts come
 * from the view state of the injected CalendarFilterCountViewModel, which is observed once the
 * view exists, and each update rewrites both labels.
 */
package com.syvalix.cinccalendar.filter.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CalendarFilterFragment : Fragment() {

    @Inject
    lateinit var viewModel: CalendarFilterCountViewModel

    /**
     * Set in onAttach from the host context. The click handlers added in onViewCreated depend on
     * it having been set by then.
     */
    private lateinit var calendarFilterInteractionListener: CalendarFilterInteractionListener

    override fun onAttach(context: Context) {
        // Must come before onViewCreated, which observes the injected viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is CalendarFilterInteractionListener) {
            calendarFilterInteractionListener = context
        } else {
            // Thrown during attach, so the fragment cannot be added to a host that lacks the
            // interface.
            throw NotImplementedError("Activity must implement CalendarFilterInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.calendar_filter_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ConstraintLayout>(R.id.cincCalendarsContainer).setOnClickListener {
            calendarFilterInteractionListener.onCincCalendarsClicked()
        }

        requireView().findViewById<ConstraintLayout>(R.id.googleCalendarsContainer).setOnClickListener {
            calendarFilterInteractionListener.onGoogleCalendarsClicked()
        }
        // Tied to the view's lifecycle, so count updates arrive only while the view exists.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer { renderCounts(it) })
    }

    /**
     * Both labels pass their count as the format argument of the same string resource, so the two
     * labels differ only in the number.
     */
    private fun renderCounts(state: CalendarFilterViewState) {
        requireView().findViewById<TextView>(R.id.cincCalendarsApplied).text =
            resources.getString(R.string.title_calendar, state.agentCalendars)
        requireView().findViewById<TextView>(R.id.googleCalendarsApplied).text =
            resources.getString(R.string.title_calendar, state.googleCalendars)
    }
}
