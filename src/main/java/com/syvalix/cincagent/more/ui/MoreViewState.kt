/*
 * Immutable wrapper that gives the More screen one observable load state.
 */
package com.syvalix.cincagent.more.ui

data class MoreViewState(val state: MoreLoadState)
