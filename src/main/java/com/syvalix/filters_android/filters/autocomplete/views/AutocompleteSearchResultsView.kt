/*
 * A FrameLayout that inflates a vertical RecyclerView and feeds it a list of entries it owns.
 * addGroup appends a group header followed by one result per value and notifies only the inserted
 * range. clearResults empties the list and refreshes everything. The adapter reads searchResults
 * directly, so every change to the list needs the matching notify call.
 */
package com.syvalix.filters_android.filters.autocomplete.views

import com.syvalix.cincagent.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteEntity
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroup
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult
import com.syvalix.filters_android.filters.model.FilterOption
import kotlin.properties.Delegates

class AutocompleteSearchResultsView : FrameLayout {

    private val searchResults = ArrayList<AutocompleteEntity>()

    /**
     * Forwards each newly assigned listener to the adapter, which then rebinds its rows.
     */
    var resultSelectionListener: AutocompleteGroupResultSelectionListener? by Delegates.observable(null) { _, _, newListener ->
        adapter.resultSelectionListener = newListener
    }
    /**
     * Built with the listener value at construction time; later assignments reach the adapter
     * through the observer above.
     */
    private val adapter: AutocompleteResultsAdapter = AutocompleteResultsAdapter(searchResults, resultSelectionListener)


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * The two shorter constructors both end here, so inflation and RecyclerView setup happen
     * exactly once.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int): super(context, attributeSet, i) {
        LayoutInflater.from(context).inflate(R.layout.autocomplete_search_results_view, this, true)
        val resultsView: RecyclerView = findViewById(R.id.resultsView)
        resultsView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resultsView.adapter = this.adapter
    }

    /**
     * Adds a collection of search results for a given group to the view
     */
    fun addGroup(group: FilterOption) {
        val startIndex = searchResults.size
        searchResults += AutocompleteGroup(group.friendlyName, group.inputName)
        searchResults += group.values.map { AutocompleteGroupResult(group.friendlyName, group.inputName, it) }
        // The count is the header plus its values. For example, with 5 existing entries and a
        // group of 3 values, rows 5 through 8 are reported as inserted.
        adapter.notifyItemRangeInserted(startIndex, group.values.size + 1)
    }

    fun clearResults() {
        searchResults.clear()
        adapter.notifyDataSetChanged()
    }

}
