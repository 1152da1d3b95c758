/*
 * Abstracts one source that streams the custom-field list for a given mdid.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Observable

interface CustomFieldDataSource {
    fun getCustomFields(mdid: String): Observable<List<CustomField>>
}
