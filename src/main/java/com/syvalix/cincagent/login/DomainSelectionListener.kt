package com.syvalix.cincagent.login

import com.syvalix.cincagent.login.model.Domain

/**
 * Listener interface for domain selection
 */
interface DomainSelectionListener {
    /**
     * Called when a domain is selected
     * @param domain The selected domain
     */
    fun onDomainSelected(domain: Domain)
}
