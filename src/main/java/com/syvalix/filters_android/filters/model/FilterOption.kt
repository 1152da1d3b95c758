/*
 * Pairs an input name and a friendly name with a list of string values that can be replaced as a
 * whole.
 */
package com.syvalix.filters_android.filters.model

import java.util.AbstractList

interface FilterOption {
    val inputName: String
    val friendlyName: String
    var values: AbstractList<String>
}
