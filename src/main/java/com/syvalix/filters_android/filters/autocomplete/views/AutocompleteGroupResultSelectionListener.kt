/*
 * Callback invoked when the user taps a result row in the list.
 */
package com.syvalix.filters_android.filters.autocomplete.views

import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult

interface AutocompleteGroupResultSelectionListener {
    fun onResultSelected(result: AutocompleteGroupResult)
}
