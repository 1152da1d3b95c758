/*
 * Calls a presenter makes back into the location search screen to show groups or errors, change
 * chosen results, and show or hide the results list.
 */
package com.syvalix.filters_android.filters.autocomplete

import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult
import com.syvalix.filters_android.filters.model.FilterOption

interface AutocompleteView {
	fun showError(errorMessage: String)
	fun showGroups(groups: List<FilterOption>)
	fun removeResult(result: AutocompleteGroupResult)
	fun addResults(vararg results: AutocompleteGroupResult)
	fun hideSearchResults()
	fun showSearchResults()
}
