/*
 * Serves saved searches from the server through SavedSearchService, scoped to the lead whose MDID
 * ActiveLeadStore holds. Delete, update and create read that MDID first, and when it is null they
 * fail with a Throwable. Lookup by id instead completes empty. Methods for saved filters, local
 * saves and clearing do nothing, or return complete or empty at once. getFilters passes straight
 * to the service, with no lead check.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.cincagent.model.SavedSearchCreateRequest
import com.syvalix.cincagent.model.SavedSearchDeleteRequest
import com.syvalix.cincagent.model.SavedSearchUpdateRequest
import com.syvalix.cincagent.model.lead.ActiveLeadStore
import com.syvalix.filters_android.realm.entity.FilterResultModel
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Completable
import io.reactivex.Maybe

class ActiveLeadSavedSearchRepository(private val service: SavedSearchService,
                                      private val activeLeadRepo: ActiveLeadStore) : SavedSearchDataSource {


    /**
     * No local state, so there is nothing to clear.
     */
    override fun clearAll() {

    }

    /**
     * Completes at once without calling the server, so no saved filter is removed remotely.
     */
    override fun deleteSavedFilter(did: String): Completable {
        return Completable.complete();
    }


    override fun deleteSavedSearch(did: String): Completable {
        // The `?.let ... ?:` pair picks the branch: a non-null MDID builds the remove request with
        // the given did, and a null MDID yields an error Completable.
        return activeLeadRepo.getActiveLeadMdid()?.let { mdid ->
                service.removeSavedSearch(SavedSearchDeleteRequest(mdid, did));
        } ?: Completable.error(Throwable("The Active Lead Repo does not have an active lead did set"))
    }

    // Pushes the filter's current values to the server as an update of its saved search.
    override fun getSavedSearchByFilter(savedFilter: SavedFilterModel): Maybe<SavedSearchModel> {
        return activeLeadRepo.getActiveLeadMdid()?.let { mdid ->
            val request = SavedSearchUpdateRequest(savedFilter.strCrit,
                    savedFilter.id, savedFilter.frequency, savedFilter.title)
            service.putSavedSearch(request);
        } ?: Maybe.error<SavedSearchModel>(Throwable("The Active Lead Repo does not have an active lead did set"))
    }

    override fun getSavedSearch(id: String): Maybe<SavedSearchModel> {
        // Fetches every saved search of the active lead and scans it for a matching did. A null
        // MDID gives an empty Maybe, not an error.
        return activeLeadRepo.getActiveLeadMdid()?.let { mdid ->
                service.getUserSavedSearches(mdid).flatMap {models ->
                    models.forEach { model ->
                        if(model.did == id) {
                            // forEach is inline, so this labelled return leaves the flatMap lambda
                            // at the first match. Later duplicates are ignored.
                            return@flatMap Maybe.just(model)
                        }
                    }
                    // Reached only when no model's did equals id, so a missing search completes
                    // empty.
                    return@flatMap Maybe.empty<SavedSearchModel>()
                }
        } ?: Maybe.empty<SavedSearchModel>()
    }

    /**
     * Saved filters are not served from this source, so every lookup is empty.
     */
    override fun getSavedFilter(id: String): Maybe<SavedFilterModel> {
        return Maybe.empty<SavedFilterModel>();
    }

    override fun saveSavedFilter(savedFilter: SavedFilterModel) {

    }

    override fun saveFilterResult(filterResult: FilterResultModel) {

    }

    override fun saveSavedSearch(savedSearch: SavedSearchModel) {

    }

    override fun createSavedSearch(savedFilter: SavedFilterModel, title: String): Maybe<SavedSearchModel> {
        // The active lead's MDID goes into the create request, together with the filter's criteria
        // and frequency and the caller's title.
        return activeLeadRepo.getActiveLeadMdid()?.let { mdid ->
            val request = SavedSearchCreateRequest(savedFilter.strCrit,
                    mdid, savedFilter.frequency, title)
            service.postSavedSearch(request);
        } ?: Maybe.error<SavedSearchModel>(Throwable("The Active Lead Repo does not have an active lead did set"))
    }

    /**
     * Needs no active lead. Any server error reaches the subscriber.
     */
    override fun getFilters(): Maybe<FilterResultModel> {
        return service.getFilters();
    }

}
