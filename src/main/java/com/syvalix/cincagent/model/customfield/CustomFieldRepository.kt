/*
 * Abstracts custom-field access for callers, hiding which data source supplies the list.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Observable

interface CustomFieldRepository {
    fun getCustomFields(mdid: String): Observable<List<CustomField>>
}
