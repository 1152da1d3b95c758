/*
 * Converts pixels to scaled pixels, truncating: 30 px at scaledDensity 2.0 gives 15.
 */
package com.syvalix.tardigrade.views.typography

import android.widget.TextView

fun TextView.pxToSp(px: Int) : Int =
    (px / resources.displayMetrics.scaledDensity).toInt()

@JvmName("pxToSpOf")
fun pxToSp(view: TextView, px: Int): Int = view.pxToSp(px)
