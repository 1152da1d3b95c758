/*
 * Extends TitleDetailVG with its own default title and a titleView capped at two lines.
 */
package com.syvalix.tardigrade.views

import android.content.Context
import android.util.AttributeSet

class MultilineTitleDetailVG(context: Context, attrs: AttributeSet?) :
        TitleDetailVG(context, attrs) {

    init {
        title = "Multiline Title Detail Label"
        titleView.maxLines = 2
    }
}
