/*
 * Shows a location search screen. Typed queries go to an injected presenter, which answers through
 * the view methods to list matching groups, show errors, and add or remove chosen results. Chosen
 * results are kept per group input name in resultsByKey, then flattened into selectedResults for
 * the list adapter, with a header entry before each non-empty group. The presenter is subscribed
 * in onResume and unsubscribed in onPause. Injection in onAttach sets the injected fields before
 * any later callback uses them.
 */
package com.syvalix.filters_android.filters.autocomplete

import com.syvalix.cincagent.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsReporter
import analytics.AnalyticsTracker

import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteEntity
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroup
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult
import com.syvalix.filters_android.filters.autocomplete.views.AutocompleteSearchResultsView
import com.syvalix.filters_android.filters.autocomplete.views.SelectedResultsAdapter
import com.syvalix.filters_android.filters.model.FilterOption


import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class AutocompleteFragment : Fragment(), AutocompleteView {

	@Inject
	lateinit var analytics: AnalyticsTracker
	@Inject
	lateinit var tracker: AnalyticsReporter
	@Inject
	lateinit var presenter: AutocompletePresenter

	private lateinit var selectedResultsAdapter: SelectedResultsAdapter
	private lateinit var searchView: SearchView

	private val selectedResults = mutableListOf<AutocompleteEntity>()
	/**
	 * Keyed by groupInputName; as sets, adding an equal result again keeps one copy.
	 */
	private val resultsByKey = hashMapOf<String, MutableSet<AutocompleteGroupResult>>()

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so the injected fields are ready for every later
		// lifecycle call.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_autocomplete, container, false)
	}

	override fun onPause() {
		super.onPause()
		presenter.unsubscribe()
	}

	override fun onResume() {
		super.onResume()
		activity?.let {
			analytics.trackScreen(it, "Locations")
		}
		presenter.subscribe()
		// Subscribing on each resume pairs with the unsubscribe in onPause; refresh then runs
		// every time the screen returns.
		presenter.refresh()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Taps in the search results view go straight to the presenter.
		requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).resultSelectionListener = presenter
		requireView().findViewById<RecyclerView>(R.id.selected_results).layoutManager = LinearLayoutManager(context)
		// The adapter holds this same selectedResults list, so refreshSelectedResults changes its
		// data in place before notifying it.
		selectedResultsAdapter = SelectedResultsAdapter(selectedResults, presenter)
		requireView().findViewById<RecyclerView>(R.id.selected_results).adapter = selectedResultsAdapter
		setupToolbar()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun setupToolbar() {
		val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
		toolbar.setNavigationIcon(R.drawable.ic_navigation)
		toolbar.setNavigationOnClickListener { presenter.navigateBack() }
		toolbar.inflateMenu(R.menu.autocomplete)
		val searchItem = toolbar.menu.findItem(R.id.search)
		searchView = searchItem.actionView as SearchView
		searchView.queryHint = "Search for Places"
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String) = true.also {
				// Only queries of three or more characters are searched, and only while visible:
				// "ab" is ignored, "abc" is searched; returning true marks the event handled.
				if (newText.length > 2 && isVisible) {
					presenter.search(newText)
				}
			}

			override fun onQueryTextSubmit(query: String) = true.also {
				if (query.length > 2 && isVisible) {
					presenter.search(query)
				}
			}
		})
		toolbar.menu.findItem(R.id.search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
			override fun onMenuItemActionExpand(item: MenuItem?) = true.also {
				presenter.onSearchExpanded()
			}

			override fun onMenuItemActionCollapse(item: MenuItem?) = true.also {
				presenter.onSearchCollapsed()
			}
		})
	}

	override fun showError(errorMessage: String) {
		context?.let {
			Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show()
		}
	}

	override fun showGroups(groups: List<FilterOption>) {
		// Old results are cleared first so each call shows exactly the given groups.
		requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).clearResults()
		groups.forEach {
			requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).addGroup(it)
		}
	}

	private fun refreshSelectedResults() {
		// The list is rebuilt from scratch, e.g. A = {a1, a2} and B = {} give [header A, a1, a2]
		// with B skipped; group order follows HashMap iteration, not insertion.
		selectedResults.clear()
		resultsByKey.values.forEach {
			val filterList = mutableListOf<AutocompleteEntity>()
			if (it.size > 0) {
				filterList.addAll(it)
				// The header takes its friendly and input names from the group's first result.
				filterList.add(0, AutocompleteGroup(filterList[0].groupFriendlyName, filterList[0].groupInputName))
				selectedResults.addAll(filterList)
			}
		}
		selectedResultsAdapter.notifyDataSetChanged()
	}

	override fun removeResult(result: AutocompleteGroupResult) {
		// An emptied group stays in the map as an empty set and is skipped by the rebuild.
		resultsByKey[result.groupInputName]?.remove(result)
		refreshSelectedResults()
	}

	override fun addResults(vararg results: AutocompleteGroupResult) {
		for (result in results) {
			// The first result for a key creates its set, and later ones join it.
			if (resultsByKey[result.groupInputName] == null) {
				resultsByKey[result.groupInputName] = mutableSetOf(result)
			} else {
				resultsByKey[result.groupInputName]?.add(result)
			}
		}
		refreshSelectedResults()
	}

	override fun hideSearchResults() {
		requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).visibility = View.GONE
		requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).clearResults()
		// Only an expanded search is reset: the query is cleared without submitting, focus
		// dropped, and the action view collapsed.
		if (!searchView.isIconified) {
			searchView.setQuery("", false)
			searchView.clearFocus()
			searchView.isIconified = true
			requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).collapseActionView()
		}
	}

	override fun showSearchResults() {
		requireView().findViewById<AutocompleteSearchResultsView>(R.id.search_results).visibility = View.VISIBLE
	}


	companion object Factory {
		/**
		 * Builds a fragment with no arguments; FilterNavigator uses it when filters are cleared.
		 */
		fun create(): AutocompleteFragment {
			return AutocompleteFragment()
		}
	}

}
