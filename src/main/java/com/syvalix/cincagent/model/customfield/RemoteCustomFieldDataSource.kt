/*
 * Adapts CustomFieldService to the data-source interface by turning its Maybe into an Observable
 * that emits at most one list and then completes.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Observable

class RemoteCustomFieldDataSource(
    private val service: CustomFieldService
) : CustomFieldDataSource {
    override fun getCustomFields(mdid: String): Observable<List<CustomField>> {
        return service.getCustomFields(mdid).toObservable()
    }
}
