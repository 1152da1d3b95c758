/*
 * Declares the single back-navigation action that the autocomplete presenter delegates to.
 */
package com.syvalix.filters_android.filters.autocomplete

interface AutocompleteNavigator {
    fun goBack()
}
