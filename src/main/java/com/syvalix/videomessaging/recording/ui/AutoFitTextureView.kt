package com.syvalix.videomessaging.recording.ui

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var aspectWidth: Int = 0
    private var aspectHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // A zero part means no ratio was set; the view keeps the size it was given.
        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height)
        } else {
            // Grows one side to keep the ratio and cover the space. Example: ratio 4:3 in
            // 1080x1920 gives 1080 < 1920*4/3 = 2560, so the view measures 2560x1920.
            if (width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height)
            } else {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth)
            }
        }
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and turns the ratio off.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        aspectWidth = width
        aspectHeight = height
        // Re-measure so the new ratio takes effect.
        requestLayout()
    }
}
