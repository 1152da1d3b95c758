/*
 * Represents one selectable value inside a group, compared by its contents rather than by
 * identity.
 */
package com.syvalix.filters_android.filters.autocomplete.entity

import java.util.Objects

class AutocompleteGroupResult(groupFriendlyName: String,
                              groupInputName: String,
                              val displayValue: String): com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteEntity(groupFriendlyName, groupInputName) {
    override fun equals(other: Any?): Boolean {
        // Results are equal when the friendly name, input name and display value all match.
        // hashCode combines the same three fields, so equal results hash alike.
        return other != null && other is AutocompleteGroupResult && other.groupFriendlyName == groupFriendlyName && other.groupInputName == groupInputName && other.displayValue == displayValue
    }

    override fun hashCode(): Int {
        return Objects.hash(groupFriendlyName, groupInputName, displayValue)
    }
}
