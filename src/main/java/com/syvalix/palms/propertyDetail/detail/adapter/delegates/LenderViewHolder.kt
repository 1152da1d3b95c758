/*
 * Holds the scrolling pager indicator that LenderLayoutManager shows or hides after each layout
 * pass.
 */
package com.syvalix.palms.propertyDetail.detail.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

internal class LenderViewHolder protected constructor() :
    RecyclerView.ViewHolder(null) {
    internal lateinit var indicator: ScrollingPagerIndicator
}
