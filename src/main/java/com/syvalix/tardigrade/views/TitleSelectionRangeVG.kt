/*
 * A compound LinearLayout that shows a title, two tappable min and max labels and a label between
 * them, found by generated ids after inflation. One color, size and style set styles the title and
 * middle label, and a second set styles the min and max labels; both are kept as private fields
 * that refreshViews reapplies. Values come from XML attributes, setters or a Bundle saved and
 * restored with the superclass state nested inside. setClickListener routes taps on the min and
 * max labels to caller callbacks.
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
import com.syvalix.cincagent.R
import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp

class TitleSelectionRangeVG(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    var title: String = "Title Selection Range Label"
        set(value) {
            titleLabel.title = value
            field = value
        }

    /**
     * The setter writes straight to minLabel; the initializer does not run it, so the label shows
     * this text only after an assignment.
     */
    var minTitle: String = "Select One"
        set(value) {
            minLabel.title = value
            field = value
        }

    var maxTitle: String = "Select One"
        set(value) {
            maxLabel.title = value
            field = value
        }

    private var color = Color.BLACK
    private var textSize = 16
    private var style = 0

    private var selectionColor = Color.BLACK
    private var selectionSize = 16
    /**
     * These style the min and max labels; color, textSize and style style the title and the middle
     * label.
     */
    private var selectionStyle = 0

    private lateinit var titleLabel: LabelView
    private lateinit var minLabel: LabelView
    private lateinit var selectionLabel: LabelView
    private lateinit var maxLabel: LabelView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_selection_range_vg, this, true)
        val root = getChildAt(0) as LinearLayout
        val layout = root.getChildAt(1) as LinearLayout
        // Children of the outer row come first, then those of the inner row; ids[1] is the inner row itself
        val ids = IntArray(root.childCount + layout.childCount)
        for (i in 0 until root.childCount) {
            ids[i] = View.generateViewId()
            root.getChildAt(i).id = ids[i]
        }
        for (i in 0 until layout.childCount) {
            ids[root.childCount + i] = View.generateViewId()
            layout.getChildAt(i).id = ids[root.childCount + i]
        }
        // Using the index layout described above, ids[2], ids[3] and ids[4] are the inner row's
        // children: the min label, the middle label and the max label.
        this.titleLabel = findViewById(ids[0])
        this.minLabel = findViewById(ids[2])
        this.selectionLabel = findViewById(ids[3])
        this.maxLabel = findViewById(ids[4])

        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    /**
     * The TypedArray is recycled in finally even if a read or a setter throws.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        val s = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleSelectionRangeVG, 0, 0)
        try {
            title = s.getString(R.styleable.TitleSelectionRangeVG_tsr_title) ?: "Title Selection Range Label"
            textSize = if (s.hasValue(R.styleable.TitleSelectionRangeVG_tsr_titleSize)) {
                pxToSp(titleLabel, s.getDimensionPixelSize(R.styleable.TitleSelectionRangeVG_tsr_titleSize, 16))
            } else 16
            color = s.getColor(R.styleable.TitleSelectionRangeVG_tsr_titleColor, ContextCompat.getColor(context, R.color.default_color))
            style = s.getInt(R.styleable.TitleSelectionRangeVG_tsr_titleStyle, 0)

            minTitle = s.getString(R.styleable.TitleSelectionRangeVG_tsr_min_title) ?: "Select One"
            maxTitle = s.getString(R.styleable.TitleSelectionRangeVG_tsr_max_title) ?: "Select One"

            // A given size is read in pixels and converted back to sp with pxToSp; without the
            // attribute it is 16.
            selectionSize = if (s.hasValue(R.styleable.TitleSelectionRangeVG_tsr_selectionTitleSize)) {
                pxToSp(minLabel, s.getDimensionPixelSize(R.styleable.TitleSelectionRangeVG_tsr_selectionTitleSize, 16))
            } else 16
            // Selection labels default to the white color resource, while the title defaults to
            // default_color.
            selectionColor = s.getColor(R.styleable.TitleSelectionRangeVG_tsr_selectionTitleColor, ContextCompat.getColor(context, R.color.white))
            selectionStyle = s.getInt(R.styleable.TitleSelectionRangeVG_tsr_selectionTitleStyle, 0)

            refreshViews()
        } finally {
            s.recycle()
        }
    }

    private fun refreshViews() {
        // setTextStyle takes color, style and size in that order, while setSelectionStyle takes
        // color, size and style, so argument order differs between the two.
        setTextStyle(color, TextStyle.fromValue(style),  textSize)
        setSelectionStyle(selectionColor, selectionSize, TextStyle.fromValue(selectionStyle))
    }

    fun setSelectionStyle(color: Int, size: Int, style: TextStyle) {
        selectionSize = size
        selectionColor = color
        selectionStyle = style.ordinal
        minLabel.setAppearance(color, size, style)
        maxLabel.setAppearance(color, size, style)
    }

    /**
     * Stores the ordinal for saving and applies the look to both the title and the middle
     * selectionLabel.
     */
    fun setTextStyle(color: Int, style: TextStyle, size: Int) {
        textSize = size
        this.color = color
        this.style = style.ordinal

        titleLabel.setAppearance(color, size, style)
        selectionLabel.setAppearance(color, size, style)
    }

    /**
     * Only a Bundle is unpacked; other state goes directly to super. Missing ints read as 0 and
     * missing strings use the given defaults. Titles go through setters to the labels at once, and
     * the style fields are applied by refreshViews afterwards.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState: Parcelable? = state
        if (state is Bundle) {
            this.title = state.getString("title", "Title Selection Range Label")
            this.textSize = state.getInt("size")
            this.color = state.getInt("color")
            this.style = state.getInt("style")

            this.minTitle = state.getString("min_title", "")
            this.maxTitle = state.getString("max_title", "")

            this.selectionSize = state.getInt("selection_title_size")
            this.selectionColor = state.getInt("selection_title_color")
            this.selectionStyle = state.getInt("selection_title_style")

            // The nested superclass state is unwrapped so LinearLayout restores its own state.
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

        // There is no text input here, so the stored titles are saved as they are.
        bundle.putString("min_title", this.minTitle)
        bundle.putString("max_title", this.maxTitle)

        bundle.putInt("selection_title_size", this.selectionSize)
        bundle.putInt("selection_title_color", this.selectionColor)
        bundle.putInt("selection_title_style", this.selectionStyle)

        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    /**
     * Replaces any earlier click listeners and makes both labels clickable. Each callback receives
     * this whole group, not the tapped label, so a caller cannot tell which label it was from the
     * argument alone.
     */
    fun setClickListener(forMin: (View) -> Unit, forMax: (View) -> Unit) {
        this.minLabel.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                forMin.invoke(this@TitleSelectionRangeVG)
            }
        })
        this.maxLabel.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                forMax.invoke(this@TitleSelectionRangeVG)
            }
        })
    }

}
