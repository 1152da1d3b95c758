package com.syvalix.cinccalendar.schedule.calendar

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Calendar
import java.util.Date

/**
 * An adapter for [ViewPager] which returns [MonthFragment]s to allow for scrolling through
 * calendar months.
 */
class CalendarScrollAdapter(context : Context, fm : FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Adjusts the current calendar date by the number of months given
     */
    private fun dateMonthsAgo(months : Int) : Date {
        // Calendar.add clamps the day, so going from the 31st back one month lands on the last day
        // of a shorter month.
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.MONTH, -months)
        return currentDate.time
    }

    /**
     * Constructs a binding between a month in relation to today and a [MonthFragment]
     */
    override fun getItem(position: Int): Fragment {
        // Position 50 is the current month. Position 48 gives two months ago; position 99 gives 49
        // months ahead.
        return MonthFragment.Factory.newInstance(dateMonthsAgo(50 - position))
    }

    /**
     * 100 pages: 50 earlier months, the current one, and 49 later months.
     */
    override fun getCount(): Int {
        return 100
    }
}
