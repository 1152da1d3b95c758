/*
 * Row with an Iconify icon and a title label, inflated from layout_icon_title. Its appearance is
 * held in fields and pushed to the children through refresh. init gives each child of the layout's
 * root LinearLayout a generated id, takes the icon and title from positions 0 and 1, and then
 * reads XML attributes if there are any. The same fields are saved to and restored from a Bundle
 * that nests the parent state under superState.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.widget.IconTextView
import ui.kit.icons.IconFont
import com.syvalix.cincagent.R

class IconTitleVG(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The setter braces the name for Iconify, so "cinc-note" is shown as "{cinc-note}"; iconText
     * keeps the braced form for saving.
     */
    var icon: String = "cinc-note"
        set(value) {
            field = value
            iconText = "{$value}"
            iconView.text = iconText
        }

    var title: String = "Icon Title with Detail"
        set(value) {
            field = value
            titleView.title = value
        }

    private val iconView: IconTextView
    private val titleView: LabelView

    private var iconText = "cinc-note"
    private var iconSize: Int = 16
    private var iconColor: Int = 0
    private var size: Int = 16
    private var color: Int = Color.BLACK
    private var style: Int = 0

    init {
        // Dynamic Defaults here
        iconColor = getColor(context, R.color.primary)
        // Registers the icon font before inflation, so the icon view can resolve braced names.
        Iconify.with(IconFont())

        LayoutInflater.from(context).inflate(R.layout.layout_icon_title, this, true)
        // The layout root must be a LinearLayout with the icon as its first child and the title
        // label as its second.
        val superGroup = getChildAt(0) as LinearLayout
        val assignedIds = IntArray(superGroup.childCount)

        // Generated ids replace the layout's ids, and the children are then found only through
        // these values.
        for (i in 0 until superGroup.childCount) {
            assignedIds[i] = View.generateViewId()
            superGroup.getChildAt(i).id = assignedIds[i]
        }

        iconView = findViewById(assignedIds[0]) as IconTextView
        titleView = findViewById(assignedIds[1])

        // A view created in code fills its parent's width and skips refresh, so it keeps the
        // layout's own look.
        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.icon_title, 0, 0)
        try {
            iconText = a.getString(R.styleable.icon_title_iconText) ?: "cinc-note"
            // The icon setter braces the name and rewrites iconText with that braced form.
            icon = iconText
            if (a.hasValue(R.styleable.icon_title_iconSize))
                // Without iconSize, the 16 sp default stays.
                iconSize = pxToSp(iconView, a.getDimensionPixelSize(R.styleable.icon_title_iconSize, 16))
            iconColor = a.getColor(R.styleable.icon_title_iconColor, ContextCompat.getColor(context, R.color.primary))

            title = a.getString(R.styleable.icon_title_android_title) ?: "Icon Title with Detail"

            size = if (a.hasValue(R.styleable.icon_title_android_textSize))
                pxToSp(titleView, a.getDimensionPixelSize(R.styleable.icon_title_android_textSize, 16))
            else
                16
            color = a.getColor(R.styleable.icon_title_android_textColor, Color.BLACK)
            style = a.getInt(R.styleable.icon_title_android_textStyle, 0)

            // Applies the values read above; finally still recycles the array if this throws.
            refresh()
        } finally {
            a.recycle()
        }
    }

    private fun refresh() {
        setIconAppearance(iconColor, iconSize)
        setTitleAppearance(color, size, TextStyle.fromValue(style))
    }

    /**
     * The size is in sp and is also stored, so it is written out by onSaveInstanceState.
     */
    fun setIconAppearance(@ColorInt color: Int, textSize: Int) {
        iconSize =  textSize

        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        iconColor = color
        iconView.setTextColor(color)
    }

    fun setTitleAppearance(@ColorInt color: Int, textSize: Int, textStyle: TextStyle) {
        size = textSize
        this.color = color
        // The enum ordinal is stored as the style, and refresh maps it back through
        // TextStyle.fromValue.
        style = textStyle.ordinal

        titleView.setAppearance(color, textSize, textStyle)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var toRestore = state
        // The keys mirror onSaveInstanceState, and a missing int reads as 0.
        if (state is Bundle) { // implicit null check
            iconText = state.getString("icon_text", "cinc-note")
            iconSize = state.getInt("icon_size")
            iconColor = state.getInt("icon_color")
            title = state.getString("title", "Icon Title with Detail")
            size = state.getInt("size")
            color = state.getInt("color")
            style = state.getInt("style")
            toRestore = state.getParcelable("superState")
        }
        // iconText is already braced, so it is set directly rather than through icon, which would
        // add a second pair.
        iconView.text = iconText
        refresh()
        // The superclass gets its nested state, or the original object when state was not a
        // Bundle.
        super.onRestoreInstanceState(toRestore)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putString("icon_text", iconText)
        state.putInt("icon_size", iconSize)
        state.putInt("icon_color", iconColor)
        state.putString("title", title)
        state.putInt("size", size)
        state.putInt("color", color)
        state.putInt("style", style)
        state.putParcelable("superState", super.onSaveInstanceState())
        return state
    }

}
