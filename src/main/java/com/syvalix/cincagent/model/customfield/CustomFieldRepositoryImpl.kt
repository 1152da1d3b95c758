/*
 * Serves custom fields from the remote source only, running the subscription on the IO scheduler
 * and delivering each emission on the Android main thread.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomFieldRepositoryImpl(
    private val localDataSource: CustomFieldDataSource,
    private val remoteDataSource: CustomFieldDataSource
) : CustomFieldRepository {

    override fun getCustomFields(mdid: String): Observable<List<CustomField>> {
        // Because of the scheduler switch, callers can touch views in onNext without posting back
        // to the UI thread themselves.
        return remoteDataSource.getCustomFields(mdid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
