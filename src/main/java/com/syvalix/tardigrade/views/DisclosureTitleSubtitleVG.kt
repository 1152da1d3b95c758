/*
 * Builds a composite row from an inflated layout whose inner label container holds a title and a
 * subtitle LabelView. Text, size, color and title style are kept in fields so they survive a state
 * save. The constructor finds the child views first, then reads XML attributes into the fields and
 * pushes them to the views through applyStyles. setTitleStyle and setSubtitleStyle update the
 * fields along with the views, so onSaveInstanceState writes the current settings and
 * onRestoreInstanceState reads the same Bundle keys back and reapplies them.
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
import androidx.core.content.ContextCompat
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R

class DisclosureTitleSubtitleVG : LinearLayout {

    /* Instance variables */
    private var titleStyle = 0
    private var titleSize = 16
    private var titleColor = Color.BLACK

    private var subtitleSize = 16
    private var subtitleColor = Color.BLACK

    /* Titles */
    var title: String = "Disclosure Title Subtitle Label"
        set(value) {
            // The property initializer assigns the backing field directly, so the label only
            // changes once this setter runs; titleView must already be found, which the
            // constructor ensures before applyAttributes.
            field = value
            titleView.title = value
        }
    var subtitle: String = "Subtitle"
        set(value) {
            field = value
            subtitleView.title = value
        }

    /* Views */
    private lateinit var titleView: LabelView
    private lateinit var subtitleView: LabelView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        /* Inflate layout */
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.disclosure_title_subtitle, this, true)

        // The lookups rely on the layout's shape: the root's first child is a LinearLayout whose
        // first child in turn holds the labels.
        val linearLayout = getChildAt(0) as LinearLayout
        val labelLayout = linearLayout.getChildAt(0) as LinearLayout

        // Every label child gets a fresh generated ID so findViewById can find it; index 0 must be
        // the title and index 1 the subtitle, and with fewer than two children the lookups below
        // fail with an index error.
        val id = IntArray(labelLayout.childCount)

        /* Create IDs for everything */
        for (i in 0 until id.size) {
            id[i] = View.generateViewId()
            labelLayout.getChildAt(i).id = id[i]
        }

        /* Instantiate views */
        titleView = findViewById(id[0])
        subtitleView = findViewById(id[1])

        /* Apply attributes */
        if (attrs != null) {
            applyAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    private fun applyAttributes(attrs: AttributeSet) {

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.DisclosureTitleSubtitleVG, 0, 0)

        try {
            /* Read XML */
            title = typedArray.getString(R.styleable.DisclosureTitleSubtitleVG_title) ?: "Disclosure Title Subtitle Label"
            // A size set in XML is read as pixels and passed through pxToSp; otherwise the fixed
            // default 16 is used.
            titleSize = if (typedArray.hasValue(R.styleable.DisclosureTitleSubtitleVG_titleSize)) pxToSp(titleView, typedArray.getDimensionPixelSize(R.styleable.DisclosureTitleSubtitleVG_titleSize, 16)) else 16
            titleColor = typedArray.getColor(R.styleable.DisclosureTitleSubtitleVG_titleColor, Color.BLACK)
            titleStyle = typedArray.getInt(R.styleable.DisclosureTitleSubtitleVG_titleStyle, 0)
            subtitle = typedArray.getString(R.styleable.DisclosureTitleSubtitleVG_subtitle) ?: "Subtitle"
            subtitleSize = if (typedArray.hasValue(R.styleable.DisclosureTitleSubtitleVG_subtitleSize)) pxToSp(subtitleView, typedArray.getDimensionPixelSize(R.styleable.DisclosureTitleSubtitleVG_subtitleSize, 16)) else 16
            // Only the attribute path falls back to detail_text_default; the field itself starts
            // as black.
            subtitleColor = typedArray.getColor(R.styleable.DisclosureTitleSubtitleVG_subtitleColor, ContextCompat.getColor(context, R.color.detail_text_default))

            /* Set views */
            applyStyles()
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle()
        }

    }

    private fun applyStyles() {
        /* Set views */
        setTitleStyle(titleColor, titleSize, TextStyle.fromValue(titleStyle))
        setSubtitleStyle(subtitleColor, subtitleSize)
    }

    fun setSubtitleStyle(color: Int, size: Int) {

        subtitleSize = size
        subtitleColor = color

        subtitleView.setAppearance(color, size)

    }

    fun setTitleStyle(color: Int, size: Int, style: TextStyle) {

        titleSize = size
        titleColor = color
        // The style is stored as its ordinal so it fits in the Bundle, and applyStyles turns it
        // back into a TextStyle through TextStyle.fromValue.
        titleStyle = style.ordinal

        titleView.setAppearance(color, size, style)

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var finalState = state

        // Only a Bundle is unpacked; any other state passes straight to the superclass. Missing
        // int keys read as 0.
        if (state is Bundle) {
            title = state.getString("title", "Disclosure Title Subtitle Label")
            titleSize = state.getInt("size")
            titleColor = state.getInt("color")
            titleStyle = state.getInt("style")

            subtitle = state.getString("subtitle", "Subtitle")
            subtitleSize = state.getInt("subtitle_size")
            subtitleColor = state.getInt("subtitle_color")

            // The superclass gets back the state it saved, not the wrapper Bundle.
            finalState = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(finalState)

        // The fields were set directly above, so the styles are pushed to the views here, after
        // the superclass restore.
        applyStyles()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        bundle.putString("title", title)
        bundle.putInt("size", titleSize)
        bundle.putInt("color", titleColor)
        bundle.putInt("style", titleStyle)

        bundle.putString("subtitle", subtitle)
        bundle.putInt("subtitle_size", subtitleSize)
        bundle.putInt("subtitle_color", subtitleColor)

        // The superclass state is nested under superState so onRestoreInstanceState can hand it
        // back unchanged.
        bundle.putParcelable("superState", super.onSaveInstanceState())

        return bundle
    }
}
