/*
 * Holds six sort labels and keys as parallel arrays. Index 5 pairs "Year Built" with "newest", so
 * both arrays must be reordered together.
 */
package com.syvalix.filters_android.filters.single_select

class SortOptions {
    companion object {

        @JvmStatic val labels = arrayOf("Highest Price", "Lowest Price", "Latest Listings", "Baths", "Beds", "Year Built")
        @JvmStatic val keys = arrayOf("highestprice", "lowestprice", "latest", "baths", "beds", "newest")
    }
}
