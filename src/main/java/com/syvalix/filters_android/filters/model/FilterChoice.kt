/*
 * Describes one choice with a display name, a fixed value and a mutable selected flag.
 */
package com.syvalix.filters_android.filters.model

interface FilterChoice {
    val displayName: String
    var selected: Boolean
    val value: String
}
