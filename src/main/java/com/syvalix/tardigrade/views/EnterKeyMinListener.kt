/*
 * Runs the callback with the view on each Enter key-down and returns false, so the view's own key
 * handling still takes place.
 */
package com.syvalix.tardigrade.views

import android.view.KeyEvent
import android.view.View

internal class EnterKeyMinListener (private val onEnter: (View) -> Unit) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER && view != null) {
            onEnter.invoke(view)
        }
        return false
    }
}
