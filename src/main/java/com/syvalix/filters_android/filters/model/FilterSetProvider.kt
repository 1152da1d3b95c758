/*
 * Supplies a FilterSet through one read-only property.
 */
package com.syvalix.filters_android.filters.model

interface FilterSetProvider {
    val filters: FilterSet
}
