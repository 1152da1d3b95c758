/*
 * Lists the selected autocomplete entries, drawing each AutocompleteGroup as a title header and
 * every other entry as a row with a delete button. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, handing the
 * current deletion listener to result rows.
 */
package com.syvalix.filters_android.filters.autocomplete.views

import com.syvalix.cincagent.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteEntity
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroup
import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult
import com.joanzapata.iconify.widget.IconTextView
import kotlin.properties.Delegates

/**
 * Adapter which displays search results with a little 'x' button to remove them.
 */

internal class SelectedResultsAdapter(private var selectedResults: List<AutocompleteEntity>,
                           searchResultDeletionListener: ResultSelectionCallback?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to differ from each other.
     */
    companion object {
        private const val GROUP_VIEW_TYPE = 1
        private const val RESULT_VIEW_TYPE = 2
    }

    // Listener you can hook up to find out when a result's delete button is clicked.
    var searchResultDeletionListener by Delegates.observable<ResultSelectionCallback?>(null) {
        // Any change to the listener rebinds every row, because each result row captures the
        // callback at bind time and would otherwise keep the old one.
        _,_,_ -> notifyDataSetChanged()
    }

    init {
        // The constructor value is stored through the observable delegate, so it also fires
        // notifyDataSetChanged.
        this.searchResultDeletionListener = searchResultDeletionListener
    }

    /**
     * Any AutocompleteGroup becomes a header row and everything else a deletable row, so a list of
     * group, result, result yields 1, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        val listItem = selectedResults[position]
        return if (listItem is AutocompleteGroup) {
            GROUP_VIEW_TYPE
        } else {
            RESULT_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return selectedResults.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GROUP_VIEW_TYPE) {
            GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.autocomplete_group, parent, false))
        } else {
            ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.result_delete, parent, false))
        }
    }

    /**
     * The casts require every non-group entry to be an AutocompleteGroupResult; any other
     * AutocompleteEntity subtype would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            holder.bind(selectedResults[position] as AutocompleteGroup)
        } else if (holder is ResultViewHolder) {
            holder.bind(selectedResults[position] as AutocompleteGroupResult, searchResultDeletionListener)
        }
    }

    private class ResultViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.result_item)
        val deleteButton = itemView.findViewById<IconTextView>(R.id.delete_button)

        fun bind(result: AutocompleteGroupResult, callback: ResultSelectionCallback?) {
            titleView.text = result.displayValue
                // The click handler is replaced on each bind, so a recycled row reports the entry
                // it currently shows; with a null callback the click does nothing.
                deleteButton.setOnClickListener { callback?.onResultPicked(result) }

        }
    }

    private class GroupViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val spacer = itemView.findViewById<LinearLayout>(R.id.spacer)
        val titleView = itemView.findViewById<TextView>(R.id.title)

        fun bind(group: AutocompleteGroup) {
            titleView.text = group.groupFriendlyName
        }
    }
}
