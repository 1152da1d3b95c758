/*
 * Maps a touch on the agent list to the selection details of the row under it, so the selection
 * tracker knows which item was touched.
 */
package com.syvalix.cinccalendar.appointment.ui.agent_search

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class AgentItemDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? =
        recyclerView.findChildViewUnder(event.x, event.y)?.let {
            val holder: AgentSearchAdapter.AgentViewHolder = recyclerView.findContainingViewHolder(it) as AgentSearchAdapter.AgentViewHolder
            holder.getItemDetails()
        }
}
