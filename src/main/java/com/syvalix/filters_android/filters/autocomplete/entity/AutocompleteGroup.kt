/*
 * Marks a group header entry in the list and adds nothing beyond the shared names.
 */
package com.syvalix.filters_android.filters.autocomplete.entity

class AutocompleteGroup(groupFriendlyName: String,
                        groupInputName: String): com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteEntity(groupFriendlyName, groupInputName)
