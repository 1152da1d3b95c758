/*
 * Shows each lead's name as a text row and gives each row the key the selection library works
 * with. Item ids are the row positions, so a row's stable id, selection key and position are the
 * same number. Once the fragment sets a tracker, binding marks each selected row as activated.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.lead.data.Lead2

class LeadSearchAdapter(private val leads: List<Lead2>): RecyclerView.Adapter<LeadSearchAdapter.LeadViewHolder>() {

    private var selectionTracker: SelectionTracker<Long>? = null

    init {
        // The stable id key provider that the fragment builds over this list needs stable ids.
        setHasStableIds(true)
    }

    fun getLead(index: Int) = leads[index]

    override fun getItemCount() = leads.size

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.leadView.text = leads[position].name
        // Before a tracker is set, only the name is written and the row's activated state is left
        // as it was.
        selectionTracker?.let {
            val itemIsSelected = it.isSelected(position.toLong())
            holder.bind(leads[position], itemIsSelected)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val leadView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.lead_item, parent, false) as TextView

        return LeadViewHolder(leadView)
    }

    /**
     * Each position is its own id, so row 3 has id 3, and the tracker uses 3 as that row's
     * selection key.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setSelectionTracker(tracker: SelectionTracker<Long>?) {
        selectionTracker = tracker
    }

    class LeadViewHolder(val leadView: TextView) : RecyclerView.ViewHolder(leadView) {

        fun bind(value: Lead2, isActivated: Boolean) {
            leadView.text = value.name
            itemView.isActivated = isActivated
        }

        fun getItemKey(): ItemDetailsLookup.ItemDetails<Long> {
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                /**
                 * getAdapterPosition gives RecyclerView.NO_POSITION while the holder is not bound
                 * to a row.
                 */
                override fun getPosition(): Int {
                    return getAdapterPosition()
                }

                override fun getSelectionKey(): Long {
                    return getItemId()
                }
            }
        }
    }
}
