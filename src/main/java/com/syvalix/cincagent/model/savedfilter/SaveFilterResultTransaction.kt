/*
 * A Realm transaction that inserts the FilterResultModel or overwrites the one with its primary
 * key.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.FilterResultModel
import io.realm.Realm

class SaveFilterResultTransaction(private val model: FilterResultModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(model)
    }
}
