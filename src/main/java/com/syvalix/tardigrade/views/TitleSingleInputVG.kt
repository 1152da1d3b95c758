/*
 * A labelled single-line text field that inflates a title label and an edit box, then fills them
 * from XML attributes or from setters. Every appearance value is mirrored in a private field.
 * refresh() pushes those fields into the two child views. The fields are also what
 * onSaveInstanceState writes and onRestoreInstanceState reads back before calling refresh() again.
 * Callers reach the edit box only through the wrapper methods: text, hint, type, length limit, key
 * and text-change listeners.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.syvalix.cincagent.R
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp

class TitleSingleInputVG(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Title text size in sp; the same unit is used by inputSize.
     */
    private var size: Int = 16
    private var color: Int = Color.BLACK
    /**
     * Ordinal of the TextStyle enum, turned back into an enum through TextStyle.fromValue whenever
     * it is applied.
     */
    private var style: Int = 0
    private var inputHint: String = "Placeholder"
    private var inputSize: Int = 16
    private var inputColor: Int = Color.BLACK
    private var inputHintColor: Int = Color.BLACK
    /**
     * Maximum input length; 0 means no length filter is installed.
     */
    private var inputLength: Int = 0
    private var title: String = "Title Single Input Label"
    /**
     * Cached text, refreshed from the edit box by getInputTitle rather than kept in sync on every
     * keystroke.
     */
    private var inputTitle: String = ""
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var titleLabel: LabelView
    private var inputField: AppCompatEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.title_single_input_layout, this, true)
        // The inflated root is expected to hold the label at child index 0 and the edit box at
        // index 1; ids[0] and ids[1] below rely on that order.
        val viewGroup: LinearLayout = getChildAt(0) as LinearLayout
        val count: Int = viewGroup.childCount
        val ids: IntArray = IntArray(count)
        // give every inflated child a unique id so several instances can coexist
        for (index in 0..(count - 1)) {
            ids[index] = View.generateViewId()
            viewGroup.getChildAt(index).id = ids[index]
        }
        titleLabel = findViewById(ids[0])
        inputField = findViewById(ids[1])
        if (attrs != null) {
            applyAttributes(attrs)
        } else {
            // Only views built in code get these params: full parent width and height wrapped to
            // content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val context: Context = getContext()
        val ta: TypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.optTitleSingleInput, 0, 0)
        try {
            setTitle(ta.getString(R.styleable.optTitleSingleInput_attrsTitle) ?: "Title Single Input Label")
            // A dimension given in XML arrives in pixels and is converted to sp for the label;
            // when the attribute is absent the size is 16 sp.
            size = if (ta.hasValue(R.styleable.optTitleSingleInput_attrsSize)) pxToSp(titleLabel, ta.getDimensionPixelSize(R.styleable.optTitleSingleInput_attrsSize, 16)) else 16
            color = ta.getColor(R.styleable.optTitleSingleInput_attrsColor, ContextCompat.getColor(context, R.color.primaryColor))
            style = ta.getInt(R.styleable.optTitleSingleInput_attrsTextStyle, 0)
            // Title and input text reach the views at once through their setters, whereas size,
            // colour and style are only stored until refresh() runs.
            setInputTitle(ta.getString(R.styleable.optTitleSingleInput_attrsInputTitle) ?: "")
            inputHint = ta.getString(R.styleable.optTitleSingleInput_attrsInputHint) ?: "Placeholder"
            inputSize = if (ta.hasValue(R.styleable.optTitleSingleInput_attrsInputSize)) pxToSp(inputField, ta.getDimensionPixelSize(R.styleable.optTitleSingleInput_attrsInputSize, 16)) else 16
            inputColor =
                ta.getColor(R.styleable.optTitleSingleInput_attrsInputColor, ContextCompat.getColor(context, R.color.primaryColor))
            inputHintColor =
                ta.getColor(R.styleable.optTitleSingleInput_attrsInputColor, ContextCompat.getColor(getContext(), R.color.hintColor))
            setInputType(ta.getInt(R.styleable.optTitleSingleInput_attrsInputType, InputType.TYPE_CLASS_TEXT))
            // Runs inside the try so the TypedArray is still recycled if applying the values
            // throws.
            refresh()
        } finally {
            ta.recycle()
        }
    }

    private fun refresh() {
        // Reapplies the title look, then the hint, then the input text style, all from the stored
        // fields.
        setTitleStyle(color, size, TextStyle.fromValue(style))
        setInputHint(inputHint, inputHintColor)
        setTextStyle(inputColor, inputSize, inputLength)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        inputField.removeTextChangedListener(watcher)
    }

    /**
     * Records the values so they survive save and restore, then applies them to the edit box.
     */
    fun setTextStyle(color: Int = ContextCompat.getColor(getContext(), R.color.primaryColor), size: Int = 16, length: Int = 0) {
        inputSize = size
        inputColor = color
        inputLength = length
        inputField.setTextSize(size.toFloat())
        inputField.setTextColor(color)
        // A length of 0 or less leaves any existing filters untouched; a positive length replaces
        // the whole filter array with one LengthFilter.
        if (length > 0) {
            inputField.setFilters(arrayOf(InputFilter.LengthFilter(length)))
        }
    }

    fun getInputTitle(): String {
        // Reads the live text of the edit box, so user typing is reflected even though
        // setInputTitle was never called.
        inputTitle = inputField.getText().toString()
        return inputTitle
    }

    fun getInputType(): Int {
        return inputType
    }

    fun getTitle(): String {
        return title
    }

    fun setTitleStyle(color: Int = Color.BLACK, size: Int = 16, style: TextStyle = TextStyle.NORMAL) {
        this.size = size
        this.color = color
        this.style = style.ordinal
        titleLabel.setAppearance(color, size, style)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        var savedState: Parcelable? = parcelable
        // A state that is not a Bundle goes straight to super unchanged.
        if (savedState is Bundle) {
            setTitle(savedState.getString("title", "Title Single Input Label"))
            // getInt falls back to 0 when a key is missing.
            size = savedState.getInt("size")
            color = savedState.getInt("color")
            style = savedState.getInt("style")
            setInputTitle(savedState.getString("input_title", ""))
            inputHint = savedState.getString("input_hint", "Placeholder")
            setInputType(savedState.getInt("input_type"))
            inputSize = savedState.getInt("input_size")
            inputColor = savedState.getInt("input_color")
            inputLength = savedState.getInt("input_length")
            inputHintColor = savedState.getInt("input_hint_color")
            // Unwraps the parent's own state, which onSaveInstanceState nested under "superState".
            savedState = savedState.getParcelable("superState")
        }
        super.onRestoreInstanceState(savedState)
        // Restored fields only become visible once refresh() reapplies them to the child views.
        refresh()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle: Bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("size", size)
        bundle.putInt("color", color)
        bundle.putInt("style", style)
        // Saves the current typed text, not the cached inputTitle field.
        bundle.putString("input_title", inputField.getText().toString())
        bundle.putString("input_hint", inputHint)
        bundle.putInt("input_type", getInputType())
        bundle.putInt("input_size", inputSize)
        bundle.putInt("input_color", inputColor)
        bundle.putInt("input_length", inputLength)
        bundle.putInt("input_hint_color", inputHintColor)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    @JvmOverloads
    fun setInputHint(hint: String = "Placeholder", hintColor: Int = ContextCompat.getColor(getContext(), R.color.hintColor)) {
        inputHint = hint
        // The hint is inserted into the inputHintFormat string resource and the result is parsed
        // as HTML before display.
        inputField.setHint(HtmlCompat.fromHtml(getContext().getString(R.string.inputHintFormat, hint), HtmlCompat.FROM_HTML_MODE_LEGACY))
        inputHintColor = hintColor
        inputField.setHintTextColor(hintColor)
    }

    fun setInputTitle(inputTitle: String) {
        this.inputTitle = inputTitle
        inputField.setText(inputTitle)
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
        inputField.setInputType(inputType)
    }

    fun setOnEnterKeyListener(listener: (View) -> Unit) {
        // Replaces any earlier key listener on the edit box.
        inputField.setOnKeyListener(OnEnterKeyListener(listener))
    }

    fun setSelection(position: Int) {
        inputField.setSelection(position)
    }

    fun setTextChangedListener(watcher: TextWatcher) {
        // Watchers accumulate; each must be removed separately through removeTextWatcher.
        inputField.addTextChangedListener(watcher)
    }

    fun setTitle(title: String) {
        this.title = title
        titleLabel.title = title
    }

    fun setInputTextColorAndSize(color: Int, size: Int) {
        // length takes its default of 0, so any length filter already set stays in place.
        setTextStyle(color, size)
    }

    fun setTitleColorAndSize(color: Int, size: Int) {
        // Keeps the current title style and changes only colour and size.
        setTitleStyle(color, size, TextStyle.fromValue(style))
    }
}
