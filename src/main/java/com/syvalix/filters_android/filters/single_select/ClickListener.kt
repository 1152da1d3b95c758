/*
 * Declares a single goBack callback for the single-select package.
 */
package com.syvalix.filters_android.filters.single_select

interface ClickListener {
    fun goBack()
}
