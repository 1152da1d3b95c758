/*
 * A layout manager that scrolls only horizontally. After every layout pass it hides the holder's
 * pager indicator when the last item is fully visible and shows it otherwise, then scrolls to
 * position 1 with offset 90.
 */
package com.syvalix.palms.propertyDetail.detail.adapter.delegates

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LenderLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    private lateinit var holder: LenderViewHolder
    private lateinit var items: List<Any>

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Hide pager indicator on last item
        if (findLastCompletelyVisibleItemPosition() == items.size - 1) {
            holder.indicator.visibility = View.INVISIBLE
        } else {
            holder.indicator.visibility = View.VISIBLE
        }
        scrollToPositionWithOffset(1, 90)
    }
}
