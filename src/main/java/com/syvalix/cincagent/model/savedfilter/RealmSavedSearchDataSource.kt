package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.FilterResultModel
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.realm.Realm

class RealmSavedSearchDataSource : SavedSearchDataSource {

    override fun getFilters(): Maybe<FilterResultModel> {
        // Each branch below must close this instance, or it stays open.
        val realm = Realm.getDefaultInstance()
        // Only the first stored FilterResultModel is returned. Any others are ignored.
        val filterResult = realm.where(FilterResultModel::class.java).findFirst()
        return if (filterResult == null) {
            realm.close()
            return Maybe.empty()
        } else {
            // copyFromRealm detaches the object, so data stays readable after close.
            val data = realm.copyFromRealm(filterResult)
            realm.close()
            return Maybe.just(data)
        }
    }

    override fun clearAll() {
        val realm = Realm.getDefaultInstance()
        // Blocks until all nine deletes have committed.
        realm.executeTransaction(ClearAllTransaction)
        realm.close()
    }

    override fun deleteSavedSearch(did: String): Completable {
        val realm = Realm.getDefaultInstance()
        // Searches are keyed by the field "mDid". The work runs when this method is called, not on
        // subscription. When nothing matches, nothing is deleted and the result still completes.
        realm.where(SavedSearchModel::class.java).equalTo("mDid", did).
                findFirst()?.let { model ->
                    realm.executeTransaction(DeleteSavedSearchTransaction(model))
                }
        realm.close()
        return Completable.complete()
    }

    override fun deleteSavedFilter(did: String): Completable {
        val realm = Realm.getDefaultInstance()
        // Filters are keyed by "id", unlike searches, which use "mDid".
        realm.where(SavedFilterModel::class.java).equalTo("id", did).
                findFirst()?.let { model ->
                    realm.executeTransaction(DeleteSavedFilterTransaction(model))
                }
        realm.close()
        return Completable.complete();
    }

    /**
     * The local store keeps no link from filter to search, so this is always empty.
     */
    override fun getSavedSearchByFilter(savedFilter: SavedFilterModel): Maybe<SavedSearchModel> {
        return Maybe.empty()
    }

    override fun saveFilterResult(filterResult: FilterResultModel) {
        val realm = Realm.getDefaultInstance()
        // copyToRealmOrUpdate inserts the object, or overwrites the stored one with the same
        // primary key.
        realm.executeTransaction(SaveFilterResultTransaction(filterResult))
        realm.close()
    }

    override fun saveSavedFilter(savedFilter: SavedFilterModel) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(SaveSavedFilterTransaction(savedFilter))
        realm.close()
    }

    override fun saveSavedSearch(savedSearch: SavedSearchModel) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(SaveSavedSearchTransaction(savedSearch))
        realm.close()
    }

    override fun getSavedSearch(id: String): Maybe<SavedSearchModel> {
        val realm = Realm.getDefaultInstance()
        // Same pattern as getFilters. A missing did gives an empty Maybe, and a hit gives a
        // detached copy.
        val savedSearch = realm.where(SavedSearchModel::class.java).equalTo("mDid", id).findFirst()
        return if (savedSearch == null) {
            realm.close()
            return Maybe.empty()
        } else {
            val data = realm.copyFromRealm(savedSearch)
            realm.close()
            return Maybe.just(data)
        }
    }

    override fun getSavedFilter(id: String): Maybe<SavedFilterModel> {
        val realm = Realm.getDefaultInstance()
        val savedFilter = realm.where(SavedFilterModel::class.java).
                equalTo("id", id).findFirst()
        return if (savedFilter == null) {
            realm.close()
            return Maybe.empty()
        } else {
            val data = realm.copyFromRealm(savedFilter)
            realm.close()
            return Maybe.just(data)
        }
    }

    /**
     * Saved searches are created only by the server, so locally this is always empty.
     */
    override fun createSavedSearch(savedFilter: SavedFilterModel, title: String): Maybe<SavedSearchModel> {
       return Maybe.empty();
    }

}
