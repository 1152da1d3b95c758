/*
 * Implements CustomFieldDataSource as a local counterpart to RemoteCustomFieldDataSource, matching
 * the constructor slots of CustomFieldRepositoryImpl.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Observable

class StubCustomFieldLocalDataSource : CustomFieldDataSource {
    override fun getCustomFields(mdid: String): Observable<List<CustomField>> {
        TODO("not implemented")
    }
}
