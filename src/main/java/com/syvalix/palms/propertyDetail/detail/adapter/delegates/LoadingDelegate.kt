/*
 * Adapter delegate for placeholder rows in a list of DetailSection. A row counts as loading when
 * its title is exactly "Loading". Its view is inflated from the loading layout and wrapped in
 * ShimmerViewHolder, and binding calls that holder's startShimmer.
 */
package com.syvalix.palms.propertyDetail.detail.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.palms.propertyDetail.detail.model.DetailSection
import com.facebook.shimmer.ShimmerFrameLayout
import lib.ui.adapter.delegates.AdapterDelegate
import lib.ui.preview.R

class LoadingDelegate : AdapterDelegate<List<DetailSection>> {
    override fun isLoadingItem(items: List<DetailSection>, position: Int): Boolean {
        // The match is exact and case-sensitive, and position must be inside items or the list
        // access throws.
        return items[position].title == "Loading"
    }

    /**
     * layoutId is declared last but is still initialized during construction, so it is set before
     * any method can run.
     */
    override fun getLayoutId(): Int = layoutId

    override fun createViewHolder(parent: ViewGroup): RecyclerView.d0 {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return ShimmerViewHolder(view)
    }

    /**
     * The as? cast drops holders of any other type, so binding does nothing for them.
     */
    override fun bindLoadingItem(
        items: List<DetailSection>,
        position: Int,
        holder: RecyclerView.d0
    ) {
        (holder as? ShimmerViewHolder)?.apply { startShimmer() }
    }

    class ShimmerViewHolder(itemView: View) : RecyclerView.d0(itemView) {
        /**
         * Does nothing when the row's root view is not a ShimmerFrameLayout.
         */
        fun startShimmer() {
            (itemView as? ShimmerFrameLayout)?.c()
        }
    }

    private val layoutId = R.layout.item_detail_loading
}
