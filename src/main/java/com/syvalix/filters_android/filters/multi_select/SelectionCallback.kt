/*
 * Declares a single goBack callback for the multi-select package.
 */
package com.syvalix.filters_android.filters.multi_select

interface SelectionCallback {
    fun goBack()
}
