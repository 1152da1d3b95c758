/*
 * A row pairing a title label with a checkbox. It inflates a layout and takes the two views from
 * the inflated LinearLayout by position. The title's color, size and text style are kept in
 * fields, so they can be saved and reapplied. XML attributes and stylize both write those fields
 * and then push them to the label. Saving packs the checked state, the title, the style fields and
 * the parent's state into one Bundle, and restoring reverses this.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp

class TitleCheckboxVG : LinearLayout {
    private val checkBox: CheckBox
    private val titleView: LabelView
    private var size: Int = 16
    private var color: Int = Color.BLACK
    /**
     * Holds a TextStyle ordinal as an Int so it fits in the saved Bundle, and is turned back with
     * TextStyle.fromValue.
     */
    private var style: Int = 0

    var title: String = "Input Select Section Label"
        set(value) {
            field = value
            titleView.title = value
        }

    /**
     * The setter mirrors the value onto the checkbox; user taps change the checkbox but not this
     * field, so saving reads checkBox.isChecked instead.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            checkBox.isChecked = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.title_checkbox_vg, this, true)

        // Each inflated child gets a freshly generated id, looked up by position: the first child
        // must be the title label and the second the checkbox.
        val ll = getChildAt(0) as LinearLayout
        val ids = IntArray(ll.childCount) { i ->
            View.generateViewId()
                .also { ll.getChildAt(i).id = it }
        }

        titleView = findViewById(ids[0])

        checkBox = findViewById(ids[1])

        // Without attributes the row defaults to full width and wrapped height.
        attrs?.let(this::applyAttributes) ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleCheckboxVG, 0, 0)
        try {
            with(array) {
                title = getString(R.styleable.TitleCheckboxVG_text) ?: "Input Select Section Label"
                // An absent attribute gives 16 sp directly; a present one is read in pixels and
                // converted to sp by pxToSp.
                size = if (hasValue(R.styleable.TitleCheckboxVG_textSize)) {
                    titleView.pxToSp(getDimensionPixelSize(R.styleable.TitleCheckboxVG_textSize, 16))
                } else {
                    16
                }
                color = getColor(R.styleable.TitleCheckboxVG_textColor, ContextCompat.getColor(context, R.color.tdgr_default_system_gray))
                style = getInt(R.styleable.TitleCheckboxVG_labelTextStyle, 0)
                checked = getBoolean(R.styleable.TitleCheckboxVG_checked, false)
                applyStoredStyle()
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    private fun applyStoredStyle() {
        stylize(color, size, TextStyle.fromValue(style))
    }

    /**
     * Replaces the checkbox button drawable with the checkmark icon when [visible] is true.
     */
    fun setCheckIconVisible(visible: Boolean) {
        // Passing false leaves whatever button drawable is already set; it does not restore a
        // default.
        if(visible) {
            checkBox.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark)
        }
    }

    fun stylize(
        color: Int = Color.BLACK,
        size: Int = 16,
        labelTextStyle: TextStyle = TextStyle.NORMAL
    ) {
        this.size = size
        this.color = color
        this.style = labelTextStyle.ordinal
        titleView.setAppearance(color, size, labelTextStyle)
    }

    fun stylizeDefaults(color: Int, size: Int) {
        stylize(color, size)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelableState = state
        var superState: Parcelable?

        if(parcelableState is Bundle) {
            // Setters push checked and title onto the child views, and int keys missing from the
            // Bundle read as 0.
            checked = parcelableState.getBoolean("checkedstate")
            title = parcelableState.getString("title", "Input Select Section Label")
            size = parcelableState.getInt("size")
            color = parcelableState.getInt("color")
            style = parcelableState.getInt("style")
            // The restored style fields only reach the label once this runs.
            applyStoredStyle()
            superState = parcelableState.getParcelable("superState")
            parcelableState = superState
        }

        // A non-Bundle state skips the unpacking and goes to the parent unchanged.
        super.onRestoreInstanceState(parcelableState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putBoolean("checkedstate", checkBox.isChecked)
        bundle.putString("title", title)
        bundle.putInt("size", size)
        bundle.putInt("color", color)
        bundle.putInt("style", style)
        // The parent's own state is nested under "superState" so restore can unwrap it before
        // calling super.
        bundle.putParcelable("superState", super.onSaveInstanceState())

        return bundle
    }

    fun setCheckBoxListener(listener: (View) -> Unit) {
        // The listener gets this whole row, not the checkbox, as its View argument.
        checkBox.setOnClickListener { listener(this) }
    }
}
