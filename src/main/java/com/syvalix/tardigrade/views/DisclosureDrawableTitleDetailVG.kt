/*
 * Compound view made of an icon, a title and a detail line, inflated from its own layout.
 * Construction registers IconFont with Iconify, inflates, and looks up the three children. With
 * XML attributes it then calls readAttributes, which stores the icon, colors, sizes and style
 * values and calls applyStyles. The title and detail setters write straight into their TextViews.
 * Colors, sizes and style values live in fields that onSaveInstanceState writes to a Bundle under
 * fixed keys and onRestoreInstanceState reads back before calling applyStyles again. Created
 * without attributes, the view gets match-parent width and wrap-content height.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.fullstory.instrumentation.InstrumentInjector
import com.joanzapata.iconify.Iconify
import ui.kit.icons.IconFont
import com.syvalix.cincagent.R

class DisclosureDrawableTitleDetailVG : ConstraintLayout {

    private val iconView: ImageView
    private val titleView: TextView
    private val detailView: TextView

    /**
     * The initializer sets only the backing field, so the TextView is updated only on later
     * assignments, such as in readAttributes or onRestoreInstanceState.
     */
    var title: String = "Disclosure with Icon Title & Detail"
        set(value) {
            field = value
            titleView.text = value
        }

    var detail: String = "Detail"
        set(value) {
            field = value
            detailView.text = value
        }

    /**
     * Read only by setIconColor, so assigning icon alone does not change iconView until that runs.
     */
    var icon: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)

    private var iconColor: Int = ContextCompat.getColor(context, R.color.icon_color)
    /**
     * Sizes default to 16 here and in readAttributes; an XML size is a pixel dimension that
     * readAttributes converts with pxToSp.
     */
    private var titleSize: Int = 16
    private var titleColor: Int = Color.BLACK
    private var detailSize: Int = 16
    private var detailColor: Int = ContextCompat.getColor(context, R.color.detail_color)

    /**
     * Both style fields are plain Ints so they fit in the saved Bundle; applyStyles turns them
     * back into TextStyle with fromValue.
     */
    private var detailStyle: Int = 0
    private var titleStyle: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Runs on every construction, before inflation.
        Iconify.with(IconFont())

        LayoutInflater.from(context).inflate(R.layout.view_disclosure_drawable_title_detail, this, true)

        iconView = findViewById(R.id.icon_imageview)
        titleView = findViewById(R.id.title_view)
        detailView = findViewById(R.id.detail_view)

        // let returns Unit, which is non-null, so the run branch executes only when attrs is null.
        attrs?.let(this::readAttributes)
            ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * With defStyleAttr and defStyleRes both 0, only XML and theme values feed the array.
     */
    private fun readAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DisclosureDrawableTitleDetailVG,
            0, 0
        ).run {
            // The finally block recycles the array even if a read or applyStyles throws.
            try {
                icon = resolveDrawable(this, R.styleable.DisclosureDrawableTitleDetailVG_icon)
                iconColor = getColor(
                    R.styleable.DisclosureDrawableTitleDetailVG_iconColor,
                    ContextCompat.getColor(context, R.color.icon_color_default)
                )

                // A missing title or detail falls back to the field's default text; assignment
                // goes through the setter, so the TextView is updated.
                title = getString(R.styleable.DisclosureDrawableTitleDetailVG_title) ?: "Disclosure with Icon Title & Detail"
                // hasValue avoids converting the fallback: an absent size stays 16, rather than 16
                // pixels being passed through pxToSp.
                titleSize = if (hasValue(R.styleable.DisclosureDrawableTitleDetailVG_titleSize)) {
                    titleView.pxToSp(getDimensionPixelSize(R.styleable.DisclosureDrawableTitleDetailVG_titleSize, 16))
                } else 16
                titleColor = getColor(R.styleable.DisclosureDrawableTitleDetailVG_titleColor, Color.BLACK)
                titleStyle = getInt(R.styleable.DisclosureDrawableTitleDetailVG_titleStyle, 0)

                detail = getString(R.styleable.DisclosureDrawableTitleDetailVG_detail) ?: "Detail"
                detailSize = if (hasValue(R.styleable.DisclosureDrawableTitleDetailVG_detailSize)) {
                    detailView.pxToSp(getDimensionPixelSize(R.styleable.DisclosureDrawableTitleDetailVG_detailSize, 16))
                } else 16
                detailColor = getColor(
                    R.styleable.DisclosureDrawableTitleDetailVG_detailColor,
                    ContextCompat.getColor(context, R.color.detail_color_default)
                )
                detailStyle = getInt(R.styleable.DisclosureDrawableTitleDetailVG_detailStyle, 0)

                applyStyles()
            } finally {
                recycle()
            }
        }
    }

    /**
     * Called once attributes or restored state have set every field, so it reads complete values.
     */
    private fun applyStyles() {
        setIconColor(iconColor)
        setTitleStyle(titleColor, titleSize, TextStyle.fromValue(titleStyle))
        setDetailStyle(detailColor, detailSize, TextStyle.fromValue(detailStyle))
    }

    fun setDetailStyle(@ColorInt sColor: Int, sSize: Int, sStyle: TextStyle) {
        detailSize = sSize
        detailColor = sColor
    }

    /**
     * Sets iconView to the current icon and tints it, which makes this the only place where a new
     * icon becomes visible.
     */
    fun setIconColor(@ColorInt iconColor: Int) {
        this.iconColor = iconColor
        iconView.setImageDrawable(icon)
        iconView.setColorFilter(this.iconColor)
    }

    /**
     * Stores the style as its ordinal so it can go through the saved Bundle.
     */
    fun setTitleStyle(@ColorInt tColor: Int, tSize: Int, tStyle: TextStyle) {
        titleSize = tSize
        titleColor = tColor
        titleStyle = tStyle.ordinal
    }

    /**
     * State that is not a Bundle goes straight to the superclass, but applyStyles still runs.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var mState = state

        if (mState is Bundle) {
            mState.apply {
                iconColor = getInt("icon_color")

                // Missing text keys restore the default strings, and missing int keys read as 0.
                title = getString("title", "Disclosure with Icon Title & Detail")
                titleSize = getInt("size")
                titleColor = getInt("color")
                titleStyle = getInt("style")

                detail = getString("detail", "Detail")
                detailSize = getInt("detail_size")
                detailColor = getInt("detail_color")
                detailStyle = getInt("detail_style")

                // Swaps in the framework state saved under superState so the superclass receives
                // the state it produced.
                mState = getParcelable("superState")
            }
        }

        applyStyles()
        super.onRestoreInstanceState(mState)
    }

    /**
     * The keys must match those read in onRestoreInstanceState, where size, color and style hold
     * the title values.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putInt("icon_color", iconColor)

        bundle.putString("title", title)
        bundle.putInt("size", titleSize)
        bundle.putInt("color", titleColor)
        bundle.putInt("style", titleStyle)

        bundle.putString("detail", detail)
        bundle.putInt("detail_size", detailSize)
        bundle.putInt("detail_color", detailColor)
        bundle.putInt("detail_style", detailStyle)

        // Nests the superclass state so onRestoreInstanceState can unwrap it and hand it back.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    companion object {
        // Loads the drawable through the FullStory injector when the source allows it
        @JvmStatic
        fun resolveDrawable(array: TypedArray, @StyleableRes index: Int): Drawable? {
            val source: Any = array
            if (source is Context) {
                return InstrumentInjector.Resources_getDrawable(source, index)
            }
            if (source is Resources) {
                return InstrumentInjector.Resources_getDrawable(source, index)
            }
            // Returns the drawable at index from the typed array, or null if the attribute is not
            // set.
            return array.getDrawable(index)
        }
    }
}
