package com.syvalix.cincagent.leads.details.ui

import androidx.core.util.Pair

// sort key: the pair's second value compared against itself (null when second is null)
class ListingAgentSortComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    val fv = first as Pair<String, String>
    // Comparing a value with itself always yields 0 when second isn't null.
    val firstVal = fv.second?.compareTo(fv.second ?: "")
    val sv = second as Pair<String, String>
    val secondVal = sv.second?.compareTo(sv.second ?: "")
    // Keys are only 0 or null, so null-second pairs sort first; others tie.
    return kotlin.comparisons.compareValues(firstVal, secondVal)
  }
}
