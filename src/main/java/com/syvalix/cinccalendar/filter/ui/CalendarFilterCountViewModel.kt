/*
 * Publishes the number of locally stored agent calendar ids and Google calendar ids as a single
 * LiveData view state, built from the repository the first time it is requested.
 */
package com.syvalix.cinccalendar.filter.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.filter.data.CalendarRepository

class CalendarFilterCountViewModel (private val calendarFilterRepository: CalendarRepository) : ViewModel() {

    private var viewState: MutableLiveData<CalendarFilterViewState>? = null

    fun getViewState(): MutableLiveData<CalendarFilterViewState> {
        // Both counts are read only once per ViewModel, so later repository changes are not picked
        // up by this LiveData.
        if (viewState == null) {
            viewState = MutableLiveData()
            viewState!!.value = CalendarFilterViewState(calendarFilterRepository.getLocalAgentIds().size, calendarFilterRepository.getLocalGoogleIds().size)
        }
        return viewState!!
    }

}
