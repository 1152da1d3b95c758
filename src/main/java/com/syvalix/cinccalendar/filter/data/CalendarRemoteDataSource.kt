/*
 * Supplies a stream that emits the available agent and Google calendars together.
 */
package com.syvalix.cinccalendar.filter.data

import io.reactivex.Observable

interface CalendarRemoteDataSource {

    fun fetchAvailableCalendars(): Observable<AvailableCalendars>
}
