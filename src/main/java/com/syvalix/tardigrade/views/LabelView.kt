/*
 * TextView used as a label whose text, sp size, color and style flag are kept in fields and set
 * from XML attributes, setAppearance or a saved Bundle. A typeface given once through the
 * companion applies to every LabelView styled after that, combined with the stored style. A view
 * built without attributes gets match-parent by wrap-content layout params. Every constructor ends
 * with fixed padding and end ellipsizing.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R

class LabelView : TextView {

    companion object {
        /**
         * Shared by all instances; when it is null, setTypeface gets null and only the style flag
         * changes the platform default.
         */
        private var typeface: Typeface? = null
        fun setDefaultTypeface(typeface: Typeface?) {
            this.typeface = typeface
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private var size: Int = 14
    private var color: Int = Color.BLACK
    private var style: Int = 0

    /**
     * The setter copies the value into the visible text; it may be null after a restore without a
     * title key.
     */
    var title: String? = "Section Label"
        set(value) {
            field = value
            text = field
        }

    private fun initialize(attrs: AttributeSet?) {
        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        applyPadding()
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.label, 0, 0)
        try {
            title = a.getString(R.styleable.label_title) ?: "Section Label"
            if (a.hasValue(R.styleable.label_android_textSize))
                // The dimension arrives in pixels and is stored through pxToSp, because applyStyle
                // applies it as an sp value.
                size = pxToSp(this, a.getDimensionPixelSize(R.styleable.label_android_textSize, 14))
            color = a.getColor(R.styleable.label_android_textColor, Color.BLACK)
            style = a.getInt(R.styleable.label_android_textStyle, 0)

            applyStyle()
        } finally {
            a.recycle()
        }
    }

    private fun applyStyle() {
        text = title
        // A size of 0 or less leaves the current text size untouched.
        if (size > 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        setTextColor(color)
        if (LabelView.typeface != null)
            setTypeface(LabelView.typeface, style)
        else
            setTypeface(null, style)
    }

    private fun applyPadding() {
        // These padding values are raw pixels, not dp.
        setPadding(16, 10, 16, 10)
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * A fontSize of 0 or less keeps the previous size but still re-applies it. The TextStyle
     * ordinal is what reaches setTypeface as the style flag, so reordering TextStyle changes the
     * rendered style.
     */
    fun setAppearance(@ColorInt color: Int = Color.BLACK, fontSize: Int = 14, textStyle: TextStyle = TextStyle.NORMAL) {
        if (fontSize > 0)
            size = fontSize
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        this.color = color
        setTextColor(this.color)
        style = textStyle.ordinal
        if (LabelView.typeface != null)
            setTypeface(LabelView.typeface, style)
        else
            setTypeface(null, style)
    }

    //region Instance Saving
    public override fun onRestoreInstanceState(state: Parcelable?) {
        var toRestore = state
        if (state is Bundle) { // implicit null check
            // Absent keys read as null or 0, and a size of 0 makes applyStyle skip setTextSize.
            title = state.getString("title")
            size = state.getInt("size")
            color = state.getInt("color")
            style = state.getInt("style")
            toRestore = state.getParcelable("superState")
        }
        // applyStyle runs after the superclass restore, so the stored title and style are the last
        // ones applied.
        super.onRestoreInstanceState(toRestore)
        applyStyle()
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putString("title", title)
        state.putInt("size", size)
        state.putInt("color", color)
        state.putInt("style", style)
        // Nesting the parent state under superState lets onRestoreInstanceState hand it back
        // unchanged.
        state.putParcelable("superState", super.onSaveInstanceState())
        return state
    }
}
//endregion
