/*
 * A compound LinearLayout that inflates a title label, two text inputs and a second label, finds
 * them by generated ids and styles them from XML attributes or from setters. Private fields hold
 * the colors, sizes, style ordinals, hints and length limit, and refreshViews reapplies them all
 * to the children. Saving writes those fields and the live text of both inputs into a Bundle.
 * Restoring assigns them back, partly through property setters that touch the views directly, and
 * then calls refreshViews. Callers choose the input to read, listen to or move the cursor in with
 * an isMin flag.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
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

class TitleInputRangeVG(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    /**
     * The initializer does not run this setter, so titleLabel only shows a title once one is
     * assigned, for example by loadAttributes.
     */
    var title: String = "Title Input Range Label"
        set(value) {
            titleLabel.title = value
            field = value
        }

    /**
     * Holds the last assigned text, not what the user typed since; getInputText and
     * onSaveInstanceState read the live text instead.
     */
    var minTitle: String = ""
        set(value) {
            minInput.setText(value)
            field = value
        }

    var maxTitle: String = ""
        set(value) {
            maxInput.setText(value)
            field = value
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            minInput.inputType = value
            maxInput.inputType = value
            field = value
        }

    /**
     * DigitsKeyListener accepts only the characters in the given string, for example "0123456789"
     * allows digits alone; the initial value reaches the inputs only after an assignment.
     */
    var acceptedInput: String = "0123456789"
        set(value) {
            minInput.keyListener = DigitsKeyListener.getInstance(value)
            maxInput.keyListener = DigitsKeyListener.getInstance(value)
            field = value
        }

    private var color = Color.BLACK
    private var textSize = 16
    /**
     * Stores a TextStyle ordinal, which refreshViews turns back into a TextStyle with
     * TextStyle.fromValue.
     */
    private var style = 0

    private var minHint = "Enter Min"
    private var maxHint = "Enter Max"

    private var inputColor = Color.BLACK
    private var inputSize = 16
    /**
     * Zero means no length filter; setInputStyle installs a LengthFilter only for values above
     * zero.
     */
    private var inputLength = 0

    private var hintColor= Color.BLACK

    private lateinit var titleLabel: LabelView
    private lateinit var minInput: AppCompatEditText
    private lateinit var maxLabel: LabelView
    private lateinit var maxInput: AppCompatEditText

    /**
     * Views are inflated and looked up before attributes load, because loadAttributes assigns
     * through setters that use the lateinit view fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.title_input_range_vg, this, true)
        // The layout must have a LinearLayout as its first child, with another LinearLayout as
        // that row's second child, or these casts throw.
        val root = getChildAt(0) as LinearLayout
        val layout = root.getChildAt(1) as LinearLayout
        // Children of the outer row come first, then those of the inner row; ids[1] is the inner row itself
        val ids = IntArray(root.childCount + layout.childCount)
        // With 2 outer children and 3 inner ones, ids has 5 entries: 0 is the title, 1 the inner
        // row, and 2 to 4 the inner children, which become minInput, maxLabel and maxInput.
        for (i in 0 until root.childCount) {
            ids[i] = View.generateViewId()
            root.getChildAt(i).id = ids[i]
        }
        for (i in 0 until layout.childCount) {
            ids[root.childCount + i] = View.generateViewId()
            layout.getChildAt(i).id = ids[root.childCount + i]
        }
        this.titleLabel = findViewById(ids[0])
        this.minInput = findViewById(ids[2])
        this.maxLabel = findViewById(ids[3])
        this.maxInput = findViewById(ids[4])

        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            // Without attributes, as when built from code, the group fills the parent's width and
            // wraps its content's height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    /**
     * The TypedArray is recycled in finally, so it is released even if reading an attribute or a
     * setter throws.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        val s = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleInputRangeVG, 0, 0)
        try {
            title = s.getString(R.styleable.TitleInputRangeVG_tir_title) ?: "Title Input Range Label"
            // A dimension attribute is read in pixels and turned back into sp with pxToSp; if it
            // is absent the size is 16.
            textSize = if (s.hasValue(R.styleable.TitleInputRangeVG_tir_titleSize)) {
                pxToSp(titleLabel, s.getDimensionPixelSize(R.styleable.TitleInputRangeVG_tir_titleSize, 16))
            } else 16
            color = s.getColor(R.styleable.TitleInputRangeVG_tir_titleColor, ContextCompat.getColor(context, R.color.default_color))
            style = s.getInt(R.styleable.TitleInputRangeVG_tir_titleStyle, 0)

            // These go through the property setters, so the text is written into the EditTexts
            // right away.
            minTitle = s.getString(R.styleable.TitleInputRangeVG_tir_min_title) ?: ""
            maxTitle = s.getString(R.styleable.TitleInputRangeVG_tir_max_title) ?: ""

            minHint = s.getString(R.styleable.TitleInputRangeVG_tir_min_hint) ?: "Enter Min"
            maxHint = s.getString(R.styleable.TitleInputRangeVG_tir_max_hint) ?: "Enter Max"

            inputSize = if (s.hasValue(R.styleable.TitleInputRangeVG_tir_inputSize)) {
                pxToSp(minInput, s.getDimensionPixelSize(R.styleable.TitleInputRangeVG_tir_inputSize, 16))
            } else 16
            inputColor = s.getColor(R.styleable.TitleInputRangeVG_tir_inputColor, ContextCompat.getColor(context, R.color.default_color))
            hintColor = s.getColor(R.styleable.TitleInputRangeVG_tir_inputColor, ContextCompat.getColor(context, R.color.hint_color))

            // The inputType setter below writes the same value to both inputs again and stores it
            // in the backing field.
            minInput.inputType = s.getInt(R.styleable.TitleInputRangeVG_tir_inputType, InputType.TYPE_CLASS_TEXT)
            maxInput.inputType = s.getInt(R.styleable.TitleInputRangeVG_tir_inputType, InputType.TYPE_CLASS_TEXT)
            inputType = minInput.inputType

            // Fields such as textSize, color and the hints were set directly, not through setters,
            // so they reach the views only here.
            refreshViews()
        } finally {
            s.recycle()
        }
    }

    private fun refreshViews() {
        setTextStyle(color, textSize, TextStyle.fromValue(style))
        setInputHint(minHint, maxHint, hintColor)
        // With inputLength at 0, setInputStyle leaves the inputs' current filters as they are.
        setInputStyle(inputColor, inputSize, inputLength)
    }

    /**
     * Reads the text currently in the EditText, which may differ from minTitle or maxTitle.
     */
    fun getInputText(isMin: Boolean) = if (isMin) minInput.text.toString() else maxInput.text.toString()

    fun removeTextChangedListener(isMin: Boolean, watcher: TextWatcher) {
        if (isMin) minInput.removeTextChangedListener(watcher) else maxInput.removeTextChangedListener(watcher)
    }

    /**
     * EditText.textSize takes sp, so size is in sp. A length above zero replaces each filter array
     * with a single LengthFilter. Zero or less leaves the filters untouched: after length 5 and
     * then 0, the 5-character cap stays even though inputLength becomes 0.
     */
    @JvmOverloads
    fun setInputStyle(color: Int = ContextCompat.getColor(context, R.color.default_color)
                      , size: Int = 16, length: Int = 0) {
        inputSize = size
        inputColor = color
        inputLength = length
        minInput.textSize = size.toFloat()
        minInput.setTextColor(color)
        maxInput.textSize = size.toFloat()
        maxInput.setTextColor(color)
        if (length > 0) {
            minInput.filters = arrayOf(InputFilter.LengthFilter(length))
            maxInput.filters = arrayOf(InputFilter.LengthFilter(length))
        }
    }

    @JvmOverloads
    fun setTextStyle(color: Int = Color.BLACK, size: Int = 16, style: TextStyle = TextStyle.NORMAL) {
        textSize = size
        this.color = color
        this.style = style.ordinal

        titleLabel.setAppearance(color, size, style)
        maxLabel.setAppearance(color, size, style)
    }

    /**
     * Only a Bundle from onSaveInstanceState is unpacked; any other state goes straight to the
     * superclass. Missing int keys read as 0 and missing strings fall back to the given defaults.
     * The title, texts and inputType are written to the views through setters; the other fields
     * wait for refreshViews.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState: Parcelable? = state
        if (state is Bundle) {
            this.title = state.getString("title", "Title Input Range Label")
            this.textSize = state.getInt("size")
            this.color = state.getInt("color")
            this.style = state.getInt("style")

            this.minTitle = state.getString("min_title", "")
            this.maxTitle = state.getString("max_title", "")

            this.minHint = state.getString("min_hint", "Enter Min")
            this.maxHint = state.getString("max_hint", "Enter Max")

            this.inputType = state.getInt("input_type")
            this.inputSize = state.getInt("input_size")
            this.inputColor = state.getInt("input_color")
            this.inputLength = state.getInt("input_length")
            this.hintColor = state.getInt("input_hint_color")

            // The superclass state nested at save time is unwrapped, so LinearLayout gets back its
            // own state and not this Bundle.
            viewState = state.getParcelable("superState")
        }
        super.onRestoreInstanceState(viewState)
        refreshViews()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putInt("size", this.textSize)
        bundle.putInt("color", this.color)
        bundle.putInt("style", this.style)

        // Saves the typed text, so on restore the minTitle and maxTitle setters put the user's
        // input back into the fields.
        bundle.putString("min_title", this.minInput.text.toString())
        bundle.putString("max_title", this.maxInput.text.toString())

        bundle.putString("min_hint", this.minHint)
        bundle.putString("max_hint", this.maxHint)

        bundle.putInt("input_type", this.inputType)
        bundle.putInt("input_size", this.inputSize)
        bundle.putInt("input_color", this.inputColor)
        bundle.putInt("input_length", this.inputLength)
        bundle.putInt("input_hint_color", this.hintColor)

        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    @JvmOverloads
    fun setInputHint(forMin: String = "Enter Min"
                     , forMax: String = "Enter Max"
                     , color: Int = ContextCompat.getColor(context, R.color.hint_color)) {
        minHint = forMin
        maxHint = forMax
        // The hint is put into the format_string resource and the result is parsed as HTML in
        // legacy mode, so markup in either is shown styled.
        minInput.hint = HtmlCompat.fromHtml(context.getString(R.string.format_string, forMin), HtmlCompat.FROM_HTML_MODE_LEGACY)
        maxInput.hint = HtmlCompat.fromHtml(context.getString(R.string.format_string, forMax), HtmlCompat.FROM_HTML_MODE_LEGACY)
        hintColor = color
        minInput.setHintTextColor(color)
        maxInput.setHintTextColor(color)
    }

    /**
     * Replaces any earlier key listeners. Each callback receives the EditText that got the Enter
     * key.
     */
    fun setOnEnterKeyListener(forMin: (View) -> Unit, forMax: (View) -> Unit) {
        minInput.setOnKeyListener(EnterKeyMinListener(forMin))
        maxInput.setOnKeyListener(EnterKeyMaxListener(forMax))
    }

    /**
     * EditText.setSelection throws IndexOutOfBoundsException if length is greater than the text's
     * length.
     */
    fun setSelection(isMin: Boolean, length: Int) {
        if (isMin) minInput.setSelection(length) else maxInput.setSelection(length)
    }

    /**
     * Watchers are added, not replaced; adding the same watcher twice makes it fire twice, so pair
     * each call with removeTextChangedListener.
     */
    fun setTextChangedListener(isMin: Boolean, watcher: TextWatcher) {
        if (isMin) minInput.addTextChangedListener(watcher) else maxInput.addTextChangedListener(watcher)
    }

}
