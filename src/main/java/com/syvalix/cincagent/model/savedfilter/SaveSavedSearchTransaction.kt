/*
 * A Realm transaction that inserts the SavedSearchModel or overwrites the one with its primary
 * key.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.realm.Realm

class SaveSavedSearchTransaction(private val model: SavedSearchModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(model)
    }
}
