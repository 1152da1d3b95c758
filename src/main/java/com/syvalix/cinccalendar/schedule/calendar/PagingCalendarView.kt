package com.syvalix.cinccalendar.schedule.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.schedule.ScheduleViewModel

class PagingCalendarView(context : Context, attrs : AttributeSet)
    : LinearLayout(context, attrs) {
    private lateinit var viewModel : ScheduleViewModel
    private val pager: ViewPager
    /**
     * The last settled page. It starts at 50, which is today's month in CalendarScrollAdapter.
     */
    private var currentPage = 50
    private val monthListener : ViewPager.OnPageChangeListener
    private val resetListener : ViewPager.OnPageChangeListener

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_paging_calendar, this)

        pager = findViewById(R.id.calendar_pager)

        monthListener = object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // One call per selection. A jump across several pages still moves the month by only
            // one step.
            override fun onPageSelected(position: Int) {
                // If settling on a position higher than the current, it must be the
                // next month selected. Otherwise, it's the previous month selected
                if(position > currentPage) viewModel.nextMonth() else viewModel.previousMonth()

                // Updated after the comparison, so the next selection is compared with this page.
                currentPage = position
            }
        }

        resetListener = object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // If the position is today's month (50), we have successfully returned back to
                // it. Set the current page back to this position and reset the
                // switching behavior
                if(position == 50) {
                    currentPage = 50
                    viewModel.setResetRequested(false)
                }
            }

            override fun onPageSelected(position: Int) {
            }
        }
    }

    /**
     * This must be called before any page change, because both listeners dereference the lateinit
     * viewModel.
     */
    fun setupViewModel(lifecycleOwner: LifecycleOwner, viewModel: ScheduleViewModel,
            fragmentManager: FragmentManager) {
        this.viewModel = viewModel

        pager.adapter = CalendarScrollAdapter(context, fragmentManager)
        // Starting in the middle allows scrolling 50 months back and 49 forward.
        pager.currentItem = 50

        viewModel.getResetRequested().observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(resetRequested: Boolean?) {
                // If we are returning to today, we cannot have the behaviour that switches,
                // we just need to roll back to the current month (50). Otherwise,
                // use the standard switching
                if (resetRequested!!) {
                    pager.removeOnPageChangeListener(monthListener)
                    pager.addOnPageChangeListener(resetListener)
                    pager.currentItem = 50
                } else {
                    pager.removeOnPageChangeListener(resetListener)
                    pager.addOnPageChangeListener(monthListener)
                }
            }
        })

        pager.addOnPageChangeListener(monthListener)
    }
}
