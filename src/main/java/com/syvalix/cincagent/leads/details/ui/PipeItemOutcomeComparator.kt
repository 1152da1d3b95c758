/*
 * Orders pipeline items ascending by outcomeOrder, so lower values sort first.
 */
package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.model.Pipelines

class PipeItemOutcomeComparator : Comparator<Pipelines.PipeItem> {
  override fun compare(lhs: Pipelines.PipeItem, rhs: Pipelines.PipeItem): Int {
    return lhs.outcomeOrder.compareTo(rhs.outcomeOrder)
  }
}
