/*
 * Declares a lead lookup by query that delivers matching Lead2 lists as an Observable.
 */
package com.syvalix.cinccalendar.lead.data

import io.reactivex.Observable

interface LeadRepository {
    fun findLeads(query: String) : Observable<List<Lead2>>
}
