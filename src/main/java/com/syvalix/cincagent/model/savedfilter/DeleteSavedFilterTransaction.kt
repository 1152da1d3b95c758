/*
 * A Realm transaction that removes the given SavedFilterModel, which must be managed by this
 * realm.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.SavedFilterModel
import io.realm.Realm

class DeleteSavedFilterTransaction(private val model: SavedFilterModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        model.deleteFromRealm()
    }
}
