/*
 * Declares a Retrofit GET that runs a full-text lead search, sending the text as the text query
 * parameter.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cincagent.calendar.model.api.LeadResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface LeadService {
    @GET("/api/dashboard/leads/fts")
    fun searchLeads(@Query("text") searchText: String): Observable<LeadResponse>
}
