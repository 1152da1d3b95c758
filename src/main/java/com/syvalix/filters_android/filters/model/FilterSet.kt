/*
 * Holds a replaceable list of filters together with a read-only list of tags.
 */
package com.syvalix.filters_android.filters.model

import java.util.AbstractList

interface FilterSet {
    var filters: AbstractList<Filter>
    val tags: AbstractList<FilterTag>
}
