/*
 * Single-method click callback whose view may be null, so it can be written as a lambda.
 */
package analytics

import android.view.View

fun interface ViewClickHandler {
    fun onViewClicked(view: View?)
}
