package com.syvalix.cincagent.model.db

enum class PhoneType(val label: String) {
    CELL_PHONE("Cell"),
    HOME_PHONE("Home");

    companion object {
        /**
         * Unknown labels fall back to CELL_PHONE instead of failing.
         */
        fun fromLabel(type: String) = values().find { it.label == type } ?: CELL_PHONE
    }
}
