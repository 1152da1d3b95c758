/*
 * Runs a remote lead search and turns each match into a Lead2 holding only its mdid and full name.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cinccalendar.appointment.data.lead.Lead2
import com.syvalix.cinccalendar.lead.data.LeadRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A lead search repository.
 */
class LeadSearchRepository(private val leadService: LeadService) : LeadRepository {
    override fun findLeads(query: String): Observable<List<Lead2>> {
        // Because observeOn comes before map and flatMap, the request runs on the io scheduler but
        // the conversion below runs on the Android main thread.
        return leadService.searchLeads(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.getLeads()
                }
                .flatMap {
                    // Each response yields one list in result order, empty when nothing matched.
                    Observable.fromIterable(it)
                            .map {
                                Lead2(it.mdid, it.fullName)
                            }
                            .toList().toObservable()
                }
    }
}
