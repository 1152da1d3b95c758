/*
 * A Realm transaction that inserts the SavedFilterModel or overwrites the one with its primary
 * key.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.SavedFilterModel
import io.realm.Realm

class SaveSavedFilterTransaction(private val model: SavedFilterModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(model)
    }
}
