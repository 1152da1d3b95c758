/*
 * Builds a row of an Iconify icon, a title LabelView and a detail LabelView, located by child
 * position in an inflated layout. The constructor registers the icon font, finds the children,
 * then reads XML attributes into fields and applies them through applyStyles, which calls the
 * three public setters in turn. Each setter stores its arguments in the fields before touching the
 * view, so onSaveInstanceState writes the current settings and onRestoreInstanceState can read
 * them back and reapply them. The icon text is kept in its braced Iconify form, and the detail
 * label's layout weight depends on whether it is single-line.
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
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.widget.IconTextView
import ui.kit.icons.IconFont
import com.syvalix.cincagent.R

class IconTitleDetailVG : LinearLayout {

    /* Instance variables */
    private var iconStyle = 0

    private var detailSize: Int = 16
    /**
     * Property initializers run after the superclass constructor, so context is already available
     * to look up these default colors.
     */
    private var detailColor: Int = ContextCompat.getColor(context, R.color.detail_text_default)
    private var detailStyle: Int = 0
    private var detailSingleLine: Boolean = false

    private var iconText: String = "cinc-note"
    private var iconSize = 16
    private var iconColor: Int = ContextCompat.getColor(context, R.color.icon_default)

    /* Titles */
    var title: String = "Icon Title with Detail"
        set(value) {
            field = value
            titleView.title = value
        }
    private var titleSize = 16
    private var titleColor: Int = Color.BLACK

    var detail: String = "Detail"
        set(value) {
            field = value
            detailView.title = value
        }

    var icon: String = "cinc-note"
        set(value) {
            field = value
            // Iconify renders an icon from a token in braces; for example, icon = "cinc-note"
            // stores "{cinc-note}" both in iconText and on the view.
            iconText = "{$value}"
            iconView.text = iconText
        }

    /* Views */
    private lateinit var iconView: IconTextView
    private lateinit var titleView: LabelView
    private lateinit var detailView: LabelView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        /* Initialize Iconify first */
        Iconify.with(IconFont())

        /* Inflate layout */
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.icon_title_detail, this, true)

        val linearLayout = getChildAt(0) as LinearLayout
        // Children get generated IDs in order, and the lookups below assume index 0 is the
        // IconTextView, 1 the title and 2 the detail label.
        val ids = IntArray(linearLayout.childCount)

        /* Create IDs for everything */
        for (i in 0 until ids.size) {
            ids[i] = View.generateViewId()
            linearLayout.getChildAt(i).id = ids[i]
        }

        /* Instantiate views */
        iconView = findViewById(ids[0])
        titleView = findViewById(ids[1])
        detailView = findViewById(ids[2])

        /* Apply attributes */
        if (attrs != null) {
            applyAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    private fun applyAttributes(attrs: AttributeSet) {

        val typedArray = context.theme.obtainStyledAttributes(attrs,
            R.styleable.IconTitleDetailVG, 0, 0)

        try {

            /* Read XML */
            iconText = typedArray.getString(R.styleable.IconTitleDetailVG_icon) ?: "cinc-note"
            // Assigning through the icon setter wraps the raw attribute text in braces and
            // overwrites iconText with that braced form.
            icon = iconText
            // Unlike the other sizes, an absent iconSize attribute leaves the field at its initial
            // 16 rather than reassigning it.
            if (typedArray.hasValue(R.styleable.IconTitleDetailVG_iconSize)) iconSize = pxToSp(iconView, typedArray.getDimensionPixelSize(R.styleable.IconTitleDetailVG_iconSize, 16))
            iconColor = typedArray.getColor(R.styleable.IconTitleDetailVG_iconColor, ContextCompat.getColor(context, R.color.icon_default))

            title = typedArray.getString(R.styleable.IconTitleDetailVG_title) ?: "Icon Title with Detail"
            titleSize = if (typedArray.hasValue(R.styleable.IconTitleDetailVG_titleSize)) pxToSp(titleView, typedArray.getDimensionPixelSize(R.styleable.IconTitleDetailVG_titleSize, 16)) else 16
            titleColor = typedArray.getColor(R.styleable.IconTitleDetailVG_titleColor, Color.BLACK)
            // iconStyle holds the title's TextStyle ordinal, read from the titleStyle attribute.
            iconStyle = typedArray.getInt(R.styleable.IconTitleDetailVG_titleStyle, 0)

            detail = typedArray.getString(R.styleable.IconTitleDetailVG_detail) ?: "Detail"
            detailSize = if (typedArray.hasValue(R.styleable.IconTitleDetailVG_detailSize)) pxToSp(detailView, typedArray.getDimensionPixelSize(R.styleable.IconTitleDetailVG_detailSize, 16)) else 16
            detailColor = typedArray.getColor(R.styleable.IconTitleDetailVG_detailColor, ContextCompat.getColor(context, R.color.detail_text_default))
            detailStyle = typedArray.getInt(R.styleable.IconTitleDetailVG_detailStyle, 0)
            detailSingleLine = typedArray.getBoolean(R.styleable.IconTitleDetailVG_detailSingleLine, false)

            /* Set views */
            applyStyles()
        } finally {
            typedArray.recycle()
        }

    }

    private fun applyStyles() {
        /* Set views */
        setIconStyle(iconColor, iconSize)
        setTitleStyle(titleColor, titleSize, TextStyle.fromValue(iconStyle))
        setDetailStyle(detailColor, detailSize, detailSingleLine, TextStyle.fromValue(detailStyle))
    }

    fun setDetailStyle(color: Int, size: Int, singleLine: Boolean, style: TextStyle) {
        detailSize = size
        detailColor = color
        detailStyle = style.ordinal
        detailSingleLine = singleLine

        (detailView.layoutParams as LinearLayout.LayoutParams).weight = if (singleLine) 2f else 3f
        detailView.setSingleLine(singleLine)
        detailView.setAppearance(color, size, style)
    }

    fun setIconStyle(color: Int, size: Int) {
        iconSize = size
        // The icon size is applied directly as sp, whereas the labels get their size through
        // LabelView.setAppearance.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        iconColor = color
        iconView.setTextColor(color)
    }

    fun setTitleStyle(color: Int, size: Int, style: TextStyle) {

        titleSize = size
        titleColor = color
        iconStyle = style.ordinal

        titleView.setAppearance(color, size, style)

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var finalState = state

        if (state is Bundle) {
            // The saved iconText is already braced, so it is put on the view directly below; going
            // through the icon setter would wrap it again, turning "{cinc-note}" into
            // "{{cinc-note}}".
            iconText = state.getString("icon_text", "cinc-note")
            iconSize = state.getInt("icon_size")
            iconColor = state.getInt("icon_color")

            title = state.getString("title", "Icon Title with Detail")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            iconStyle = state.getInt("style")

            detail = state.getString("detail", "Detail")
            detailSize = state.getInt("detail_size")
            detailColor = state.getInt("detail_color")
            detailStyle = state.getInt("detail_style")
            detailSingleLine = state.getBoolean("detail_single_line")

            finalState = state.getParcelable("superState")
        }

        // Restore the Iconify icon text
        iconView.text = iconText

        /* Set views */
        applyStyles()
        // The styles are applied first, and then the superclass gets back its own nested state.
        super.onRestoreInstanceState(finalState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        bundle.putString("icon_text", iconText)
        bundle.putInt("icon_size", iconSize)
        bundle.putInt("icon_color", iconColor)

        bundle.putString("title", title)
        bundle.putInt("size", titleSize)
        bundle.putInt("color", titleColor)
        bundle.putInt("style", iconStyle)

        bundle.putString("detail", detail)
        bundle.putInt("detail_size", detailSize)
        bundle.putInt("detail_color", detailColor)
        bundle.putInt("detail_style", detailStyle)
        bundle.putBoolean("detail_single_line", detailSingleLine)

        bundle.putParcelable("superState", super.onSaveInstanceState())

        return bundle
    }

    /**
     * Passing null removes a previously set listener from the detail label.
     */
    fun setDetailListener(listener: View.OnClickListener?) {
        detailView.setOnClickListener(listener)
    }

    fun setIconListener(listener: View.OnClickListener?) {
        iconView.setOnClickListener(listener)
    }
}
