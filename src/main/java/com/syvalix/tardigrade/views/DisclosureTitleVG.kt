/*
 * Shows a single title LabelView next to a disclosure indicator image, both taken by position from
 * an inflated layout. XML attributes fill the title text, size, color and style fields.
 * applyStyles then pushes those fields, plus the indicator visibility, to the views. setTitleStyle
 * and setDisclosureIndicatorVisibility update the fields along with the views, and the fields are
 * written to a Bundle on save and read back on restore.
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
import android.widget.ImageView
import android.widget.LinearLayout
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R

class DisclosureTitleVG : LinearLayout {

    /* Instance variables */
    private var titleStyle: Int = 0
    var title: String = "Disclosure Title Label"
        set(value) {
            field = value
            titleView.title = value
        }
    private var titleSize: Int = 16
    private var titleColor: Int = Color.BLACK

    /**
     * Starts true, but it only reaches the ImageView through applyStyles or
     * setDisclosureIndicatorVisibility, so with no attributes the indicator keeps its inflated
     * visibility.
     */
    private var disclosureIndicatorVisible = true

    /* Views */
    private lateinit var titleView: LabelView
    private lateinit var indicatorView: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        /* Inflate layout */
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.disclosure_title, this, true)

        val linearLayout = getChildAt(0) as LinearLayout
        // Children of the inner LinearLayout get generated IDs in order: index 0 must be the title
        // LabelView and index 1 the ImageView, or the lookups below fail.
        val ids = IntArray(linearLayout.childCount)

        /* Create IDs for everything */
        for (i in 0 until ids.size) {
            ids[i] = View.generateViewId()
            linearLayout.getChildAt(i).id = ids[i]
        }

        /* Instantiate views */
        titleView = findViewById(ids[0])
        indicatorView = findViewById(ids[1])

        /* Apply attributes */
        if (attrs != null) {
            applyAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    private fun applyAttributes(attrs: AttributeSet) {

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.DisclosureTitleVG, 0, 0)

        try {

            /* Read XML */
            title = typedArray.getString(R.styleable.DisclosureTitleVG_title) ?: "Disclosure Title Label"
            // A size set in XML is read as pixels and converted with pxToSp; without it the fixed
            // default 16 is used.
            titleSize = if (typedArray.hasValue(R.styleable.DisclosureTitleVG_titleSize)) pxToSp(titleView, typedArray.getDimensionPixelSize(R.styleable.DisclosureTitleVG_titleSize, 16)) else 16
            titleColor = typedArray.getColor(R.styleable.DisclosureTitleVG_titleColor, Color.BLACK)
            titleStyle = typedArray.getInt(R.styleable.DisclosureTitleVG_titleStyle, 0)

            /* Set views */
            applyStyles()
        } finally {
            typedArray.recycle()
        }

    }

    private fun applyStyles() {
        setTitleStyle(titleColor, titleSize, TextStyle.fromValue(titleStyle))
        // Reapplying the stored flag keeps the indicator in step with the field after attributes
        // are read or state is restored.
        setDisclosureIndicatorVisibility(disclosureIndicatorVisible)
    }

    fun setTitleStyle(color: Int, size: Int, style: TextStyle) {

        titleSize = size
        titleColor = color
        titleStyle = style.ordinal

        titleView.setAppearance(color, size, style)

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var finalState = state

        if (state is Bundle) {
            title = state.getString("title", "Disclosure Title Label")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            titleStyle = state.getInt("style")
            // getBoolean yields false if the key is missing, which hides the indicator.
            disclosureIndicatorVisible = state.getBoolean("indicator_visibility")

            finalState = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(finalState)

        // Runs after the superclass restore so the restored fields reach both views.
        applyStyles()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        bundle.putString("title", title)
        bundle.putInt("size", titleSize)
        bundle.putInt("color", titleColor)
        bundle.putInt("style", titleStyle)
        bundle.putBoolean("indicator_visibility", disclosureIndicatorVisible)

        bundle.putParcelable("superState", super.onSaveInstanceState())

        return bundle
    }

    fun setDisclosureIndicatorVisibility(visible: Boolean) {
        disclosureIndicatorVisible = visible
        // GONE rather than INVISIBLE, so a hidden indicator takes no room in the row.
        indicatorView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
