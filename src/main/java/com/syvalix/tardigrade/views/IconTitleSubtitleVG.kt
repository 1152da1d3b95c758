/*
 * Compound row that inflates an icon, a title label and a subtitle label from
 * layout_icon_title_subtitle, and keeps their text, sizes, colors and style in its own fields.
 * Construction gives the inflated children fresh ids and finds them by position. It then reads any
 * XML attributes and pushes them to the children through refresh and the public appearance
 * setters, which also rewrite those fields. onSaveInstanceState writes the same fields into a
 * Bundle. onRestoreInstanceState reads them back and calls refresh again, so changes made through
 * the setters survive a configuration change. The icon is an Iconify glyph from the IconFont set,
 * named in braces.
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

class IconTitleSubtitleVG(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The setter wraps the name in Iconify braces, so "cinc-activity" is shown as
     * "{cinc-activity}", and iconText keeps that braced form.
     */
    var icon: String = "cinc-activity"
        set(value ) {
            field = value
            iconText = "{$value}"
            iconView.text = iconText
        }

    var title: String = "Icon Title Subtitle Label"
        set(value) {
            field = value
            titleView.title = value
        }

    var subtitle: String = "Subtitle"
        set(value) {
            field = value
            subtitleView.title = value
        }

    /**
     * init replaces the children's layout ids with generated ones, so these references are the
     * only handle on the children.
     */
    private val iconView: IconTextView
    private val titleView: LabelView
    private val subtitleView: LabelView

    private var iconText = "cinc-activity"
    private var iconSize = 16
    private var iconColor: Int = 0
    private var style: Int = 0
    private var titleSize: Int = 16
    private var titleColor: Int = Color.BLACK
    private var subtitleColor: Int  = Color.BLACK
    private var subtitleSize: Int = 16

    init {
        // Dynamic defaults here
        iconColor = getColor(context, R.color.primary)

        // Registers the IconFont set with Iconify before inflation, so the icon view can resolve
        // braced names.
        Iconify.with(IconFont())
        LayoutInflater.from(context).inflate(R.layout.layout_icon_title_subtitle, this, true)
        // The layout root must be a LinearLayout whose second child is also a LinearLayout, or
        // these casts throw ClassCastException.
        val superGroup = getChildAt(0) as LinearLayout
        val innerGroup = superGroup.getChildAt(1) as LinearLayout
        // Outer children take indices 0 to superGroup.childCount-1 and inner ones follow. The
        // lookups at 0, 2 and 3 assume two outer children with the icon first, and then title and
        // subtitle as the first inner children.
        val assignedIds = IntArray(superGroup.childCount + innerGroup.childCount)
        for (i in 0 until superGroup.childCount) {
            assignedIds[i] = View.generateViewId()
            superGroup.getChildAt(i).id = assignedIds[i]
        }

        for (i in 0 until innerGroup.childCount) {
            assignedIds[superGroup.childCount + i] = View.generateViewId()
            innerGroup.getChildAt(i).id = assignedIds[superGroup.childCount + i]
        }

        iconView = findViewById(assignedIds[0]) as IconTextView
        titleView = findViewById(assignedIds[2])
        subtitleView = findViewById(assignedIds[3])

        // A view created in code fills its parent's width and skips refresh, so the children keep
        // the layout's own appearance.
        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        // The finally block recycles the array even when a read throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.icon_title_subtitle, 0, 0)
        try {
            iconText = a.getString(R.styleable.icon_title_subtitle_iconText) ?: "cinc-activity"
            // Going through icon wraps the raw name in braces and overwrites iconText with the
            // braced form.
            icon = iconText
            if (a.hasValue(R.styleable.icon_title_subtitle_iconSize))
                // Only an explicit iconSize replaces the 16 sp default; the pixel dimension goes
                // through pxToSp with the icon view.
                iconSize = pxToSp(iconView, a.getDimensionPixelSize(R.styleable.icon_title_subtitle_iconSize, 16))
            iconColor = a.getColor(R.styleable.icon_title_subtitle_iconColor, getColor(context, R.color.primary))
            title = a.getString(R.styleable.icon_title_subtitle_android_title) ?: "Icon Title Subtitle Label"
            titleSize = if (a.hasValue(R.styleable.icon_title_subtitle_android_textSize))
                pxToSp(titleView, a.getDimensionPixelSize(R.styleable.icon_title_subtitle_android_textSize, 16))
            else
                16

            titleColor = a.getColor(R.styleable.icon_title_subtitle_android_textColor, Color.BLACK)

            // The raw textStyle flag is stored here and later mapped by TextStyle.fromValue in
            // refresh.
            style = a.getInt(R.styleable.icon_title_subtitle_android_textStyle, 0)

            subtitle = a.getString(R.styleable.icon_title_subtitle_subtitle) ?: "Subtitle"
            subtitleSize = if (a.hasValue(R.styleable.icon_title_subtitle_subtitleSize))
                pxToSp(subtitleView, a.getDimensionPixelSize(R.styleable.icon_title_subtitle_subtitleSize, 16))
            else
                16

            subtitleColor = a.getColor(R.styleable.icon_title_subtitle_subtitleColor, getColor(context, R.color.label_text_color))
            // Pushes every value collected above to the child views in one pass.
            refresh()
        } finally {
            a.recycle()
        }
    }

    private fun refresh() {
        setIconAppearance(iconColor, iconSize)
        setTitleAppearance(titleColor, titleSize, TextStyle.fromValue(style))
        setSubtitleAppearance(subtitleColor, subtitleSize)
    }

    /**
     * The default arguments let code callers reset the icon to the primary color at 16 sp.
     */
    fun setIconAppearance(color: Int = ContextCompat.getColor(context, R.color.primary), size: Int = 16) {
        iconSize = size
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size.toFloat())
        iconColor = color
        iconView.setTextColor(color)
    }

    fun setSubtitleAppearance(@ColorInt color: Int, textSize: Int) {
        subtitleSize = textSize
        subtitleColor = color
        subtitleView.setAppearance(color, textSize)
    }

    fun setTitleAppearance(@ColorInt color: Int, textSize: Int, textStyle: TextStyle) {
        titleSize = textSize
        titleColor = color
        style = textStyle.ordinal
        titleView.setAppearance(color, textSize, textStyle)
    }

    /**
     * The keys mirror onSaveInstanceState, and a missing int key reads as 0.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var toRestore = state
        if (state is Bundle) { // implicit null check
            // The stored iconText is already braced, so it goes straight to the view; the icon
            // setter would brace it a second time.
            iconText = state.getString("icon_text", "cinc-activity")
            iconView.text = iconText
            iconSize = state.getInt("icon_size")
            iconColor = state.getInt("icon_color")
            // Title and subtitle go through their setters, so the labels update at once.
            title = state.getString("title", "Icon Title Subtitle Label")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            style = state.getInt("style")
            subtitle = state.getString("subtitle", "Subtitle")
            subtitleSize = state.getInt("subtitle_size")
            subtitleColor = state.getInt("subtitle_color")
            toRestore = state.getParcelable("superState")
        }
        // refresh runs after the superclass restore, so the restored fields are what the children
        // finally show.
        super.onRestoreInstanceState(toRestore)
        refresh()
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putString("icon_text", iconText)
        state.putInt("icon_size", iconSize)
        state.putInt("icon_color", iconColor)
        state.putString("title", title)
        state.putInt("size", titleSize)
        state.putInt("color", titleColor)
        state.putInt("style", style)
        state.putString("subtitle", subtitle)
        state.putInt("subtitle_size", subtitleSize)
        state.putInt("subtitle_color", subtitleColor)
        // The parent state is nested under superState, and onRestoreInstanceState unwraps it
        // again.
        state.putParcelable("superState", super.onSaveInstanceState())
        return state
    }

    /**
     * The callback receives this compound view, not the tapped subtitle label.
     */
    fun setSubtitleListener(listener: (View) -> Unit) {
        subtitleView.setOnClickListener { listener(this) }
    }
}
