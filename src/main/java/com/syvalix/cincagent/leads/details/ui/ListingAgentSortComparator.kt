package com.syvalix.cincagent.leads.details.ui

import androidx.core.util.Pair

// sort key: the pair's second value (null when second is null)
class ListingAgentSortComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    val fv = first as Pair<String, String>
    val firstVal = fv.second
    val sv = second as Pair<String, String>
    val secondVal = sv.second
    // Null-second pairs sort first; the others sort by their second values.
    return kotlin.comparisons.compareValues(firstVal, secondVal)
  }
}
