package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.q.d.k
import c.q.d.z
import com.syvalix.cinccalendar.LayoutIds
import com.syvalix.cinccalendar.lead.data.Lead2

class LeadSearchAdapter(private val leads: List<Lead2>): RecyclerView.Adapter<LeadSearchAdapter.LeadViewHolder>() {

    private var selectionTracker: z<Long>? = null

    init {
        // Ids are positions, as getItemId shows. They stay stable because each adapter's list
        // never changes.
        setHasStableIds(true)
    }

    fun getLead(index: Int) = leads[index]

    override fun getItemCount() = leads.size

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.leadView.text = leads[position].name
        // Until a tracker is set, only the name is shown and no activated state is applied.
        selectionTracker?.let {
            // Selection keys are positions as Long, the same values getItemId returns.
            val itemIsSelected = it.l(position.toLong())
            holder.bind(leads[position], itemIsSelected)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val leadView = LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.lead_item, parent, false) as TextView

        return LeadViewHolder(leadView)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    fun setSelectionTracker(tracker: z<Long>?) {
        selectionTracker = tracker
    }

    class LeadViewHolder(val leadView: TextView) : RecyclerView.ViewHolder(leadView) {

        fun bind(value: Lead2, isActivated: Boolean) {
            leadView.text = value.name
            itemView.isActivated = isActivated
        }

        fun getItemKey(): k.a<Long> {
            return object : k.a<Long>() {
                override fun a(): Int {
                    // This can be RecyclerView.NO_POSITION (-1) while the holder is not bound.
                    return getAdapterPosition()
                }

                override fun b(): Long {
                    return getItemId()
                }
            }
        }
    }
}
