/*
 * Builds a compound row from an inflated layout with an icon, a title and a detail text, set from
 * XML attributes or the public setters and kept across configuration changes. The constructor
 * inflates the layout into this view and finds the three children by id. It then either reads
 * styled attributes or, when there is no AttributeSet, gives itself full-width, content-height
 * layout params. Appearance values live in private fields that applyStyles passes through the
 * set*Appearance methods. The save/restore pair round-trips those fields and the texts through a
 * Bundle that wraps the superclass state.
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
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.widget.IconTextView
import ui.kit.icons.IconFont
import com.syvalix.cincagent.R

class DisclosureIconTitleDetailVG(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Text actually given to the icon view. After the icon setter runs it holds the braced form,
     * so it must not be fed back through that setter.
     */
    private var iconText = "cinc-note"
    var icon: String = iconText
    set(value) {
        field = value
        // Iconify renders "{name}" as the named icon
        iconText = "{$value}"
        iconView.text = iconText
    }
    /**
     * Size in sp units: setIconAppearance applies it with TypedValue.COMPLEX_UNIT_SP.
     */
    private var iconSize = 16
    private var iconColor = ContextCompat.getColor(context, R.color.icon_color)
    var title: String = "Disclosure with Icon Title & Detail"
    set(value) {
        field = value
        titleView.text = value
    }
    private var titleSize = 16
    private var titleColor = Color.BLACK
    private var titleStyle = Typeface.NORMAL
    var detail: String = "Detail"
    set(value) {
        field = value
        detailView.text = value
    }
    private var detailSize = 16
    private var detailColor = ContextCompat.getColor(context, R.color.detail_color)
    private var detailStyle = Typeface.NORMAL

    /**
     * These views are assigned in init. The icon, title and detail setters write to them, so
     * calling those setters before init finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var iconView: IconTextView
    private lateinit var titleView: TextView
    private lateinit var detailView: TextView

    init {
        // IconFont is registered with Iconify before inflation, so the IconTextView in the layout
        // can resolve icon names.
        Iconify.with(IconFont())
        val root = this
        // With attachToRoot true, the layout's top element becomes a child of this view, which
        // lets findViewById on this view reach the three children.
        LayoutInflater.from(context).inflate(R.layout.disclosure_icon_title_detail, root, true)
        val container = root.getChildAt(0) as ConstraintLayout
        iconView = findViewById(R.id.icon_text_view)
        titleView = findViewById(R.id.title_view)
        detailView = findViewById(R.id.detail_view)

        // Without attributes, for example when the view is created from code, the fields keep
        // their defaults. The view gets match-parent width and wrap-content height params before
        // any parent supplies its own.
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
        // The TypedArray is recycled in finally, so it is released even if a lookup throws.
        // applyStyles runs last, so the views receive the sizes and colors read here.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DisclosureIconTitleDetailVG, 0, 0)
        try {
            iconText = a.getString(R.styleable.DisclosureIconTitleDetailVG_icon) ?: "cinc-note"
            // Going through the setter wraps the name and updates iconView. For example, attribute
            // value "cinc-note" leaves iconText as "{cinc-note}".
            icon = iconText
            // Only an explicit iconSize attribute is converted. getDimensionPixelSize gives
            // pixels, which pxToSp turns into the unit that setIconAppearance applies as sp.
            // Without the attribute, iconSize stays 16.
            if (a.hasValue(R.styleable.DisclosureIconTitleDetailVG_iconSize)) {
                iconSize = iconView.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureIconTitleDetailVG_iconSize, iconSize))
            }
            iconColor = a.getColor(R.styleable.DisclosureIconTitleDetailVG_iconColor, ContextCompat.getColor(context, R.color.icon_color))
            title = a.getString(R.styleable.DisclosureIconTitleDetailVG_title) ?: "Disclosure with Icon Title & Detail"
            titleSize = if (a.hasValue(R.styleable.DisclosureIconTitleDetailVG_titleSize)) {
                titleView.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureIconTitleDetailVG_titleSize, titleSize))
            } else 16
            titleColor = a.getColor(R.styleable.DisclosureIconTitleDetailVG_titleColor, Color.BLACK)
            titleStyle = a.getInt(R.styleable.DisclosureIconTitleDetailVG_titleStyle, Typeface.NORMAL)
            detail = a.getString(R.styleable.DisclosureIconTitleDetailVG_detail) ?: "Detail"
            detailSize = if (a.hasValue(R.styleable.DisclosureIconTitleDetailVG_detailSize)) {
                detailView.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureIconTitleDetailVG_detailSize, detailSize)) } else 16
            detailColor = a.getColor(R.styleable.DisclosureIconTitleDetailVG_detailColor, ContextCompat.getColor(context, R.color.icon_detail_color))
            detailStyle = a.getInt(R.styleable.DisclosureIconTitleDetailVG_detailStyle, Typeface.NORMAL)
            applyStyles()
        } finally {
            a.recycle()
        }
    }

    /**
     * Every value goes under a fixed key, with the superclass state nested under "superState".
     * onRestoreInstanceState must read the same keys, and the unprefixed "size", "color" and
     * "style" hold the title's values.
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
        bundle.putString("detail", detail)
        bundle.putInt("detail_size", detailSize)
        bundle.putInt("detail_color", detailColor)
        bundle.putInt("detail_style", detailStyle)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var vgState = state
        // Only a Bundle is unpacked; any other Parcelable goes to the superclass unchanged. getInt
        // returns 0 for an absent key, so a Bundle lacking a key restores that size, color or
        // style as 0.
        if (state is Bundle) {
            iconText = state.getString("icon_text", "cinc-note")
            iconSize = state.getInt("icon_size")
            iconColor = state.getInt("icon_color")
            // The title and detail setters also rewrite their text views.
            title = state.getString("title", "Disclosure with Icon Title & Detail")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            titleStyle = state.getInt("style")
            detail = state.getString("detail","Detail")
            detailSize = state.getInt("detail_size")
            detailColor = state.getInt("detail_color")
            detailStyle = state.getInt("detail_style")
            // The superclass gets back the state it produced rather than the Bundle, since View's
            // restore rejects state classes it did not save.
            vgState = state.getParcelable("superState")
        }
        // iconText is already braced, so it is written to the view directly. Routing it through
        // the icon setter would turn "{cinc-note}" into "{{cinc-note}}".
        iconView.text = iconText
        applyStyles()
        super.onRestoreInstanceState(vgState)
    }

    /**
     * Each call touches only its own fields and views, so the order of the three calls does not
     * matter.
     */
    private fun applyStyles() {
        setIconAppearance(iconColor, iconSize)
        setTitleAppearance(titleColor, titleSize, TextStyle.fromValue(titleStyle))
        setDetailAppearance(detailColor, detailSize, TextStyle.fromValue(detailStyle))
    }

    /**
     * Records size, color and the style's ordinal in the fields that onSaveInstanceState writes.
     */
    fun setTitleAppearance(@ColorInt textColor: Int, textSize: Int, textStyle: TextStyle) {
        this.titleSize = textSize
        this.titleColor = textColor
        this.titleStyle = textStyle.ordinal
    }

    /**
     * Records the detail size and color in the fields that onSaveInstanceState writes.
     */
    fun setDetailAppearance(@ColorInt textColor: Int, textSize: Int, textStyle: TextStyle) {
        this.detailSize = textSize
        this.detailColor = textColor
    }

    /**
     * Stores both values and applies them to the icon view. For example, textSize 16 gives 16sp
     * icon text.
     */
    fun setIconAppearance(@ColorInt textColor: Int, textSize: Int) {
        this.iconSize = textSize
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        this.iconColor = textColor
        iconView.setTextColor(textColor)
    }
}
