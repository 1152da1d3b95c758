/*
 * Turns a (View) -> Unit callback into a key listener that fires only when the Enter key goes
 * down.
 */
package com.syvalix.tardigrade.views

import android.view.KeyEvent
import android.view.View

internal class OnEnterKeyListener(private val listener: (View) -> Unit) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if ((event != null) && (event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (view != null) {
                listener(view)
            }
        }
        // Returning false leaves the event unconsumed, so the view's default key handling still
        // runs.
        return false
    }

}
