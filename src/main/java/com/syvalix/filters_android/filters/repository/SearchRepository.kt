/*
 * Fetches search option groups for a source string as an RxJava Observable of
 * SearchOptionGroupsHolder.
 */
package com.syvalix.filters_android.filters.repository

import com.syvalix.filters_android.filters.model.SearchOptionGroupsHolder
import io.reactivex.Observable

interface SearchRepository {
    fun fetchSearchOptions(source: String): Observable<SearchOptionGroupsHolder>
}
