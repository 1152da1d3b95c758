/*
 * Names one calendar month by its year and zero-based month, matching Calendar.MONTH, and produces
 * the Date bounds used for range queries. A private Calendar built at construction backs the date
 * methods and toString. Equality and hashing use only year and month, so instances work as map
 * keys.
 */
package com.syvalix.cinccalendar.schedule

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class YearMonth(private val year:Int,private val month:Int) {

    /**
     * Starts from the current moment, so the time of day at construction stays in every returned
     * Date.
     */
    private val calendar: Calendar =  Calendar.getInstance()
    private val formatter = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    init{
        calendar.set(Calendar.DAY_OF_MONTH,1)
        calendar.set(Calendar.MONTH,month)
        calendar.set(Calendar.YEAR,year)
    }

    fun getFirstDay(): Date {
        val first = calendar.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH,1)
        return first.time
    }

    fun getLastDay(): Date {
        val last = calendar.clone() as Calendar
        // getActualMaximum gives 28 to 31 depending on month and leap year.
        last.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return last.time
    }

    /**
     * Wraps month 11 to month 0 of the next year; previous() mirrors this.
     */
    fun next():YearMonth{
        return if(month==11){
            YearMonth(year+1,0)
        }else{
            YearMonth(year,month+1)
        }
    }

    fun previous():YearMonth{
        return if(month==0){
            YearMonth(year-1,11)
        }else{
            YearMonth(year,month-1)
        }
    }

    fun getNextMonthStart(): Date {
        val last = calendar.clone() as Calendar
        last.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Adding one day to the last day lands on day 1 of the next month, which serves as an
        // exclusive upper bound.
        last.add(Calendar.DAY_OF_YEAR,1)
        return last.time
    }

    override fun toString(): String {
        return formatter.format(calendar.time)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearMonth) return false

        if (year != other.year) return false
        if (month != other.month) return false

        return true
    }

    /**
     * For example, year 2 and month 3 give 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        return result
    }


}
