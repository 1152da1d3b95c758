/*
 * Turns an updated saved search model into a one-item observable typed as Device, in the same way
 * as SavedSearchToObservable, for the update path.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.Device
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object UpdatedSavedSearchToObservable :
    Function<SavedSearchModel, ObservableSource<Device>> {
    @Throws(Exception::class)
    override fun apply(it: SavedSearchModel): ObservableSource<Device> {
        // Emits the model once, then completes.
        return Observable.just(it)
    }
}
