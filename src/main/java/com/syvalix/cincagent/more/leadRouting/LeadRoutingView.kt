/*
 * Callbacks the presenter uses to show or hide the range and the loading state.
 */
package com.syvalix.cincagent.more.leadRouting

interface LeadRoutingView {

    fun hideTimeframeRange()

    fun setTimeframeSelection(selectionStart: Int, selectionEnd: Int)

    fun hideLoading()

    fun showTimeframeRange()

    fun showLoading()
}
