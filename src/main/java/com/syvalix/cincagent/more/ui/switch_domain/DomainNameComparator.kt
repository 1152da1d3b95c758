/*
 * Orders domains by domainName using compareValues, where a null name sorts first.
 */
package com.syvalix.cincagent.more.ui.switch_domain

import com.syvalix.cincagent.login.model.Domain

class DomainNameComparator : Comparator<Domain> {
    override fun compare(a: Domain, b: Domain): Int = compareValues(a.domainName, b.domainName)
}
