/*
 * Actions the location search screen sends to its presenter: search, subscribe and unsubscribe,
 * back navigation, search expand and collapse, refresh, plus result selection.
 */
package com.syvalix.filters_android.filters.autocomplete

import com.syvalix.filters_android.filters.autocomplete.views.AutocompleteGroupResultSelectionListener
import com.syvalix.filters_android.filters.autocomplete.views.ResultSelectionCallback

interface AutocompletePresenter: AutocompleteGroupResultSelectionListener, ResultSelectionCallback {
	fun search(query: String)
	fun subscribe()
	fun unsubscribe()
	fun navigateBack()
	fun onSearchCollapsed()
	fun onSearchExpanded()
	fun refresh()
}
