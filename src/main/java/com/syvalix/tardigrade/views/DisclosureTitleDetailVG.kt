/*
 * Builds a row of two LabelViews, a title and a detail, each with its own text, size, color and
 * style. The values come from XML attributes or the public setters and are kept across
 * configuration changes. Init inflates the layout into this view, gives the container's children
 * fresh ids and picks title and detail by position. The appearance setters both store values in
 * fields and forward them to the labels, which lets onSaveInstanceState write the current look and
 * onRestoreInstanceState re-apply it under the same keys.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R

class DisclosureTitleDetailVG(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The setter writes straight to titleLabel; the detail setter does the same for detailLabel.
     */
    var title: String = "Disclosure Title Detail Label"
    set(value) {
        field = value
        titleLabel.title = value
    }
    private var titleSize = 16
    private var titleColor = Color.BLACK
    private var titleStyle = Typeface.NORMAL
    var detail: String = "Detail"
    set(value) {
        field = value
        detailLabel.title = value
    }
    private var detailSize = 16
    private var detailColor = ContextCompat.getColor(context, R.color.detail_color)
    private var detailStyle = Typeface.NORMAL

    /**
     * Assigned in init. The title and detail setters fail with
     * UninitializedPropertyAccessException if they run earlier.
     */
    private lateinit var titleLabel: LabelView
    private lateinit var detailLabel: LabelView

    init {
        val root = this
        // With attachToRoot true, the layout's top element becomes this view's only child at index
        // 0.
        LayoutInflater.from(context).inflate(R.layout.disclosure_title_detail, root, true)
        // That top element must be a LinearLayout, or the cast throws.
        val grid = root.getChildAt(0) as LinearLayout
        // Assign generated ids to the inflated children
        val ids  = IntArray(grid.childCount)
        val n = ids.count()
        // Fresh ids replace any ids from the layout, so the lookups below rely only on child
        // order.
        for (i in 0 until n) {
            ids[i] = View.generateViewId()
            grid.getChildAt(i).id = ids[i]
        }
        // Both of the first two children must be LabelViews. Fewer than two children makes ids[1]
        // throw.
        titleLabel = findViewById(ids[0])
        detailLabel = findViewById(ids[1])
        // Without attributes the field defaults stay, and the view takes full-width,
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
        // Recycling in finally releases the TypedArray even if a lookup throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DisclosureTitleDetailVG, 0, 0)
        try {
            title = a.getString(R.styleable.DisclosureTitleDetailVG_title) ?: "Disclosure Title Detail Label"
            // An explicit size in pixels goes through pxToSp. Without the attribute the size is
            // 16, the same as the field's start value.
            titleSize = if (a.hasValue(R.styleable.DisclosureTitleDetailVG_titleSize)) {
                titleLabel.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureTitleDetailVG_titleSize, titleSize))
            } else 16
            titleColor = a.getColor(R.styleable.DisclosureTitleDetailVG_titleColor, Color.BLACK)
            titleStyle = a.getInt(R.styleable.DisclosureTitleDetailVG_titleStyle, Typeface.NORMAL)
            detail = a.getString(R.styleable.DisclosureTitleDetailVG_detail) ?: "Detail"
            detailSize = if (a.hasValue(R.styleable.DisclosureTitleDetailVG_detailSize)) {
                detailLabel.pxToSp(a.getDimensionPixelSize(R.styleable.DisclosureTitleDetailVG_detailSize, detailSize)) } else 16
            detailColor = a.getColor(R.styleable.DisclosureTitleDetailVG_detailColor, ContextCompat.getColor(context, R.color.detail_color))
            // A missing detailStyle attribute yields Typeface.NORMAL, the value the field starts
            // with.
            detailStyle = a.getInt(R.styleable.DisclosureTitleDetailVG_detailStyle, Typeface.NORMAL)
            // Runs after every field is read, so both labels get the complete appearance at once.
            applyStyles()
        } finally {
            a.recycle()
        }
    }

    /**
     * The keys must match onRestoreInstanceState. "size", "color" and "style" belong to the title,
     * and the superclass state is nested under "superState".
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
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
        // Only a Bundle is unpacked. getInt yields 0 for an absent key, so a Bundle missing a size
        // or color key restores it as 0.
        if (state is Bundle) {
            // Assigning through the setters also updates the label texts.
            title = state.getString("title", "Disclosure Title Detail Label")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            titleStyle = state.getInt("style")
            detail = state.getString("detail", "Detail")
            detailSize = state.getInt("detail_size")
            detailColor = state.getInt("detail_color")
            detailStyle = state.getInt("detail_style")
            vgState = state.getParcelable("superState")
        }
        // The superclass receives its own nested state. The label styles are then applied from the
        // fields just read.
        super.onRestoreInstanceState(vgState)
        applyStyles()
    }

    /**
     * Converts the stored style ints back to TextStyle before handing them to the setters.
     */
    private fun applyStyles() {
        setTitleAppearance(titleColor, titleSize, TextStyle.fromValue(titleStyle))
        setDetailAppearance(detailColor, detailSize, TextStyle.fromValue(detailStyle))
    }

    /**
     * The style is kept as its ordinal so it fits the Int field saved by onSaveInstanceState.
     */
    fun setTitleAppearance(@ColorInt textColor: Int, textSize: Int, textStyle: TextStyle) {
        this.titleSize = textSize
        this.titleColor = textColor
        this.titleStyle = textStyle.ordinal
        titleLabel.setAppearance(textColor, textSize, textStyle)
    }

    /**
     * Mirrors setTitleAppearance for the detail label, storing into the detail fields that
     * onSaveInstanceState writes.
     */
    fun setDetailAppearance(@ColorInt textColor: Int, textSize: Int, textStyle: TextStyle) {
        this.detailSize = textSize
        this.detailColor = textColor
        this.detailStyle = textStyle.ordinal
        detailLabel.setAppearance(textColor, textSize, textStyle)
    }
}
