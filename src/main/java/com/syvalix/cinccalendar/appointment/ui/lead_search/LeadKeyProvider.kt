package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import c.q.d.k

class LeadKeyProvider(private val recyclerView: RecyclerView) : k<Long>() {

    /**
     * Returns null when the touch is not over a row.
     */
    override fun a(event: MotionEvent): k.a<Long>? {
        return recyclerView.findChildViewUnder(event.x, event.y)?.let {
            // The cast holds because this adapter only creates LeadViewHolder.
            recyclerView.h0(it) as LeadSearchAdapter.LeadViewHolder
        }?.getItemKey()
    }
}
