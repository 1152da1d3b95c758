/*
 * A TitleDetailVG preset as a tappable selection row, with placeholder texts, primary and
 * secondary colouring, and a click hook on the detail view.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.syvalix.cincagent.R

class TitleSingleSelectionVG(context: Context, attrs: AttributeSet?) : TitleDetailVG(context, attrs) {
    init {
        title = "Title Single Selection Label"
        detail = "Select One"
        detailView.setClickable(true)
        stylizeTitle(ContextCompat.getColor(context, R.color.primaryColor))
        stylizeDetail(ContextCompat.getColor(context, R.color.secondaryColor))
    }

    fun setClickListener(listener: (View) -> Unit) {
        detailView.setOnClickListener(object: View.OnClickListener {
            // The callback receives this whole view rather than the tapped detail view.
            override fun onClick(view: View?) = listener(this@TitleSingleSelectionVG)
        })
    }
}
