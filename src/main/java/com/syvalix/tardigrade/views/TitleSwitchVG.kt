/*
 * Pairs a title label with a SwitchCompat inside this LinearLayout, set up from XML attributes or
 * in code, and keeps both across recreation. The title's size, color and style sit in fields that
 * setTitleStyle writes and refreshStyle replays. The checked flag is cached in checkedState and
 * pushed to the switch by the checked setter. onSaveInstanceState nests the parent's state in a
 * Bundle with these values, and onRestoreInstanceState reads them back, re-applies them, and then
 * unwraps the parent's state before passing it on.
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
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat

import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R


class TitleSwitchVG @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var textSize: Int = 16
    private var textColor: Int = Color.BLACK
    private var styleIndex: Int = 0
    private var checkedState = false
    var title: String = "Input Switch Section Label"
        set(value) {
            field = value
            titleLabel.title = value
        }
    /**
     * The getter returns the cached checkedState, which only this setter changes. A tap on the
     * switch changes switchView.isChecked, and that is the value onSaveInstanceState stores.
     */
    var checked: Boolean
        get() = checkedState
        set(value) {
            checkedState = value
            switchView.isChecked = value
        }
    private val titleLabel: LabelView
    private val switchView: SwitchCompat

    /**
     * Stores the style as its ordinal so it can go into the saved Bundle as an int.
     */
    fun setTitleStyle(@ColorInt color: Int, size: Int, style: TextStyle) {
        textSize = size
        textColor = color
        styleIndex = style.ordinal

        titleLabel.setAppearance(color, size, style)
    }

    // восстановление состояния
    override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        if (state is Bundle) {
            // The checked and title setters write to the widgets at once; size, color and style
            // are re-applied by refreshStyle.
            checked = state.getBoolean("switchstate")
            title = state.getString("title", "Input Switch Section Label")
            textSize = state.getInt("size")
            textColor = state.getInt("color")
            styleIndex = state.getInt("style")
            refreshStyle()
            state = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(state)
    }

    // сохранение состояния
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putBoolean("switchstate", switchView.isChecked)
        bundle.putString("title", title)
        bundle.putInt("size", textSize)
        bundle.putInt("color", textColor)
        bundle.putInt("style", styleIndex)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    /**
     * Runs the listener on clicks of the switch and passes this whole view, not the switch.
     * Setting checked in code calls no listener, and a later call replaces the earlier click
     * listener.
     */
    fun setCheckedChangeListener(listener: (View) -> Unit) {
        switchView.setOnClickListener { listener(this) }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.title_switch, this, true)
        // Child 0 of the inflated row is the title label and child 1 is the switch.
        val rootBox = getChildAt(0) as LinearLayout
        val ids = IntArray(rootBox.childCount)
        for (i in 0 until rootBox.childCount) {
            ids[i] = View.generateViewId()
            rootBox.getChildAt(i).id = ids[i]
        }

        titleLabel = findViewById(ids[0])
        switchView = findViewById(ids[1])

        if (attrs != null) {
            val t = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleSwitchVG, 0, 0)
            try {
                // default values
                this.title = t.getString(R.styleable.TitleSwitchVG_title) ?: "Input Switch Section Label"
                this.textSize = if (t.hasValue(R.styleable.TitleSwitchVG_titleSize)) pxToSp(titleLabel, t.getDimensionPixelSize(R.styleable.TitleSwitchVG_titleSize, 16)) else 16
                this.textColor = t.getColor(R.styleable.TitleSwitchVG_titleColor, Color.BLACK)
                this.styleIndex = t.getInt(R.styleable.TitleSwitchVG_titleStyle, 0)
                // Goes through the checked setter, so the switch shows the attribute's value at
                // once.
                this.checked = t.getBoolean(R.styleable.TitleSwitchVG_checked, false)
                refreshStyle()
            } finally {
                t.recycle()
            }
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Replays the stored fields through setTitleStyle, which writes the same values back to the
     * fields.
     */
    private fun refreshStyle() = setTitleStyle(textColor, textSize, TextStyle.fromOrdinal(styleIndex))
}
