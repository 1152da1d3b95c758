/*
 * Orders searched listing agents by lR_LA_Status descending, with reversed compareValues
 * arguments, so nulls sort last.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent

internal class SearchedListingAgentStatusComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Agent).lR_LA_Status, (o1 as Agent).lR_LA_Status)
    }
}
