package com.syvalix.cincagent.more.ui

enum class MoreLoadState {
    /**
     * LOGOUT is set only after logout has cleared local data.
     */
    LOADING, READY, ERROR, LOGOUT
}
