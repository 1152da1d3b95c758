/*
 * Adapts the autocomplete endpoint to the filters library's SearchRepository by turning its Maybe
 * into an Observable.
 */
package com.syvalix.cincagent.model.autocomplete

import com.syvalix.filters_android.filters.model.SearchOptionGroupsHolder
import com.syvalix.filters_android.filters.repository.SearchRepository
import com.syvalix.filters_android.realm.entity.SearchOptionGroups
import io.reactivex.Observable
import io.reactivex.functions.Function

class AutocompleteRepository(
    private val autocompleteService: AutocompleteService
) : SearchRepository {

    override fun fetchSearchOptions(searchTerm: String): Observable<SearchOptionGroupsHolder> {
        // An empty Maybe becomes an Observable that completes without emitting anything, and
        // errors pass through unchanged.
        return autocompleteService.searchAutocomplete(searchTerm).toObservable().map(SearchResultMapper)
    }

    /**
     * Returns its input unchanged; this compiles only because SearchOptionGroups is a
     * SearchOptionGroupsHolder, so the mapping just widens the type.
     */
    object SearchResultMapper : Function<SearchOptionGroups, SearchOptionGroupsHolder> {
        override fun apply(o: SearchOptionGroups): SearchOptionGroupsHolder {
            return o
        }
    }

}
