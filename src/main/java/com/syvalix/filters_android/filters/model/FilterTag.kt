/*
 * Describes a tag with an input name, a display name and a mutable selected flag.
 */
package com.syvalix.filters_android.filters.model

interface FilterTag {
    val inputName: String
    val displayName: String
    var selected: Boolean
}
