/*
 * A Realm transaction that deletes every stored object of nine entity classes, emptying the cached
 * filters and saved searches. Run through executeTransaction, the nine deletes commit together or
 * not at all.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.realm.entity.DistinctInputOption
import com.syvalix.filters_android.realm.entity.FilterCongregationModel
import com.syvalix.filters_android.realm.entity.FilterModel
import com.syvalix.filters_android.realm.entity.FilterResultModel
import com.syvalix.filters_android.realm.entity.GroupModel
import com.syvalix.filters_android.realm.entity.InputOptionModel
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import com.syvalix.filters_android.realm.entity.TagModel
import io.realm.Realm

object ClearAllTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        // realm.delete removes all objects of a class. It does not follow links, so each linked
        // entity class must be listed on its own, including any cached class added later.
        realm.delete(FilterResultModel::class.java)
        realm.delete(FilterCongregationModel::class.java)
        realm.delete(SavedFilterModel::class.java)
        realm.delete(SavedSearchModel::class.java)
        realm.delete(FilterModel::class.java)
        realm.delete(InputOptionModel::class.java)
        realm.delete(GroupModel::class.java)
        realm.delete(TagModel::class.java)
        realm.delete(DistinctInputOption::class.java)
    }
}
