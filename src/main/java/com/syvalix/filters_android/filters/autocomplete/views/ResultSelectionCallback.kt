/*
 * Callback invoked with a result the user has picked.
 */
package com.syvalix.filters_android.filters.autocomplete.views

import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult

interface ResultSelectionCallback {
    fun onResultPicked(result: AutocompleteGroupResult)
}
