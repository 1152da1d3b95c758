/*
 * Navigation actions for the advanced filter screen: back, multi-select, tags, finishing.
 */
package com.syvalix.filters_android.filters.advanced

interface AdvancedFilterListener {
	fun goBack()
	fun showMultiSelect(displayName: String)
	fun showTags()
	fun finishWithResult(resultCode: Int)
}
