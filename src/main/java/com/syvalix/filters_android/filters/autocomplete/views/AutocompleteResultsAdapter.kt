/*
 * Shows a flat list of entries in a RecyclerView: a header row for each group entry and a tappable
 * text row for each result. getItemViewType picks the layout used in onCreateViewHolder, and
 * onBindViewHolder casts the entry back to the type its holder expects. A tap on a result row goes
 * to the listener captured when that row was bound. Replacing the listener rebinds every row so
 * each captures the new one.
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
import kotlin.properties.Delegates

class AutocompleteResultsAdapter(private val searchResults: List<AutocompleteEntity>,
                                 listener: AutocompleteGroupResultSelectionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows capture the listener at bind time, so any change triggers a full rebind to refresh
     * their click handlers.
     */
    var resultSelectionListener: AutocompleteGroupResultSelectionListener? by Delegates.observable(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_GROUP = 1
        private const val VIEW_TYPE_RESULT = 2
    }

    init {
        // Assigning through the property runs the observer, which calls notifyDataSetChanged once.
        resultSelectionListener = listener
    }

    override fun getItemCount(): Int = searchResults.size

    override fun getItemViewType(position: Int): Int {
        return when (searchResults[position]) {
            is AutocompleteGroup -> VIEW_TYPE_GROUP
            is AutocompleteGroupResult -> VIEW_TYPE_RESULT
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            holder.bindGroup(searchResults[position] as AutocompleteGroup)
        } else if (holder is ResultViewHolder) {
            holder.bindResult(searchResults[position] as AutocompleteGroupResult, resultSelectionListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_GROUP -> GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.autocomplete_group, parent, false))
            else -> ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.autocomplete_group_result, parent, false))
        }
    }

    private class GroupViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val spacerView: LinearLayout = itemView.findViewById(R.id.spacer)

        /**
         * showSpacer defaults to false, and onBindViewHolder never passes it, so the spacer is
         * always gone for rows bound here.
         */
        fun bindGroup(group: AutocompleteGroup, showSpacer: Boolean = false) {
            titleView.text = group.groupFriendlyName
            spacerView.visibility = if (showSpacer) View.VISIBLE else View.GONE
        }
    }

    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.result_item)

        fun bindResult(groupResult: AutocompleteGroupResult, listener: AutocompleteGroupResultSelectionListener?) {
            textView.text = groupResult.displayValue
            // If the captured listener is null, tapping the row does nothing.
            textView.setOnClickListener {
                listener?.onResultSelected(groupResult)
            }
        }
    }
}
