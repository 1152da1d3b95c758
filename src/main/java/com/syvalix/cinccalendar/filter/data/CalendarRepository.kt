/*
 * Pairs each remote calendar list with the ids saved locally, and passes saves and id reads
 * straight to local storage.
 */
package com.syvalix.cinccalendar.filter.data

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CalendarRepository(
    private val localDataSource: CalendarLocalDataSource,
    private val remoteDataSource: CalendarRemoteDataSource
) {

    /**
     * The remote call subscribes on the io scheduler. Because observeOn comes before map, the
     * local id read runs on the main thread for each emission, and callers get the agent list plus
     * every saved agent id.
     */
    fun fetchAgentCalendars(): Observable<Pair<List<AgentCalendar>, List<String>>> {
        return remoteDataSource.fetchAvailableCalendars()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { Pair(it.agentCalendars, getLocalAgentIds()) }
    }

    /**
     * Works like fetchAgentCalendars, but uses the Google list and the saved Google ids.
     */
    fun fetchGoogleCalendars(): Observable<Pair<List<GoogleCalendar>, List<String>>> {
        return remoteDataSource.fetchAvailableCalendars()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { Pair(it.googleCalendars, getLocalGoogleIds()) }
    }

    fun saveAgentCalendars(calendars: List<AgentCalendar>) = localDataSource.saveAgentCalendars(calendars)

    fun saveGoogleCalendars(calendars: List<GoogleCalendar>) = localDataSource.saveGoogleCalendars(calendars)

    fun getLocalAgentIds() = localDataSource.getAgentIds()

    fun getLocalGoogleIds() = localDataSource.getGoogleCalendarIds()
}
