/*
 * Drops the beds filter, matched by input name, and the full and half baths filters, matched by
 * display name, from a filter result; each comparison ignores case and the list is edited in
 * place.
 */
package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.Filter
import com.syvalix.filters_android.realm.entity.FilterResultModel
import io.reactivex.functions.Function

/**
 * Removes the beds, full baths and half baths filters.
 */
internal object RemoveBedsAndBathsFilters : Function<FilterResultModel, FilterResultModel> {

    fun removeBedsAndBaths(filterResult: FilterResultModel): FilterResultModel? {
        val filters = filterResult.filters.filters

        var halfBathFilter: Filter? = null
        var bedFilter: Filter? = null
        var fullBathFilter: Filter? = null

        // A later match overwrites an earlier one, so if two filters match the same rule, only the
        // last one is removed.
        filters.forEach { filter ->
            if (filter.inputName.equals("beds", true)) {
                bedFilter = filter
            }
            if (filter.displayName.equals("half baths", true)) {
                halfBathFilter = filter
            }
            if (filter.displayName.equals("full baths", true)) {
                fullBathFilter = filter
            }
        }

        // A rule with no match leaves its variable null, and the list is untouched for it.
        bedFilter?.run {
            filters.remove(this)
        }
        fullBathFilter?.run {
            filters.remove(this)
        }
        halfBathFilter?.run {
            filters.remove(this)
        }

        // The list was changed in place, so this assigns the same list back through the setter.
        filterResult.filters.filters = filters

        return filterResult
    }

    @Throws(Exception::class)
    override fun apply(t: FilterResultModel): FilterResultModel? {
        return removeBedsAndBaths(t)
    }
}
