package com.syvalix.filters_android.filters.di

import com.syvalix.filters_android.filters.FilterNavigator
import com.syvalix.filters_android.filters.FiltersActivity
import shared.ui.resources.ResourceIds

abstract class FilterFactory {
    companion object {
        @JvmStatic
        fun createFilterOption(
                activity: FiltersActivity
        ): FilterNavigator {
            // Every navigator gets ResourceIds.content; callers have no way to pass another id.
            return FilterNavigator(activity, ResourceIds.content)
        }
    }
}
