package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.SavedSearch
import io.reactivex.functions.Function

/**
 * When there is no saved filter, the new filter gets the editing id
 *
 * @return the saved search with a new temporary id
 */
internal object FallbackEditingIdAssigner : Function<SavedSearch, SavedSearch> {
    /**
     * Applied only when no stored filter was found; it sets the same "editing" id and returns the
     * same object.
     */
    @Throws(Exception::class)
    override fun apply(savedSearch: SavedSearch): SavedSearch {
        savedSearch.id = "editing"
        return savedSearch
    }
}
