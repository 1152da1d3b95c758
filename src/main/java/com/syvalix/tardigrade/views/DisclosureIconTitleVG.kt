/*
 * Builds a row with an icon and a title from an inflated layout, set from XML attributes or
 * setters and kept across configuration changes. The constructor registers the icon font and
 * inflates the layout into this view. It then gives every child of the inflated container a fresh
 * id and picks the icon and title views by position. applyStyles sends the appearance fields to
 * the children, and the save/restore pair round-trips them through a Bundle wrapping the
 * superclass state.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.widget.IconTextView
import ui.kit.icons.IconFont
import com.syvalix.cincagent.R

class DisclosureIconTitleVG(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Holds the braced name once the icon setter has run, for example "{cinc-note}".
     * onRestoreInstanceState writes it straight to the view.
     */
    private var iconText = "cinc-note"
    var icon: String = iconText
    set(value) {
        field = value
        // Iconify renders "{name}" as the named icon
        iconText = "{$value}"
        iconView.text = iconText
    }
    private var iconSize = 16
    private var iconColor = ContextCompat.getColor(context, R.color.icon_color)
    var title: String = "Disclosure with Icon & Title"
    set(value) {
        field = value
        titleView.title = value
    }
    private var titleSize = 16
    private var titleColor = Color.BLACK
    private var titleStyle = Typeface.NORMAL

    /**
     * Assigned in init. The icon and title setters write to these views, so they fail if used
     * before then.
     */
    private lateinit var iconView: IconTextView
    private lateinit var titleView: LabelView

    init {
        // Registration comes before inflation, so the IconTextView can resolve icon names.
        Iconify.with(IconFont())
        val root = this
        LayoutInflater.from(context).inflate(R.layout.disclosure_icon_title, root, true)
        // The layout's top element must be a RelativeLayout, or this cast throws
        // ClassCastException.
        val grid = root.getChildAt(0) as RelativeLayout
        // Assign generated ids to the inflated children
        val ids  = IntArray(grid.childCount)
        val n = ids.count()
        // Ids from View.generateViewId replace any ids the layout gave these children, so the
        // lookups below depend only on child order.
        for (i in 0 until n) {
            ids[i] = View.generateViewId()
            grid.getChildAt(i).id = ids[i]
        }
        // Child 0 must be an IconTextView and child 1 a LabelView. With fewer than two children,
        // ids[1] throws ArrayIndexOutOfBoundsException.
        iconView = findViewById(ids[0])
        titleView = findViewById(ids[1])

        // Without attributes the fields keep their defaults, and the view takes full-width,
        // content-height params.
        if (attrs != null) {
            readAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    private fun readAttributes(attrs: AttributeSet) {
        // The TypedArray is recycled in finally even if a lookup throws. applyStyles runs last,
        // after every field is read.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DisclosureIconTitleVG, 0, 0)
        try {
            iconText = a.getString(R.styleable.DisclosureIconTitleVG_icon) ?: "cinc-note"
            // The setter wraps the name in braces and updates iconView.
            icon = iconText
            // The pixel value is passed through pxToSp only when the attribute is present.
            // Otherwise iconSize stays 16.
            if (a.hasValue(R.styleable.DisclosureIconTitleVG_iconSize)) {
                iconSize = iconView.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureIconTitleVG_iconSize, iconSize))
            }
            iconColor = a.getColor(R.styleable.DisclosureIconTitleVG_iconColor, ContextCompat.getColor(context, R.color.icon_color))
            title = a.getString(R.styleable.DisclosureIconTitleVG_title) ?: "Disclosure with Icon & Title"
            titleSize = if (a.hasValue(R.styleable.DisclosureIconTitleVG_titleSize)) {
                titleView.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureIconTitleVG_titleSize, titleSize))
            } else 16
            titleColor = a.getColor(R.styleable.DisclosureIconTitleVG_titleColor, Color.BLACK)
            titleStyle = a.getInt(R.styleable.DisclosureIconTitleVG_titleStyle, Typeface.NORMAL)
            applyStyles()
        } finally {
            a.recycle()
        }
    }

    /**
     * The keys must match those in onRestoreInstanceState. The superclass state is nested under
     * "superState".
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putString("icon_text", iconText)
        bundle.putInt("icon_size", iconSize)
        bundle.putInt("icon_color", iconColor)
        bundle.putString("title", title)
        bundle.putInt("size", titleSize)
        bundle.putInt("color", titleColor)
        bundle.putInt("style", titleStyle)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var vgState = state
        // Only a Bundle is unpacked; other state goes to the superclass as is. Missing int keys
        // read as 0.
        if (state is Bundle) {
            iconText = state.getString("icon_text", "cinc-note")
            iconSize = state.getInt("icon_size")
            iconColor = state.getInt("icon_color")
            title = state.getString("title", "Disclosure with Icon & Title")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            titleStyle = state.getInt("style")
            // The superclass is handed its own saved state, not the Bundle.
            vgState = state.getParcelable("superState")
        }
        // Set directly because iconText is already braced and the icon setter would wrap it again.
        iconView.text = iconText
        applyStyles()
        super.onRestoreInstanceState(vgState)
    }

    private fun applyStyles() {
        setIconAppearance(iconColor, iconSize)
        setTitleAppearance(titleColor, titleSize, TextStyle.fromValue(titleStyle))
    }

    /**
     * Stores the values, with the style kept as its ordinal, then forwards them to the LabelView.
     */
    fun setTitleAppearance(@ColorInt textColor: Int, textSize: Int, textStyle: TextStyle) {
        this.titleSize = textSize
        this.titleColor = textColor
        titleStyle = textStyle.ordinal
        titleView.setAppearance(textColor, textSize, textStyle)
    }

    /**
     * The size is applied as sp. For example, 16 gives 16sp icon text.
     */
    fun setIconAppearance(@ColorInt textColor: Int, textSize: Int) {
        this.iconSize = textSize
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        this.iconColor = textColor
        iconView.setTextColor(textColor)
    }
}
