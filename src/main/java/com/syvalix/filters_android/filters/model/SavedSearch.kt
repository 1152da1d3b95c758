/*
 * Describes a saved search's editable state (filters, an optional polygon, sort key and name,
 * photo and open-house flags, tags, title and id) and its read-only criteria, bounds and option
 * groups. Implementers add and remove search results by keyword, input name and value, and set the
 * frequency from a display string.
 */
package com.syvalix.filters_android.filters.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.AbstractList

interface SavedSearch {
    var filters: AbstractList<Filter>
    var polygonCoords: AbstractList<LatLng>?
    val savedSearchCrit: String
    var title: String
    var excludeNoPhotos: Boolean
    var sortBy: String
    var sortByName: String
    var openHouses: Boolean
    val firstLocation: String
    val lastSearchedBounds: LatLngBounds?
    val filterString: String
    val searchOptionGroups: AbstractList<FilterOption>
    var tags: AbstractList<FilterTag>
    var id: String

    fun addSearchResultToGroups(keyword: String, inputName: String, value: String)
    fun removeSearchResult(keyword: String, inputName: String, value: String)
    fun setFrequency(displayFrequency: String)
    var frequencyDisplay: String
}
