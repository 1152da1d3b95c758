package com.syvalix.cincagent.callerid

import com.syvalix.cincagent.model.db.Lead

/**
 * Callback delivering the loaded leads
 */
interface LeadsCallback {
    /**
     * Receives the loaded leads as a mutable list the receiver may change.
     */
    fun onLeadsLoaded(leads: MutableList<Lead>)
}
