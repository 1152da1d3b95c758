/*
 * Holds the frequency choices as two parallel arrays of fifteen entries each, with display labels
 * in one and keys in the other, linked by shared index.
 */
package com.syvalix.filters_android.filters.single_select

class FrequencyOptions {
    companion object {
        @JvmStatic val labels = arrayOf("Tues/Thurs (Recommended)",
                "Daily",
                "M/W/F",
                "Weekdays",
                "Weekends",
                "Sunday",
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday",
                "Bi-Weekly",
                "Monthly",
                "Never")

        /**
         * Must keep the same order as labels. For example, index 2 maps "M/W/F" to "mwf" and index
         * 14 maps "Never" to "never".
         */
        @JvmStatic val keys = arrayOf("tr",
                "daily",
                "mwf",
                "weekdays",
                "weekends",
                "sunday",
                "monday",
                "tuesday",
                "wednesday",
                "thursday",
                "friday",
                "saturday",
                "bi-weekly",
                "monthly",
                "never")
    }
}
