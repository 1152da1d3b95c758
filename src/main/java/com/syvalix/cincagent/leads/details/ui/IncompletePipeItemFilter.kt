/*
 * Predicate that keeps only pipeline items whose completed flag is false.
 */
package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.model.Pipelines

class IncompletePipeItemFilter : (Pipelines.PipeItem) -> Boolean {
  override fun invoke(input: Pipelines.PipeItem): Boolean {
    return !input.completed
  }
}
