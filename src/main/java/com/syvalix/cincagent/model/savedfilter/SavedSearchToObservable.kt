/*
 * Turns a saved search model into a one-item observable typed as Device, so the result of creating
 * a saved search can continue as an Observable.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.Device
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SavedSearchToObservable : Function<SavedSearchModel, ObservableSource<Device>> {
    @Throws(Exception::class)
    override fun apply(it: SavedSearchModel): ObservableSource<Device> {
        return Observable.just(it)
    }
}
