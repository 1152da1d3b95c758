/*
 * Holds the agent calendar selection, saves it to CalendarRepository after every change, and
 * publishes load results as CalendarSelectionViewState through LiveData. getCalendarState creates
 * that LiveData, with a loading state, on its first call. loadCalendars writes into the same
 * LiveData, so getCalendarState must have been called before a load completes. Each fetch returns
 * a pair of all available calendars and the selected agent ids, and the calendars whose agent id
 * is among those ids are added to the in-memory selection.
 */
package com.syvalix.cinccalendar.filter.ui

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.filter.data.AgentCalendar
import com.syvalix.cinccalendar.filter.data.CalendarRepository

class CalendarViewModel(
    calendarFilterRepository: CalendarRepository): ViewModel() {

    private lateinit var viewState: MutableLiveData<CalendarSelectionViewState<AgentCalendar>>
    private val repository: CalendarRepository = calendarFilterRepository
    /**
     * The in-memory selection edited by add and remove. The whole list is passed to
     * saveAgentCalendars after each change.
     */
    private val selectedCalendars: ArrayList<AgentCalendar> = ArrayList()

    fun addCalendar(calendar: AgentCalendar) {
        if (!selectedCalendars.contains(calendar)) {
            selectedCalendars.add(calendar)
        }
        // Saves even when the calendar was already present, which rewrites the same list.
        repository.saveAgentCalendars(selectedCalendars)
    }

    fun removeCalendar(calendar: AgentCalendar) {
        if (selectedCalendars.contains(calendar)) {
            selectedCalendars.remove(calendar)
        }
        repository.saveAgentCalendars(selectedCalendars)
    }

    /**
     * The subscription returned by subscribe is ignored, which is why the CheckResult lint warning
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    fun loadCalendars() {
        repository.fetchAgentCalendars()
            .subscribe({ calendarData ->

                // Collect the available calendars whose agent id is among the selected ids
                calendarData.first.forEach { agentCalendar ->
                    if (calendarData.second.contains(agentCalendar.agent.id)) {
                        selectedCalendars.add(agentCalendar)
                    }
                }

                viewState.value = CalendarSelectionViewState(
                    false,
                    availableCalendars = calendarData.first,
                    selectedCalendars = calendarData.second)
            }, {
                // On failure, the state carries only the error message, with isLoading set to
                // false.
                viewState.value = CalendarSelectionViewState(
                    false, error = "Unable to load calendars")
            })
    }

    fun getCalendarState(): MutableLiveData<CalendarSelectionViewState<AgentCalendar>> {
        // Created on first call, so the first observer immediately receives the loading state.
        if (!::viewState.isInitialized) {
            viewState = MutableLiveData()
            viewState.value = CalendarSelectionViewState(true)
        }
        return viewState
    }
}
