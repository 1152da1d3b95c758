/*
 * Finds the lead row under a touch point and hands its details to the selection library, or
 * returns null when the touch lands on no row.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.ItemDetailsLookup

class LeadKeyProvider(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
        return recyclerView.findChildViewUnder(event.x, event.y)?.let {
            recyclerView.findContainingViewHolder(it) as LeadSearchAdapter.LeadViewHolder
        }?.getItemKey()
    }
}
