/*
 * Fragment for the schedule screen: it inflates an app bar, an agenda list and a paging calendar,
 * and tracks whether the app bar is fully expanded. setViewModels must be called before the view
 * is created, because onViewCreated hands the ScheduleViewModel and selection listener to the
 * agenda and calendar views only if the model is set. Otherwise both child views are left without
 * a model. toggleAppBar depends on the expanded flag that the offset listener keeps current.
 */
package com.syvalix.cinccalendar

import com.syvalix.cincagent.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvalix.cinccalendar.schedule.agenda.AgendaView
import com.syvalix.cinccalendar.schedule.agenda.AppointmentSelectionListener
import com.syvalix.cinccalendar.schedule.calendar.PagingCalendarView
import com.syvalix.cinccalendar.schedule.ScheduleViewModel
import com.google.android.material.appbar.AppBarLayout

class CalendarFragment: Fragment() {

    lateinit var viewModel: ScheduleViewModel
    lateinit var appointmentSelectedListener: AppointmentSelectionListener
    private var isAppBarExpanded = false
    lateinit var appBar: AppBarLayout

    companion object {
        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must run before onViewCreated; after that point the child views are not set up again.
     */
    fun setViewModels(viewModel: ScheduleViewModel, appointmentSelectedListener: AppointmentSelectionListener) {
        this.viewModel = viewModel
        this.appointmentSelectedListener = appointmentSelectedListener
    }

    /**
     * Collapses the bar when it is fully expanded and expands it in any other state.
     */
    fun toggleAppBar() {
        appBar.setExpanded(!isAppBarExpanded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_calendar, container, false)
        appBar = rootView.findViewById(R.id.app_bar)
        // An offset of 0 means fully expanded; any scrolled offset, such as -40, counts as
        // collapsed.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isAppBarExpanded = verticalOffset == 0
        })
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::viewModel.isInitialized) {
            val agendaView = view.findViewById<AgendaView>(R.id.agenda_view)
            agendaView.setupViewModel(this, viewModel, appointmentSelectedListener)

            val calendarView = view.findViewById<PagingCalendarView>(R.id.calendar_view)
            calendarView.setupViewModel(this, viewModel, activity!!.supportFragmentManager)
        }
    }
}
