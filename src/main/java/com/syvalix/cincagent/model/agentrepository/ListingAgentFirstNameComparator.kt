/*
 * The wrapped comparator decides first; only on a 0 result are listing agents compared by
 * lowercased first name, ignoring case differences.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent

internal class ListingAgentFirstNameComparator<T>(private val comparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        var result = comparator.compare(o, o1)
        if (result == 0) {
            result = (o as Agent).firstName.lowercase() compareTo (o1 as Agent).firstName.lowercase()
        }
        return result
    }
}
