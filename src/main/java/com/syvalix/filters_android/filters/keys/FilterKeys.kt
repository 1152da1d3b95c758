/*
 * Defines five string keys as companion constants, and @JvmStatic exposes each one to Java callers
 * as a static getter.
 */
package com.syvalix.filters_android.filters.keys

class FilterKeys {
    companion object {
        @JvmStatic val keywordKey: String = "kw"
        @JvmStatic val sortByKey: String = "sortby"
        @JvmStatic val openHouseKey: String = "openhouse"
        @JvmStatic val photosKey: String = "photos"
        @JvmStatic val polygonMapKey: String = "polygonmap"
    }
}
