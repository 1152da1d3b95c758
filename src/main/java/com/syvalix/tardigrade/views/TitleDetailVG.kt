/*
 * A row of a title label and a detail label built on RelativeLayout. It inflates a layout, picks
 * the two labels by position, and keeps color, size and text-style fields for each label. XML
 * attributes and the stylize methods store into those fields and apply them through
 * LabelView.setAppearance; applyStoredStyles reapplies both sets at once. Saving packs both
 * labels' text and style with the parent's state into a Bundle. Restoring reads them back, lets
 * the parent restore, then reapplies the styles.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.fullstory.instrumentation.InstrumentInjector

open class TitleDetailVG : RelativeLayout {
    /**
     * Protected lateinit so subclasses can reach the labels; both are assigned in initViews, which
     * every constructor reaches through the three-argument one.
     */
    protected lateinit var titleView: LabelView
    protected lateinit var detailView: LabelView
    private var size: Int = 16
    private var color: Int = Color.BLACK
    private var style: Int = 0
    private var detailSize: Int = 16
    /**
     * Reads the color from context during construction, after the super call, so the detail label
     * starts gray while the title starts black.
     */
    private var detailColor: Int = ContextCompat.getColor(context, R.color.tdgr_default_system_gray)
    private var detailStyle: Int = 0

    var title: String = "Title Detail Section Label"
        set(value) {
            field = value
            titleView.title = value
        }

    var detail: String = "Detail"
        set(value) {
            field = value
            detailView.title = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors chain here, so initViews runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleDetailVG, 0, 0)
        try {
            with(array) {
                title = getString(R.styleable.TitleDetailVG_text) ?: "Title Detail Section Label"
                size = if (hasValue(R.styleable.TitleDetailVG_textSize)) {
                    titleView.pxToSp(getDimensionPixelSize(R.styleable.TitleDetailVG_textSize, 16))
                } else {
                    16
                }
                color = getColor(R.styleable.TitleDetailVG_textColor, Color.BLACK)
                style = getInt(R.styleable.TitleDetailVG_labelTextStyle, 0)
                detail = getString(R.styleable.TitleDetailVG_detail) ?: "Detail"
                // As with the title size, an absent attribute gives 16 sp, and a present one is
                // read in pixels and converted by pxToSp.
                detailSize = if (hasValue(R.styleable.TitleDetailVG_detailTextSize)) {
                    detailView.pxToSp(getDimensionPixelSize(R.styleable.TitleDetailVG_detailTextSize, 16))
                } else {
                    16
                }
                detailColor = getColor(R.styleable.TitleDetailVG_detailTextColor, ContextCompat.getColor(context, R.color.tdgr_default_system_gray))
                detailStyle = getInt(R.styleable.TitleDetailVG_detailLabelTextStyle, 0)
                // The title and detail setters already pushed their text, but the style fields
                // above reach the labels only through this call.
                applyStoredStyles()
            }
        } finally {
            array.recycle()
        }
    }

    private fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.tv_title_detail, this, true)

        val ll = getChildAt(0) as RelativeLayout
        // Fresh ids are assigned by position, so the layout's first child must be the title label
        // and the second the detail label.
        val ids = IntArray(ll.childCount) { i ->
            View.generateViewId()
                .also { ll.getChildAt(i).id = it }
        }

        titleView = findViewById(ids[0])

        detailView = findViewById(ids[1])

        attrs?.let(this::applyAttributes) ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun applyStoredStyles() {
        stylizeTitle(color, size, TextStyle.fromValue(style))
        stylizeDetail(detailColor, detailSize, TextStyle.fromValue(detailStyle))
    }

    fun stylizeDetail(
        color: Int = ContextCompat.getColor(context, R.color.tdgr_default_system_gray),
        size: Int = 16,
        labelTextStyle: TextStyle = TextStyle.NORMAL
    ) {
        this.detailSize = size
        this.detailColor = color
        // Stored as an ordinal so it fits in the saved Bundle, and is turned back by
        // TextStyle.fromValue.
        this.detailStyle = labelTextStyle.ordinal
        detailView.setAppearance(color, size, labelTextStyle)
    }

    fun stylizeTitle(
        color: Int = Color.BLACK,
        size: Int = 16,
        labelTextStyle: TextStyle = TextStyle.NORMAL
    ) {
        this.size = size
        this.color = color
        this.style = labelTextStyle.ordinal
        titleView.setAppearance(color, size, labelTextStyle)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelableState = state
        var superState: Parcelable?

        if(parcelableState is Bundle) {
            // Title and detail go through their setters; the style fields are set directly,
            // missing int keys read as 0, and nothing is applied until applyStoredStyles runs
            // below.
            title = parcelableState.getString("title", "Title Detail Section Label")
            size = parcelableState.getInt("size")
            color = parcelableState.getInt("color")
            style = parcelableState.getInt("style")
            detail = parcelableState.getString("detail", "Detail")
            detailSize = parcelableState.getInt("detail_size")
            detailColor = parcelableState.getInt("detail_color")
            detailStyle = parcelableState.getInt("detail_style")
            superState = parcelableState.getParcelable("superState")
            parcelableState = superState
        }

        super.onRestoreInstanceState(parcelableState)

        // Runs after super, and also when the state was not a Bundle, in which case it reapplies
        // whatever the fields already hold.
        applyStoredStyles()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("size", size)
        bundle.putInt("color", color)
        bundle.putInt("style", style)
        bundle.putString("detail", detail)
        bundle.putInt("detail_size", detailSize)
        bundle.putInt("detail_color", detailColor)
        bundle.putInt("detail_style", detailStyle)
        // Parent state nests under "superState" and is unwrapped on restore.
        bundle.putParcelable("superState", super.onSaveInstanceState())

        return bundle
    }

    fun setDetailListener(listener: (View) -> Unit) {
        detailView.setOnClickListener { listener(this) }
    }

    fun setTitleListener(listener: (View) -> Unit) {
        // Makes the title respond to touch and focus, so the selectable background set below can
        // show its pressed state.
        titleView.isClickable = true
        titleView.isFocusable = true

        TypedValue().apply {
            // Resolves the theme's selectableItemBackground to a resource id and loads that
            // drawable as the title background.
            titleView.context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            titleView.background = InstrumentInjector.Resources_getDrawable(context, this.resourceId)
        }

        // As with the detail listener, the callback receives this whole row rather than the label.
        titleView.setOnClickListener { listener(this) }
    }

    fun stylizeDetailDefaults(color: Int, size: Int) {
        stylizeDetail(color, size)
    }

    /**
     * Delegates to stylizeTitle, which falls back to the NORMAL text style.
     */
    fun stylizeTitleDefaults(color: Int, size: Int) {
        stylizeTitle(color, size)
    }
}
