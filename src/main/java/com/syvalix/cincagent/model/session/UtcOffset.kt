/*
 * Holds one shared, changeable offset that starts at -6 until something assigns a new value.
 */
package com.syvalix.cincagent.model.session

class UtcOffset {

    var offset = -6f

    companion object {
        private val INSTANCE = UtcOffset()

        @JvmStatic
        fun getInstance() : UtcOffset {
            return INSTANCE
        }
    }

}
