/*
 * Puts the higher lR_LA_Status first by reversing the compareValues arguments; a null status ranks
 * after non-null ones.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent

internal class ListingAgentStatusComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as Agent).lR_LA_Status, (o as Agent).lR_LA_Status)
    }
}
