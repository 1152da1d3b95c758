package com.syvalix.tardigrade.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.syvalix.tardigrade.views.typography.TextStyle
import com.syvalix.tardigrade.views.typography.pxToSp
import com.syvalix.cincagent.R


/**
 * Layout из заголовка и двух спинеров, задающих диапазон от и до, с лейблом между ними,
 * имеющим тот же стиль, что и заголовок. Заголовок задаётся аттрибутом или в runtime
 * свойством [title]. Цвет иконки, открывающей список, и цвет фона списка также задаются аттрибутами.
 */
class TitleSpinnerRangeVG constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var textSize: Int = 16
    private var textColor: Int = Color.BLACK
    private var styleIndex: Int = 0
    private var popupColor: Int = R.color.spinner_popup_background
    private var arrowColor: Int = ContextCompat.getColor(context, R.color.spinner_arrow)
    private var minSpinnerListener: ((View, Int) -> Unit)? = null
    private var maxSpinnerListener: ((View, Int) -> Unit)? = null
    var title: String = "Title Single Spinner Label"
        set(value) {
            field = value
            titleLabel.title = value
        }
    private val titleLabel: LabelView
    private val minSpinner: AppCompatSpinner
    private val rangeLabel: LabelView
    private val maxSpinner: AppCompatSpinner

    init {
        LayoutInflater.from(context).inflate(R.layout.title_spinner_range, this, true)
        val topRoot = getChildAt(0) as LinearLayout
        val bottomRoot = topRoot.getChildAt(1) as LinearLayout
        // The layout is expected as a top row of two children, the title label and a nested row,
        // with the nested row holding the min spinner, range label and max spinner. Top children
        // get their ids first and the nested ones follow, so 2 + 3 children give indices 0 to 4,
        // and ids[1] is the nested row itself.
        val ids = IntArray(topRoot.childCount + bottomRoot.childCount)
        for (i in 0 until topRoot.childCount) {
            // Ids are generated per instance, so several of these views in one hierarchy never
            // share a child id. They are not the same after recreation, which is why the spinner
            // selections are kept in this view's own bundle.
            ids[i] = View.generateViewId()
            topRoot.getChildAt(i).id = ids[i]
        }
        for (i in 0 until bottomRoot.childCount) {
            ids[topRoot.childCount + i] = View.generateViewId()
            bottomRoot.getChildAt(i).id = ids[topRoot.childCount + i]
        }

        titleLabel = findViewById(ids[0])
        minSpinner = findViewById(ids[2])
        rangeLabel = findViewById(ids[3])
        maxSpinner = findViewById(ids[4])

        if (attrs != null) {
            loadAttributes(attrs)
        } else {
            // Without attributes no style is applied and the labels keep the layout's own look.
            // addView uses these params when the caller passes none, giving full width and content
            // height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val t: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleSpinnerRangeVG, 0, 0)
        try {
            title = t.getString(R.styleable.TitleSpinnerRangeVG_title) ?: "Title Single Spinner Label"
            // The dimension attribute arrives in pixels and is turned into sp by pxToSp; the
            // fallback 16 is already sp and is not converted.
            textSize = if (t.hasValue(R.styleable.TitleSpinnerRangeVG_titleSize)) pxToSp(titleLabel, t.getDimensionPixelSize(R.styleable.TitleSpinnerRangeVG_titleSize, 16)) else 16
            textColor = t.getColor(R.styleable.TitleSpinnerRangeVG_titleColor, Color.BLACK)
            styleIndex = t.getInt(R.styleable.TitleSpinnerRangeVG_titleStyle, 0)
            // popupColor holds a resource id, read with getResourceId and applied with
            // setPopupBackgroundResource, while arrowColor holds a resolved color int; the two are
            // not interchangeable.
            popupColor = t.getResourceId(R.styleable.TitleSpinnerRangeVG_popupColor, R.color.spinner_popup_background)
            arrowColor = t.getColor(R.styleable.TitleSpinnerRangeVG_arrowColor, ContextCompat.getColor(context, R.color.spinner_arrow))
            // Apart from title, the assignments above only fill fields; this pushes them to the
            // labels and spinners once.
            refreshStyle()
        } finally {
            t.recycle()
        }
    }

    private fun refreshStyle() {
        applyTextStyle(textColor, textSize, TextStyle.fromOrdinal(styleIndex))
        setArrowAndPopupColor(arrowColor, popupColor)
    }

    /**
     * Установка цветов стрелок и фона выпадающего списка спинеров.
     *
     * @param arrowColor цвет стрелки &mdash; `ContextCompat.getColor(context, R.color.spinner_arrow)` (`@ColorInt`)
     * @param popupColor цвет фона выпадающего списка спинеров &mdash; `R.color.spinner_popup_background`. (`@ColorRes`)
     */
    fun setArrowAndPopupColor(arrowColor: Int = ContextCompat.getColor(context, R.color.spinner_arrow), popupColor: Int = R.color.spinner_popup_background) {
        // setArrowColor passes the current popupColor, so the popup background is kept.
        this.popupColor = popupColor
        minSpinner.setPopupBackgroundResource(popupColor)
        maxSpinner.setPopupBackgroundResource(this.popupColor)

        this.arrowColor = arrowColor
        // Each spinner gets its own LayerDrawable instance, with the tint set on the layer at
        // index 1.
        for (spinner in listOf(minSpinner, maxSpinner)) {
            val layers = ContextCompat.getDrawable(context, R.drawable.spinner_background) as LayerDrawable
            val arrow = layers.getDrawable(1)
            DrawableCompat.setTint(arrow, arrowColor)
            spinner.background = layers
        }
    }

    /**
     * Установка параметров стиля, общих для заголовка и разделительного лейбла.
     *
     * @property color цвет шрифта лейблов &mdash; `0xff000000` (чёрный) (по умочанию).
     * @property size размер шрифта лейблов &mdash; `16`.
     * @property style стиль шрифта лейблов &mdash; `[TextStyle.NORMAL]`.
     */
    fun applyTextStyle(@ColorInt color: Int = Color.BLACK, size: Int = 16, style: TextStyle = TextStyle.NORMAL) {
        // Stored so refreshStyle and saved state reproduce the current look; setTextAppearance
        // always passes TextStyle.NORMAL here.
        textSize = size
        textColor = color
        styleIndex = style.ordinal

        titleLabel.setAppearance(color, size, style)
        rangeLabel.setAppearance(color, size, style)
    }

    /**
     * Получение выбранной позиции для спинера.
     *
     * @param isMin указывать, является ли спинер минимальным или максимальным.
     *
     * @return позиция спинера &mdash; целое число.
     */
    fun getSelectedPosition(isMin: Boolean): Int = (if (isMin) minSpinner else maxSpinner).selectedItemPosition

    /**
     * Цвет стрелок.
     */
    fun setArrowColor(@ColorInt color: Int) = setArrowAndPopupColor(color, popupColor)

    /**
     * Установка цвета шрифта и его размера.
     */
    fun setTextAppearance(@ColorInt color: Int, size: Int) = applyTextStyle(color, size)

    // восстановление состояния
    override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        // Only a Bundle is unpacked; any other state goes straight to super. Int keys missing from
        // the bundle read as 0.
        if (state is Bundle) {
            title = state.getString("title", "Title Single Spinner Label")
            textSize = state.getInt("size")
            textColor = state.getInt("color")
            styleIndex = state.getInt("style")
            popupColor = state.getInt("popup_color")
            arrowColor = state.getInt("arrow_color")
            // Selections come from this bundle before the parent's state is handed on. Listeners
            // are detached while setting and each stored callback is put back afterwards.
            restoreSelection(state.getInt("min_selection", 0), state.getInt("max_selection", 0))
            // The parent's state is nested under "superState"; super must get that, not the whole
            // bundle.
            state = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(state)
        // Fields alone change nothing on screen, so colors and text style are re-applied here.
        // popupColor is a resource id saved earlier.
        refreshStyle()
    }

    // сохранение состояния
    override fun onSaveInstanceState(): Parcelable? {
        // The framework saves and restores this bundle only when this view has an id.
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("size", textSize)
        bundle.putInt("color", textColor)
        bundle.putInt("style", styleIndex)
        bundle.putInt("popup_color", popupColor)
        bundle.putInt("arrow_color", arrowColor)
        bundle.putInt("min_selection", minSpinner.selectedItemPosition)
        bundle.putInt("max_selection", maxSpinner.selectedItemPosition)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    private fun restoreSelection(min: Int, max: Int) {
        minSpinner.onItemSelectedListener = null
        // Passing false sets the position without animation.
        minSpinner.setSelection(min, false)
        maxSpinner.onItemSelectedListener = null
        maxSpinner.setSelection(max, false)
        setSpinnerListener(minSpinnerListener, maxSpinnerListener)
    }

    /**
     * Выбор разметки отдельного спинера и макета его выпадающего списка.
     *
     * @property minItemList список элементов для спинера минимального значения.
     * @property maxItemList список элементов для спинера максимального значения.
     * @property itemLayout параметр макета спинера &mdash; `R.layout.spinner_item` (по умочанию).
     * @property dropDownLayout параметр макета спинера &mdash; `R.layout.spinner_dropdown_item` (по умочанию).
     */
    @JvmOverloads
    fun setEntries(minItemList: List<String>, maxItemList: List<String>, @androidx.annotation.LayoutRes itemLayout: Int = R.layout.spinner_item, @androidx.annotation.LayoutRes dropDownLayout: Int = R.layout.spinner_dropdown_item) {
        // Each list is shown through the item layout, and the open list uses the dropdown layout.
        val minAdapter = ArrayAdapter<String>(context, itemLayout, minItemList)
        minAdapter.setDropDownViewResource(dropDownLayout)
        minSpinner.adapter = minAdapter
        // A new list always resets its spinner to the first item.
        minSpinner.setSelection(0)

        val maxAdapter = ArrayAdapter<String>(context, itemLayout, maxItemList)
        maxAdapter.setDropDownViewResource(dropDownLayout)
        maxSpinner.adapter = maxAdapter
        maxSpinner.setSelection(0)
    }

    /**
     * Выбор вручную значения и визуального представления.
     *
     * @property index позиция в выпадающем списке (считание ведётся с нуля).
     * @property isMin если `true`, то спинер &mdash; минимальный.
     */
    fun setSelection(isMin: Boolean, index: Int) = (if (isMin) minSpinner else maxSpinner).setSelection(index)

    /**
     * Установка слушателя событий спинеров.
     *
     * @property minSpinnerListener блок кода, выгружающийся после выбора значения в минимальном (левом) спинере.
     * @property maxSpinnerListener блок кода, выгружающийся после выбора значения в максимальном (правом) спинере.
     */
    fun setSpinnerListener(minSpinnerListener: ((View, Int) -> Unit)?, maxSpinnerListener: ((View, Int) -> Unit)?) {
        // A null argument leaves that spinner's current listener and stored callback unchanged.
        if (minSpinnerListener != null) {
            this.minSpinnerListener = minSpinnerListener
            minSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The stored field is read at selection time, and the callback is skipped when
                    // the selected view is null.
                    view?.apply { this@TitleSpinnerRangeVG.minSpinnerListener?.invoke(this, position) }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        if (maxSpinnerListener != null) {
            this.maxSpinnerListener = maxSpinnerListener
            maxSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    view?.apply { this@TitleSpinnerRangeVG.maxSpinnerListener?.invoke(this, position) }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }
}
