/*
 * Applies the inner comparators first and uses lowercased last names as the final tie-breaker for
 * searched listing agents; two identical names return 0.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent

internal class SearchedListingAgentLastNameComparator<T>(private val comparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        var result = comparator.compare(o, o1)
        if (result == 0) {
            result = (o as Agent).lastName.lowercase() compareTo (o1 as Agent).lastName.lowercase()
        }
        return result
    }
}
