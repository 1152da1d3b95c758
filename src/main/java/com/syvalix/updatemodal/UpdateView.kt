/*
 * Receives the update notes as one HTML string to display.
 */
package com.syvalix.updatemodal

interface UpdateView {
    fun showUpdates(updates: String)
}
