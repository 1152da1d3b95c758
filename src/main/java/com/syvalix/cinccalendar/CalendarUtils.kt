/*
 * Shared calendar helpers: a locale lookup that reads the configuration's locale list on versions
 * newer than N, and a same-day check that reuses two static Calendar instances.
 */
package com.syvalix.cinccalendar

import android.content.Context
import android.os.Build
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class CalendarUtils {

    companion object {
        private val primaryCalendar: Calendar = Calendar.getInstance()
        private val secondaryCalendar: Calendar = Calendar.getInstance()

        fun getCalendar() = primaryCalendar
        fun getLocale(context: Context): Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        /**
         * Compares year and day of year in the default time zone, so 23:59 and 00:01 on the next
         * day are different days.
         */
        fun isSameDay(date: Date, date2: Date) : Boolean {
            primaryCalendar.time = date
            secondaryCalendar.time = date2
            return primaryCalendar.get(Calendar.YEAR) == secondaryCalendar.get(Calendar.YEAR)
                    && primaryCalendar.get(Calendar.DAY_OF_YEAR) == secondaryCalendar.get(Calendar.DAY_OF_YEAR)
        }
    }
}
