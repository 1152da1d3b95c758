/*
 * Custom two-line row view for the More screen. Each constructor inflates its layout into itself,
 * then reads the MoreOptionRowTwoLine styled attributes once to fill the title, subtitle, icon,
 * icon tint and icon visibility. After construction, only subtitle and iconColor push new values
 * into the child views through their setters. The other properties are read just during that first
 * pass.
 */
package com.syvalix.cincagent.more.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R

class MoreOptionRowTwoLine : ConstraintLayout {

    constructor(context: Context) : super(context) {
        applyAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs, defStyleAttr)
    }

    /* Main view components */
    var title: String? = resources.getString(R.string.text)
    var subtitle: String? = resources.getString(R.string.text)
        set(value) {
            field = value
            // The child view is looked up on every set, so this setter works only after the layout
            // has been inflated into the row.
            this.findViewById<TextView>(R.id.option_subtitle).text = field
        }
    var icon: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)

    var iconColor: Int = ContextCompat.getColor(context, R.color.cinc_active)
        set(value) {
            field = value
            this.findViewById<ImageView>(R.id.option_icon).setColorFilter(field)
        }

    var iconHidden: Boolean = true

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflation must come first. The subtitle and iconColor setters called below look up child
        // views, and those views exist only after this inflate attaches the layout to the row.
        LayoutInflater.from(context).inflate(R.layout.item_more_option_row_twoline, this, true)

        // The numeric indices below are positions in R.styleable.MoreOptionRowTwoLine. Keep
        // them in step with that array's order.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MoreOptionRowTwoLine, defStyleAttr, 0)

        // getString returns null when the attribute is not set, so a row with no moreRowTitle
        // shows no text rather than the R.string.text default. The same holds for the subtitle on
        // the next line.
        title = attributes.getString(R.styleable.MoreOptionRowTwoLine_moreRowTitle)
        subtitle = attributes.getString(R.styleable.MoreOptionRowTwoLine_moreRowSubtitle)
        // Unlike the string reads, the color and boolean reads fall back to the current value. So
        // the cinc_active tint and the hidden icon stay when those attributes are absent.
        iconColor = attributes.getColor(R.styleable.MoreOptionRowTwoLine_moreRowIconColor, iconColor)
        iconHidden = attributes.getBoolean(R.styleable.MoreOptionRowTwoLine_moreRowIconHidden, iconHidden)



        // The icon is replaced only when the attribute is present. Setting the callback lets the
        // drawable ask this view to redraw.
        if (attributes.hasValue(R.styleable.MoreOptionRowTwoLine_moreRowIcon)) {
            icon = attributes.getDrawable(R.styleable.MoreOptionRowTwoLine_moreRowIcon)
            icon?.callback = this
        }

        // Views are only hidden here, never shown again, so when a flag is false the layout's own
        // visibility holds.
        if (iconHidden) {
            this.findViewById<ImageView>(R.id.option_icon).visibility = View.GONE
        }

        if (disclosureHidden) {
            this.findViewById<ImageView>(R.id.option_disclosure).visibility = View.GONE
        }

        this.findViewById<ImageView>(R.id.option_icon).setImageDrawable(icon)
        this.findViewById<ImageView>(R.id.option_icon).setColorFilter(iconColor)
        this.findViewById<TextView>(R.id.option_subtitle).text = subtitle
        this.findViewById<TextView>(R.id.option_title).text = title

        // Recycling comes after the last read, because the TypedArray must not be used once it is
        // recycled.
        attributes.recycle()
    }

    var disclosureHidden: Boolean = false
}
