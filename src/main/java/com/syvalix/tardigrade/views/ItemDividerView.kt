/*
 * Builds a divider line in code, with its height and left margin given in dp and scaled by screen
 * density, its width filling the parent, and its color taken from divider_color.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R

class ItemDividerView @JvmOverloads constructor(context: Context, leftMarginDp: Int = 8, heightDp: Int = 1) : View(context) {

    init {
        val scale = resources.displayMetrics.density
        // At density 2.0, the default 1 dp gives 2 px; fractions are truncated, so 1 dp at density
        // 0.75 gives 0 px.
        val heightPx = (heightDp * scale).toInt()
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))

        layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx
        ).apply {
            leftMargin = (leftMarginDp * context.resources.displayMetrics.density).toInt()
        }
    }

}
