@file:JvmName("DateUtils")
package com.syvalix.nucleus.utils

import java.util.Calendar
import java.util.Date

// Shifts this date in place and returns it.
fun Date.add(field: Int, amount: Int): Date {
    Calendar.getInstance().also { cal ->
        cal.time = this
        cal.add(field, amount)
        // The new time is written back into the receiver, so every holder of this Date sees the
        // shift.
        this.time = cal.time.time
    }.also { it.clear() }
    return this
}

fun Date.addHours(hours: Int) = add(Calendar.HOUR_OF_DAY, hours)
