package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.SavedSearch
import io.reactivex.functions.Function

/**
 * Always use an editing id for creating a new filter
 *
 * @return the saved search with a new temporary id
 */
internal object EmptyFilterEditingIdAssigner : Function<SavedSearch, SavedSearch> {
    /**
     * Used when loadFilters is asked for an empty filter. The same object is returned with its id
     * set to "editing".
     */
    @Throws(Exception::class)
    override fun apply(savedSearch: SavedSearch): SavedSearch {
        savedSearch.id = "editing"
        return savedSearch
    }
}
