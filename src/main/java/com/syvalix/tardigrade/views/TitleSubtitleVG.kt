/*
 * Builds a view with a title label and a subtitle label inside this LinearLayout, sets their text
 * and appearance from XML attributes, and keeps both across recreation. Size, color and style are
 * held in fields. setTitleStyle and setSubtitleStyle write those fields and push them to the
 * labels, and refreshStyle replays the fields through those two methods. Saving writes the fields
 * into a Bundle that wraps the parent's state, and restoring reads them back before calling
 * refreshStyle.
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
import androidx.core.content.ContextCompat

import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R


/**
 * Only the two-argument constructor exists, so code creating this view must pass an AttributeSet
 * or null; null takes the branch in init that sets default layout params.
 */
class TitleSubtitleVG constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var textSize: Int = 16
    private var textColor: Int = Color.BLACK
    private var subtitleColor: Int = Color.BLACK
    private var styleIndex: Int = 0
    private var subtitleSize: Int = 16
    /**
     * The setter copies the text into titleLabel. The initial value goes into the field without
     * running the setter, so the label shows it only after an assignment.
     */
    var title: String = "Title Subtitle Section Label"
        set(value) {
            field = value
            titleLabel.title = value
        }
    var subtitle: String = "Subtitle"
        set(value) {
            field = value
            subtitleLabel.title = value
        }
    private val titleLabel: LabelView
    private val subtitleLabel: LabelView

    /**
     * Records color and size for onSaveInstanceState and refreshStyle, then applies them; no
     * TextStyle is passed or stored for the subtitle.
     */
    fun setSubtitleStyle(@ColorInt color: Int, size: Int) {
            subtitleSize = size
            subtitleColor = color

            subtitleLabel.setAppearance(color, size)
    }

    /**
     * The style is stored as its ordinal so it fits in a Bundle int; refreshStyle turns it back
     * with TextStyle.fromOrdinal.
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
        // A state that is not a Bundle goes to the parent unchanged, and refreshStyle still
        // replays the current fields.
        if (state is Bundle) {
            title = state.getString("title", "Title Subtitle Section Label")
            // Missing int keys read as 0, so a Bundle without them gives size 0 and color 0, which
            // is fully transparent.
            textSize = state.getInt("size")
            textColor = state.getInt("color")
            styleIndex = state.getInt("style")
            subtitle = state.getString("subtitle", "Subtitle")
            subtitleSize = state.getInt("subtitle_size")
            subtitleColor = state.getInt("subtitle_color")
            // The parent's own state was nested under superState and is unwrapped here, because
            // View.onRestoreInstanceState rejects a state it did not produce.
            state = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(state)
        refreshStyle()
    }

    // сохранение состояния
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("size", textSize)
        bundle.putInt("color", textColor)
        bundle.putInt("style", styleIndex)
        bundle.putString("subtitle", subtitle)
        bundle.putInt("subtitle_size", subtitleSize)
        bundle.putInt("subtitle_color", subtitleColor)
        // Every key written here must match the key read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.title_subtitle, this, true)
        // The first child of the inflated layout is a LinearLayout whose child 0 is the title
        // label and child 1 the subtitle label; generated ids let findViewById pick them out.
        val rootBox = getChildAt(0) as LinearLayout
        val ids = IntArray(rootBox.childCount)
        for (i in 0 until rootBox.childCount) {
            ids[i] = View.generateViewId()
            rootBox.getChildAt(i).id = ids[i]
        }

        titleLabel = findViewById(ids[0])
        subtitleLabel = findViewById(ids[1])

        if (attrs != null) {
            val t = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleSubtitleVG, 0, 0)
            try {
                // default values
                this.title = t.getString(R.styleable.TitleSubtitleVG_title) ?: "Title Subtitle Section Label"
                // The attribute is read in pixels and converted back through pxToSp, so the field
                // holds the same kind of value as the default 16.
                this.textSize = if (t.hasValue(R.styleable.TitleSubtitleVG_titleSize)) pxToSp(titleLabel, t.getDimensionPixelSize(R.styleable.TitleSubtitleVG_titleSize, 16)) else 16
                this.textColor = t.getColor(R.styleable.TitleSubtitleVG_titleColor, Color.BLACK)
                this.styleIndex = t.getInt(R.styleable.TitleSubtitleVG_titleStyle, 0)
                this.subtitle = t.getString(R.styleable.TitleSubtitleVG_subtitle) ?: "Subtitle"
                this.subtitleSize = if (t.hasValue(R.styleable.TitleSubtitleVG_subtitleSize)) pxToSp(subtitleLabel, t.getDimensionPixelSize(R.styleable.TitleSubtitleVG_subtitleSize, 16)) else 16
                // Subtitle color falls back to R.color.subtitle_text, unlike the black field
                // default used when no attributes are given.
                this.subtitleColor = t.getColor(R.styleable.TitleSubtitleVG_subtitleColor, ContextCompat.getColor(context, R.color.subtitle_text))
                // Applies the values just read to both labels. The branch with no attributes skips
                // this, so the labels keep the look the layout gives them.
                refreshStyle()
            } finally {
                t.recycle()
            }
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun refreshStyle() {
        setTitleStyle(textColor, textSize, TextStyle.fromOrdinal(styleIndex))
        setSubtitleStyle(subtitleColor, subtitleSize)
    }
}
