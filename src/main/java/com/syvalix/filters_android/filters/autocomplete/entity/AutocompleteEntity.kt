/*
 * Holds the two group names shared by every entry in the results list.
 */
package com.syvalix.filters_android.filters.autocomplete.entity

abstract class AutocompleteEntity(val groupFriendlyName: String,
                                  val groupInputName: String)
