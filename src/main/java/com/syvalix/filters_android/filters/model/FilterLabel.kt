/*
 * Describes a read-only label made of display text, an input name and its friendly name.
 */
package com.syvalix.filters_android.filters.model

interface FilterLabel {
    val display: String
    val inputName: String
    val inputNameFriendly: String
}
