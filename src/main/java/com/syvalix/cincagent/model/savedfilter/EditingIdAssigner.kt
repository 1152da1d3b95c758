package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.SavedSearch
import io.reactivex.functions.Function

/**
 * Uses a fixed id to define the filter that is being edited.
 */
internal object EditingIdAssigner : Function<SavedSearch, SavedSearch> {
    /**
     * This changes the given search and returns the same object. The "editing" id must match the
     * lookups elsewhere.
     */
    @Throws(Exception::class)
    override fun apply(savedSearch: SavedSearch): SavedSearch {
        savedSearch.id = "editing"
        return savedSearch
    }
}
