package com.syvalix.cincagent.leads.details.ui

import androidx.core.util.Pair

// sort key: the pair's first value compared against its second (null when first is null)
class PartnerSortComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    val fv = first as Pair<String, String>
    // First "b" against second "a" gives a positive key; null first gives null.
    val firstVal = fv.first?.compareTo(fv.second ?: "")
    val sv = second as Pair<String, String>
    val secondVal = sv.first?.compareTo(sv.second ?: "")
    // compareValues puts null keys before every non-null key.
    return kotlin.comparisons.compareValues(firstVal, secondVal)
  }
}
