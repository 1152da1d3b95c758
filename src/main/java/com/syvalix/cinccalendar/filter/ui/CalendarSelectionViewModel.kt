/*
 * Keeps the chosen Google calendars in memory and writes the whole list to the repository after
 * every select or deselect. loadCalendars subscribes to the repository fetch. It rebuilds the
 * selection from the returned calendars whose ids are in the saved id list, then publishes either
 * both lists or an error. getViewState must run before the fetch delivers, because viewState is
 * lateinit and is only created there.
 */
package com.syvalix.cinccalendar.filter.ui

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.filter.data.CalendarRepository
import com.syvalix.cinccalendar.filter.data.GoogleCalendar

class CalendarSelectionViewModel(private val calendarFilterRepository: CalendarRepository) : ViewModel() {

    private lateinit var viewState: MutableLiveData<CalendarSelectionViewState<GoogleCalendar>>
    private val selectedCalendars : ArrayList<GoogleCalendar> = arrayListOf()

    fun deselectCalendar(calendar: GoogleCalendar) {
        if(selectedCalendars.contains(calendar)) {
            selectedCalendars.remove(calendar)
        }

        // The list is saved even when the calendar was not selected, so the repository always
        // receives the current full selection.
        calendarFilterRepository.saveGoogleCalendars(selectedCalendars)
    }

    fun selectCalendar(calendar: GoogleCalendar) {
        // This check keeps duplicates out when the same calendar is selected twice.
        if(!selectedCalendars.contains(calendar)) {
            selectedCalendars.add(calendar)
        }

        calendarFilterRepository.saveGoogleCalendars(selectedCalendars)
    }

    @SuppressLint("CheckResult")
    fun loadCalendars() {
        calendarFilterRepository.fetchGoogleCalendars()
            .subscribe(
                { (allCalendars, selectedCalendarIds) ->
                    selectedCalendars.clear()
                    for (calendar in allCalendars) {
                        if (selectedCalendarIds.contains(calendar.googleCalendarId))
                            selectedCalendars.add(calendar)
                    }

                    // Selected calendars are passed as ids, which is the form the list adapter
                    // takes for pre-checking.
                    viewState.value = CalendarSelectionViewState(
                        isLoading = false,
                        availableCalendars = allCalendars,
                        selectedCalendars = selectedCalendarIds
                    )
                },
                { viewState.value = CalendarSelectionViewState(isLoading = false, error = "Unable to load calendars") }
            )
    }

    fun getViewState(): MutableLiveData<CalendarSelectionViewState<GoogleCalendar>> {
        if (!::viewState.isInitialized) {
            viewState = MutableLiveData()
            viewState.value = CalendarSelectionViewState(isLoading = true)
        }
        return viewState
    }
}
