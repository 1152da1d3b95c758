/*
 * Holds option groups that Gson reads from the "groups" JSON key and returns them as FilterOption
 * items.
 */
package com.syvalix.filters_android.realm.entity

import com.syvalix.filters_android.filters.model.FilterOption
import com.syvalix.filters_android.filters.model.SearchOptionGroupsHolder
import com.google.gson.annotations.SerializedName

import java.util.AbstractList
import java.util.ArrayList

class SearchOptionGroups: SearchOptionGroupsHolder {

    @SerializedName("groups")
    private var groups = ArrayList<GroupModel>()

    /**
     * Returns a new list on every call, so adding or removing items in the result leaves groups
     * unchanged.
     */
    override fun getOptionGroups() : AbstractList<FilterOption>{
        var tempHolder = ArrayList<FilterOption>()
        tempHolder.addAll(groups)

        return tempHolder
    }
}
