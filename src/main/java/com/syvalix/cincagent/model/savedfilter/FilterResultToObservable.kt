/*
 * Wraps a filter result model in a one-item observable typed as FilterSetProvider, so
 * flatMapObservable yields the wider type that callers stream.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.FilterSetProvider
import com.syvalix.filters_android.realm.entity.FilterResultModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object FilterResultToObservable : Function<FilterResultModel, ObservableSource<FilterSetProvider>> {
    @Throws(Exception::class)
    override fun apply(it: FilterResultModel): ObservableSource<FilterSetProvider> {
        // The model is a FilterSetProvider, so it is emitted unchanged under the wider type.
        return Observable.just(it)
    }
}
