/*
 * Callback through which a domain list row reports the domain the user picked.
 */
package com.syvalix.cincagent.more.ui.switch_domain

interface DomainSelectListener {
    fun onDomainSelected(domain: String);
}
