/*
 * Maps a saved filter model to the first of its filters whose display name equals the given one,
 * compared case-sensitively.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.Filter
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import io.reactivex.functions.Function

internal class FilterByDisplayName(
    private val displayName: String
) : Function<SavedFilterModel, Filter> {
    override fun apply(it: SavedFilterModel): Filter {
        return it.filters.filter {
            // first() throws when nothing matches, which errors the stream.
            it.displayName == displayName
        }.first()
    }
}
