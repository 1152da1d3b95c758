package com.syvalix.palms.propertyDetail.detail.adapter.delegates

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both lateinit fields must be assigned before the first Y0 call, or reading them throws
 * UninitializedPropertyAccessException.
 */
internal class LenderLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    private lateinit var holder: LenderViewHolder
    private lateinit var items: List<Any>

    override fun k(): Boolean {
        return true
    }

    override fun l(): Boolean {
        return false
    }

    override fun Y0(state: RecyclerView.a0?) {
        super.Y0(state)

        // Hide pager indicator on last item
        if (a2() == items.size - 1) {
            holder.indicator.visibility = View.INVISIBLE
        } else {
            holder.indicator.visibility = View.VISIBLE
        }
        D2(1, 90)
    }
}
