package com.syvalix.filters_android.filters.tags

interface TagListener {
    /**
     * goBack carries no arguments; tag state must reach the caller another way.
     */
    fun goBack()
}
