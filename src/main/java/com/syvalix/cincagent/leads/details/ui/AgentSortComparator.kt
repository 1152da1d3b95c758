package com.syvalix.cincagent.leads.details.ui

import androidx.core.util.Pair

// sort key: the pair's first value compared against its second (null when first is null)
class AgentSortComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    // Unchecked cast; a non-Pair element throws ClassCastException during sorting.
    val fv = first as Pair<String, String>
    val firstVal = fv.first?.compareTo(fv.second ?: "")
    val sv = second as Pair<String, String>
    val secondVal = sv.first?.compareTo(sv.second ?: "")
    // compareValues puts null keys first, e.g. keys null, negative, positive.
    return kotlin.comparisons.compareValues(firstVal, secondVal)
  }
}
