package com.syvalix.filters_android.filters.di

import com.syvalix.cincagent.R

import com.syvalix.filters_android.filters.FilterNavigator
import com.syvalix.filters_android.filters.FiltersActivity

abstract class FilterFactory {
    companion object {
        @JvmStatic
        fun createFilterOption(
                activity: FiltersActivity
        ): FilterNavigator {
            // Every navigator gets R.id.content; callers have no way to pass another id.
            return FilterNavigator(activity, R.id.fragment_container)
        }
    }
}
