/*
 * Declares the actions the lead routing screen sends to its presenter.
 */
package com.syvalix.cincagent.more.leadRouting

import com.syvalix.cincagent.utilities.Subscribable

interface LeadRoutingPresenter : Subscribable {

    fun updateTimeframe(selectionStart: Int, selectionEnd: Int)

    fun subscribe2()
}
