/*
 * Declares the autocomplete request, which puts the search term in the path and always sends
 * IncludeSearches=0.
 */
package com.syvalix.cincagent.model.autocomplete

import com.syvalix.filters_android.realm.entity.SearchOptionGroups
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Path

interface AutocompleteService {
    /**
     * Retrofit URL-encodes the term, so spaces or slashes in it do not change the path.
     */
    @GET("/api/search/autocomplete/acl_kw/{searchTerm}/?IncludeSearches=0")
    fun searchAutocomplete(@Path("searchTerm") searchTerm : String): Maybe<SearchOptionGroups>
}
