/*
 * Callbacks through which filter UI reports selection, visibility, clear, refresh and finish
 * events.
 */
package com.syvalix.filters_android.filters.basic

interface FilterEventListener {
    fun showMultiSelect(filterName: String)
    fun finishWithResult(resultCode: Int)
    fun onFilterSet(filterName: String, visible: Boolean)
    fun onClear()
    fun onRefresh()
}
