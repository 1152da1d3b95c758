/*
 * Orders by lR_Status descending through swapped compareValues arguments; nulls fall behind
 * non-null statuses.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.agent.Agent

internal class PartnerStatusComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as Agent).lR_Status, (o as Agent).lR_Status)
    }
}
