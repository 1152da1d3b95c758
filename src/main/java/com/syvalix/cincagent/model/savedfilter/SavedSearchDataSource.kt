/*
 * The contract the Realm store and the active-lead server source both fulfil. Save methods and
 * clearAll return nothing. Lookups return a Maybe that completes empty when nothing is found.
 * Deletes return a Completable. An implementation may answer an operation it does not support with
 * an empty or complete result.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.FilterResultModel
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Completable
import io.reactivex.Maybe

interface SavedSearchDataSource {
    fun saveSavedSearch(savedSearch: SavedSearchModel)
    fun saveFilterResult(filterResult: FilterResultModel)
    fun saveSavedFilter(savedFilter: SavedFilterModel)
    fun getSavedSearch(id: String): Maybe<SavedSearchModel>;
    fun getSavedFilter(id: String) : Maybe<SavedFilterModel>;
    /**
     * Given a saved filter, yields the saved search tied to it, if the source has one.
     */
    fun getSavedSearchByFilter(savedFilter: SavedFilterModel): Maybe<SavedSearchModel>;
    fun deleteSavedSearch(did: String) : Completable
    fun deleteSavedFilter(did: String): Completable
    fun createSavedSearch(savedFilter: SavedFilterModel, title: String) : Maybe<SavedSearchModel>
    fun getFilters() : Maybe<FilterResultModel>
    fun clearAll()
}
