/*
 * Wraps a filter result model in a one-item observable, so a single-value source can continue as
 * an Observable of the same type.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.FilterResultModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object FilterResultPassThrough : Function<FilterResultModel, ObservableSource<FilterResultModel>> {
    @Throws(Exception::class)
    override fun apply(it: FilterResultModel): ObservableSource<FilterResultModel> {
        // Emits the item once, then completes.
        return Observable.just(it)
    }
}
