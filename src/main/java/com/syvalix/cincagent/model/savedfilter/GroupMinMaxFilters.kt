package com.syvalix.cincagent.model.savedfilter

import com.syvalix.filters_android.filters.model.Filter
import com.syvalix.filters_android.realm.entity.FilterModel
import com.syvalix.filters_android.realm.entity.FilterResultModel
import io.reactivex.functions.Function
import java.util.Locale

/**
 * Combines min and max filter pairs into single min/max filters.
 */
internal object GroupMinMaxFilters : Function<FilterResultModel, FilterResultModel> {
    /**
     * The i-th min filter is paired with the i-th max filter. If there are more min filters than
     * max filters, the extra min filters are left as they are.
     */
    fun groupMinMaxFilters(filterResult: FilterResultModel): FilterResultModel? {

        var rootFilter: Filter? = null
        // iterate through filterResult and combine MIN/MAX pairs
        val filters = filterResult.filters.filters
        val minFilters = arrayListOf<Filter>()
        val maxFilters = arrayListOf<Filter>()
        val filterCount = filters.size
        var rootFilterIndex = -1

        for (i in 0 until filterCount) {
            val filter = filters[i]

            // The min/max prefix check lowercases with the default locale.
            if (filter.inputName.lowercase(Locale.getDefault()).startsWith("min")) {
                minFilters.add(filter)
            } else if (filter.inputName.lowercase(Locale.getDefault()).startsWith("max")) {
                maxFilters.add(filter)

                // Drops the "max" prefix, e.g. "maxPrice" gives "Price".
                val inputClause = filter.inputName.substring(3, filter.inputName.length)

                // A max filter at index 1 is never checked against the filter before it.
                if (i > 1) {
                    val previousIndex = i - 1
                    val matchedMin = filters[previousIndex]

                    // setup a min group
                    if (matchedMin.inputName.equals(inputClause, true)) {
                        // The preceding filter is added as a min only while there are still
                        // fewer mins than maxes.
                        if (minFilters.size < maxFilters.size) {
                            minFilters.add(filters[previousIndex])
                        }
                    }
                }
            } else if (filter.inputName.lowercase(Locale.getDefault()) == "mlsstatus") {
                filter.groupName = "Basic"
                filter.groupName = "Basic"
                rootFilter = filter
                rootFilterIndex = i
            }
        }

        // The mlsstatus filter moves to the front, and the last match wins. Later steps look
        // filters up with indexOf, so shifted positions do not matter.
        if (-1 != rootFilterIndex) {
            filters.removeAt(rootFilterIndex)
            rootFilter?.run {
                filters.add(0, this)
            }
        }

        for (i in 0 until minFilters.size) {
            val minFilter = minFilters[i]
            val maxFilter = maxFilters.getOrNull(i) ?: break

            // Each combined model takes the min filter's slot before both originals are removed,
            // so the pair becomes one entry in place.
            val filterModel = FilterModel()

            filterModel.minDisplayName = minFilter.displayName
            filterModel.maxDisplayName = maxFilter.displayName
            filterModel.setMinInputName(minFilter.inputName)
            filterModel.setMaxInputName(maxFilter.inputName)
            filterModel.setMinOptions(minFilter.distinctInputOptions)
            filterModel.setMaxOptions(maxFilter.distinctInputOptions)
            filterModel.setMinMaxDataType(minFilter.dataType)

            // set different input type for min max input and select
            if (minFilter.inputType.equals("input", true)) {
                // Input types other than input or select leave inputType unset.
                filterModel.setInputType("MinMaxInput")
            } else if (minFilter.inputType.equals("select", true)) {
                filterModel.setInputType("MinMaxSelect")
            }

            // set different display name for min max output or main level criteria
            if (minFilter.displayName.endsWith("Tax")) {
                filterModel.setDisplayName(
                    minFilter.displayName.substring(0, minFilter.displayName.length - 3))
            } else if (minFilter.displayName.endsWith("Above/Main")) {
                filterModel.setDisplayName(minFilter.displayName)
            } else {
                filterModel.setDisplayName(minFilter.displayName.substring(3))
            }

            // assign group from one of the min max pairs
            filterModel.groupName = minFilter.groupName

            // swap out the min filter for filters
            filters.add(filters.indexOf(minFilter), filterModel)

            // remove the min/max filter
            filters.remove(minFilter)
            filters.remove(maxFilter)
        }

        // set the filters to the new and improved array
        filterResult.filters.filters = filters

        // remove the rentals tag from the array
        val tags = filterResult.filters.tags

        // Only the first "Rentals" tag is removed; the break ends the loop over the list just
        // changed.
        for (tag in tags) {
            if (tag.displayName.equals("Rentals", true)) {
                tags.remove(tag)
                break
            }
        }

        return filterResult
    }

    @Throws(Exception::class)
    override fun apply(t: FilterResultModel): FilterResultModel? {
        return groupMinMaxFilters(t)
    }
}
