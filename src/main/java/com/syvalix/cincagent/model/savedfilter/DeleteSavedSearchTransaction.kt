/*
 * A Realm transaction that removes the given SavedSearchModel, which must be managed by this
 * realm.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.SavedSearchModel
import io.realm.Realm

class DeleteSavedSearchTransaction(private val model: SavedSearchModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        model.deleteFromRealm()
    }
}
