/*
 * Custom view that draws a filled circle, a white stroked border and a centred text label, in that
 * order, on every onDraw. Colours, label text and text size are read from XML attributes once in
 * init. Setting circleColor or labelText later invalidates the view and requests layout so the
 * change is redrawn. One Paint is shared by all three drawing steps, so each step sets the style
 * and colour it needs.
 */
package com.syvalix.cincagent.more.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R
import kotlin.math.min

class LabelView(context: Context, set: AttributeSet?) : View(context, set) {
	@ColorInt
	var circleColor: Int = 0
		set(v) {
			field = v
			invalidate()
			requestLayout()
		}
	
	var labelText: String = "X"
		set(v) {
			field = v
			invalidate()
			requestLayout()
		}
	
	private val paint = Paint()
	private var labelTextSize: Int = 0
	@ColorInt
	private var labelTextColor: Int = 0
	private val textBounds = Rect()
	
	init {
		// Indices read below follow the order of R.styleable.buttonAttrs: 0 text color, 1 text
		// size, 2 circle color, 3 label.
		val a = context.theme.obtainStyledAttributes(
			set,
			R.styleable.buttonAttrs,
			0,
			0
		)
		try {
			circleColor = a.getColor(R.styleable.buttonAttrs_labelViewCircleColor, 0)
			// A missing text attribute keeps the default label "X".
			a.getString(R.styleable.buttonAttrs_labelViewText)?.let { labelText = it }
			// The size falls back to 20 pixels when the attribute is absent.
			labelTextSize = a.getDimensionPixelSize(R.styleable.buttonAttrs_labelTextSize, 20)
			labelTextColor = a.getColor(R.styleable.buttonAttrs_labelTextColor, 0)
		} finally {
			// The attributes are recycled in finally, so this also happens when a read throws.
			a.recycle()
		}
	}
	
	private fun drawCircleFill(canvas: Canvas) {
		paint.style = Paint.Style.FILL
		paint.isAntiAlias = true
		paint.color = circleColor
		// The radius is half the smaller side, so a 100x60 view gets radius 30 centred at (50,30).
		canvas.drawCircle(
			measuredWidth / 2.0f,
			measuredHeight / 2.0f,
			min(measuredWidth / 2.0f, measuredHeight / 2.0f),
			paint
		)
	}
	
	private fun drawLabel(canvas: Canvas, text: String) {
		// The clip width and height are saved first because textBounds is overwritten with the
		// text's bounds two steps later.
		canvas.getClipBounds(textBounds)
		val cHeight = textBounds.height()
		val cWidth = textBounds.width()
		
		paint.style = Paint.Style.FILL
		paint.textSize = labelTextSize.toFloat()
		paint.color = labelTextColor
		paint.textAlign = Paint.Align.LEFT
		paint.getTextBounds(text, 0, text.length, textBounds)
		
		val xPos = cWidth / 2.0f - textBounds.width() / 2.0f
		val yPos = cHeight / 2.0f + textBounds.height() / 2.0f
		
		// Subtracting the bounds' left and bottom moves from the bounds box to the text origin and
		// baseline, so the glyphs' box is centred.
		canvas.drawText(
			text,
			xPos - textBounds.left,
			yPos - textBounds.bottom,
			paint
		)
	}
	
	private fun drawCircleBorder(canvas: Canvas) {
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = 4.0f
		paint.color = ContextCompat.getColor(context, R.color.white)
		canvas.drawCircle(
			measuredWidth / 2.0f,
			measuredHeight / 2.0f,
			min(measuredWidth / 2.0f, measuredHeight / 2.0f),
			paint
		)
	}
	
	
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawCircleFill(canvas)
		drawCircleBorder(canvas)
		drawLabel(canvas, labelText)
	}
}
