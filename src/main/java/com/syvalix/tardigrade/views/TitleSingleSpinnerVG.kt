/*
 * A titled drop-down that inflates a label and a spinner, styles them from XML attributes or
 * setters, and keeps the style in fields. refresh() reapplies those fields, and the same fields
 * are saved to and restored from a Bundle. Items come from setEntries or setSpinnerAdapter.
 * Selection callbacks go through setSpinnerListener, which counts onItemSelected calls. It drops
 * the first call after each attach, so the automatic initial selection does not reach the caller.
 * restoreSelection detaches and reattaches that listener, so a restored position does not fire it.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.syvalix.cincagent.R
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp

class TitleSingleSpinnerVG(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var size: Int = 16
    private var color: Int = Color.BLACK
    private var style: Int = 0
    /**
     * Holds a colour resource id, not a colour value, because it is passed to
     * setPopupBackgroundResource; arrowColor, by contrast, is a resolved colour int.
     */
    private var popupColor: Int = R.color.popupColor
    private var arrowColor: Int = ContextCompat.getColor(context, R.color.secondaryColor)
    private var title: String = "Title Single Spinner Label"
    private var spinnerListener: ((View, Int) -> Unit)? = null
    /**
     * Number of onItemSelected calls with a non-null view since the listener was last attached.
     */
    private var selectionCount: Int = 0
    private var spinner: AppCompatSpinner
    private var titleLabel: LabelView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_single_spinner_layout, this, true)
        // The inflated root must hold the label at child index 0 and the spinner at index 1.
        val viewGroup: ConstraintLayout = getChildAt(0) as ConstraintLayout
        val count: Int = viewGroup.getChildCount()
        val ids: IntArray = IntArray(count)
        // give every inflated child a unique id so several instances can coexist
        for (index in 0..(count - 1)) {
            ids[index] = View.generateViewId()
            viewGroup.getChildAt(index).id = ids[index]
        }
        titleLabel = findViewById(ids[0])
        spinner = findViewById(ids[1])
        if (attrs != null) {
            applyAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val context: Context = getContext()
        val ta: TypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.optTitleSingleSpinner, 0, 0)
        try {
            this.setTitle(ta.getString(R.styleable.optTitleSingleSpinner_attrsTitle) ?: "Title Single Spinner Label")
            size = if (ta.hasValue(R.styleable.optTitleSingleSpinner_attrsSize)) pxToSp(titleLabel, ta.getDimensionPixelSize(R.styleable.optTitleSingleSpinner_attrsSize, 16)) else 16
            color = ta.getColor(R.styleable.optTitleSingleSpinner_attrsColor, Color.BLACK)
            style = ta.getInt(R.styleable.optTitleSingleSpinner_attrsTextStyle, 0)
            popupColor = ta.getResourceId(R.styleable.optTitleSingleSpinner_attrsPopupColor, R.color.popupColor)
            arrowColor = ta.getColor(R.styleable.optTitleSingleSpinner_attrsArrowColor, ContextCompat.getColor(getContext(), R.color.secondaryColor))
            refresh()
        } finally {
            ta.recycle()
        }
    }

    /**
     * The listener is removed first so the programmatic selection cannot reach it. Reattaching
     * resets selectionCount to 0, so the next callback is again swallowed. The false argument
     * skips animation.
     */
    private fun restoreSelection(position: Int) {
        spinner.setOnItemSelectedListener(null)
        spinner.setSelection(position, false)
        val listener = spinnerListener
        if (listener != null) {
            setSpinnerListener(listener)
        }
    }

    private fun refresh() {
        setTitleStyle(color, size, TextStyle.fromValue(style))
        // Rebuilds the title look and the spinner background from the stored fields.
        setPopupColors(arrowColor, popupColor)
    }

    fun setPopupColor(arrowColor: Int) {
        setPopupColors(arrowColor, popupColor)
    }

    fun setPopupColors(arrowColor: Int = ContextCompat.getColor(getContext(), R.color.secondaryColor), popupColor: Int = R.color.popupColor) {
        this.popupColor = popupColor
        spinner.setPopupBackgroundResource(popupColor)
        this.arrowColor = arrowColor
        // A fresh spinner_background drawable is loaded each call, and the layer at index 1 is
        // tinted with arrowColor.
        var layers: LayerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.spinner_background) as LayerDrawable
        var drawable: Drawable = layers.getDrawable(1)
        DrawableCompat.setTint(drawable, arrowColor)
        spinner.setBackground(layers)
    }

    fun setTitleColorAndSize(color: Int, size: Int) {
        setTitleStyle(color, size, TextStyle.fromValue(style))
    }

    fun setTitleStyle(color: Int = Color.BLACK, size: Int = 16, style: TextStyle = TextStyle.NORMAL) {
        this.size = size
        this.color = color
        this.style = style.ordinal
        titleLabel.setAppearance(color, size, style)
    }

    fun getSelection(): Int {
        // Returns AdapterView.INVALID_POSITION (-1) when nothing is selected.
        return spinner.getSelectedItemPosition()
    }

    fun getTitle(): String {
        return title
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        var savedState: Parcelable? = parcelable
        if (savedState is Bundle) {
            this.setTitle(savedState.getString("title", "Title Single Spinner Label"))
            size = savedState.getInt("size")
            color = savedState.getInt("color")
            style = savedState.getInt("style")
            popupColor = savedState.getInt("popup_color")
            arrowColor = savedState.getInt("arrow_color")
            // Applies the saved position with the callback suppressed, before super restores its
            // own state.
            restoreSelection(savedState.getInt("selection", 0))
            savedState = savedState.getParcelable("superState")
        }
        // A non-Bundle state is handed to super untouched.
        super.onRestoreInstanceState(savedState)
        refresh()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle: Bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("size", size)
        bundle.putInt("color", color)
        bundle.putInt("style", style)
        bundle.putInt("popup_color", popupColor)
        bundle.putInt("arrow_color", arrowColor)
        bundle.putInt("selection", spinner.getSelectedItemPosition())
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    @JvmOverloads
    fun setEntries(itemList: List<String>, entryLayout: Int = R.layout.simple_spinner_item, dropDownLayout: Int = R.layout.simple_spinner_dropdown_item) {
        val adapter: ArrayAdapter<String> = ArrayAdapter(getContext(), entryLayout, itemList)
        adapter.setDropDownViewResource(dropDownLayout)
        spinner.setAdapter(adapter)
    }

    fun setSelection(position: Int) {
        spinner.setSelection(position)
    }

    fun <T> setSpinnerAdapter(adapter: ArrayAdapter<T>) {
        spinner.setAdapter(adapter)
    }

    fun setSpinnerEnabled(enabled: Boolean) {
        spinner.setEnabled(enabled)
        // Disabling stores disabledColor in arrowColor, so later refresh or save calls keep the
        // disabled tint; enabling leaves the tint as it is.
        if (!enabled) {
            arrowColor = ContextCompat.getColor(getContext(), R.color.disabledColor)
            val layers: LayerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.spinner_background) as LayerDrawable
            val drawable: Drawable = layers.getDrawable(1)
            DrawableCompat.setTint(drawable, arrowColor)
            spinner.setBackground(layers)
        }
    }

    fun setSpinnerListener(listener: ((View, Int) -> Unit)?) {
        // Restarts the count so the callback fired by attaching is ignored again.
        selectionCount = 0
        spinnerListener = listener
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // Calls with a null view are not counted.
                if (selectedView != null) {
                    selectionCount++
                    // the first callback comes from attaching the listener, not from the user
                    if (selectionCount > 1) {
                        listener?.invoke(selectedView, position)
                    }
                }
            }

            // Clearing the selection is ignored.
            override fun onNothingSelected(parent: AdapterView<*>) = Unit

        })
    }

    fun setTitle(title: String) {
        this.title = title
        titleLabel.title = title
    }
}
