/*
 * Exposes the option groups loaded for a search as a list of FilterOption items.
 */
package com.syvalix.filters_android.filters.model

import java.util.AbstractList

interface SearchOptionGroupsHolder {
    fun getOptionGroups(): AbstractList<FilterOption>
}
