/*
 * Retrofit declaration of the saved-search and filter endpoints. Reads and writes that return data
 * give a Maybe of the parsed body, while removal gives only a Completable. Create and update share
 * one path and differ only by HTTP method. All of a user's searches are listed by MDID, and single
 * lookups are done by the caller.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.cincagent.model.SavedSearchCreateRequest
import com.syvalix.cincagent.model.SavedSearchDeleteRequest
import com.syvalix.cincagent.model.SavedSearchUpdateRequest
import com.syvalix.filters_android.realm.entity.FilterResultModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Completable
import io.reactivex.Maybe
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SavedSearchService {
    @GET("/api/dashboard/savedsearches/all")
    fun getUserSavedSearches(@Query("MDID") mdid: String): Maybe<List<SavedSearchModel>>

    @POST("/api/dashboard/savedsearches/remove")
    fun removeSavedSearch(@Body searchDeleteRequest: SavedSearchDeleteRequest): Completable

    @POST("/api/organizer/searches")
    fun postSavedSearch(@Body searchDeleteRequest: SavedSearchCreateRequest): Maybe<SavedSearchModel>

    @PUT("/api/organizer/searches")
    fun putSavedSearch(@Body searchDeleteRequest: SavedSearchUpdateRequest): Maybe<SavedSearchModel>

    @GET("/api/search/filters")
    fun getFilters() : Maybe<FilterResultModel>
}
