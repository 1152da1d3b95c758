/*
 * A ViewPager that treats an IllegalArgumentException thrown while deciding whether to intercept a
 * touch as a refusal to intercept, so the event stays with the children.
 */
package com.syvalix.palms.propertyDetail.photoGallery.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class PhotoViewPager : ViewPager {
    /**
     * These match the code and XML inflation constructor signatures.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Swallow the exception and don't intercept
            false
        }
    }
}
