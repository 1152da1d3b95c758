/*
 * Custom row that inflates its own layout into itself and, from every constructor, reads styled
 * attributes to set the title text, icon drawable, icon tint and whether the icon is shown. The
 * public properties hold defaults and the values read at construction. applyAttributes is the only
 * place that pushes them to the child views, so changing a property later does not update what is
 * shown.
 */
package com.syvalix.cincagent.more.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R

class MoreOptionRow : ConstraintLayout {
    private val option_icon get() = findViewById<android.widget.ImageView>(R.id.option_icon)
    private val option_title get() = findViewById<android.widget.TextView>(R.id.option_title)

    /**
     * These initializers run before any constructor body, so they are the defaults that
     * applyAttributes may override.
     */
    var title: String? = resources.getString(R.string.text)
    var icon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)
    var iconColor: Int = ContextCompat.getColor(context, R.color.cinc_active)
    var iconHidden: Boolean = true

    constructor(context: Context) : super(context) {
        applyAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        applyAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the inflated views become children of this row, which the
        // option_icon and option_title lookups depend on.
        LayoutInflater.from(context)
            .inflate(R.layout.item_more_option_row, this, true)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.toolbarAttrs, defStyle, 0
        )
        // Attribute indices: 0 icon, 1 icon color, 2 icon hidden, 3 title.
        a.run {
            title = getString(R.styleable.toolbarAttrs_moreRowTitle)
            iconHidden = getBoolean(R.styleable.toolbarAttrs_moreRowIconHidden, false)
            // Falls back to the current iconColor, so a missing attribute keeps the default tint.
            iconColor = getColor(R.styleable.toolbarAttrs_moreRowIconColor, iconColor)
            if (hasValue(R.styleable.toolbarAttrs_moreRowIcon)) {
                icon = getDrawable(R.styleable.toolbarAttrs_moreRowIcon)
                // The callback lets the drawable ask this view to redraw when the drawable
                // changes.
                icon?.callback = this@MoreOptionRow
            }
            if (iconHidden) {
                option_icon.visibility = View.GONE
            }
        }

        option_icon.setImageDrawable(icon)
        option_icon.setColorFilter(iconColor)

        option_title.text = title

        // Returns the TypedArray for reuse, so it must come after every read from a.
        a.recycle()
    }
}
