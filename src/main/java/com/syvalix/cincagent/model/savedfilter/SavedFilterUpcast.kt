/*
 * Passes a saved filter model through unchanged, typed as SavedSearch, so a stream of models
 * becomes a stream of saved searches.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.SavedSearch
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import io.reactivex.functions.Function

internal object SavedFilterUpcast : Function<SavedFilterModel, SavedSearch> {

    @Throws(Exception::class)
    override fun apply(it: SavedFilterModel): SavedSearch? {
        return it
    }
}
