/*
 * Draws a horizontal divider under each child of a RecyclerView, using the theme's listDivider
 * drawable tinted with the divider color. The drawable is resolved once at construction and reused
 * on every draw pass. Each divider is inset from the left by dividerWidthDp scaled by
 * scaledDensity, except under the last attached child, and it runs to the parent's right edge.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.instrumentation.InstrumentInjector
import com.syvalix.cincagent.R

class DividerDecoration(private val context: Context, private val dividerWidthDp: Int) : RecyclerView.ItemDecoration() {
    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        // Routes the lookup through FullStory's injector when the receiver is a Context or Resources.
        private fun TypedArray.getDrawableChecked(index: Int): Drawable? {
            return when (val target: Any = this) {
                is Context -> InstrumentInjector.Resources_getDrawable(target, index)
                is Resources -> InstrumentInjector.Resources_getDrawable(target, index)
                else -> getDrawable(index)
            }
        }
    }

    /**
     * Throws NullPointerException during construction if the theme's listDivider attribute yields
     * no drawable; the TypedArray is recycled before that check.
     */
    private val divider: Drawable = context.obtainStyledAttributes(ATTRS).let {
        val drawable = it.getDrawableChecked(0)
        it.recycle()
        drawable
    }!!.also {
        it.setTint(ContextCompat.getColor(context, R.color.dividerColor))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The inset is dividerWidthDp times scaledDensity, truncated: 16 at scaledDensity 2.0
            // gives 32 px added to the left edge.
            var left = parent.left + params.leftMargin + (dividerWidthDp * context.resources.displayMetrics.scaledDensity).toInt()
            // The divider under the last item spans the full width.
            if (i == parent.childCount - 1) {
                // Last refers to the last attached child, which need not be the last adapter item.
                left = parent.left + params.leftMargin
            }
            val top = child.bottom + params.bottomMargin
            // The band is two pixels taller than the drawable: child bottom 200, no margin and
            // intrinsic height 1 give bounds from 200 to 203.
            val bottom = top + divider.intrinsicHeight + 2
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
