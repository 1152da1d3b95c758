/*
 * Describes one filter's data: a nullable single value, a min/max pair with their own input names
 * and choice lists, and a list of distinct choices.
 */
package com.syvalix.filters_android.filters.model

import java.util.AbstractList

interface Filter {
    val dataType: String
    val displayName: String
    var groupName: String
    var value: String?
    val maxOptions: AbstractList<FilterChoice>
    val minOptions: AbstractList<FilterChoice>
    val minInputName: String
    val maxInputName: String
    val minMaxDataType: String
    var minValue: String?
    var maxValue: String?
    val distinctInputOptions: AbstractList<FilterChoice>
    val inputName: String
    val inputType: String
}
