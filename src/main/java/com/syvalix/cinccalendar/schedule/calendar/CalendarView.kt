/*
 * Shows one month as a grid of day cells. setupViewModel must be called first: it obtains the
 * activity-scoped ScheduleViewModel and builds the grid through setCurrentMonth. It then observes
 * the view model's month data and passes this month's appointments to the adapter through
 * setEvents before requesting the load. Day clicks are forwarded to the view model's selectDate.
 */
package com.syvalix.cinccalendar.schedule.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cinccalendar.CalendarUtils
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.schedule.ScheduleViewModel
import com.syvalix.cinccalendar.schedule.YearMonth
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarView(context : Context, attrs : AttributeSet) : LinearLayout(context, attrs) {

    private val calendarGrid : GridView
    /**
     * Assigned in setupViewModel before setCurrentMonth creates the click listener that uses it.
     */
    private lateinit var viewModel : ScheduleViewModel

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_calendar, this)

        calendarGrid = findViewById(R.id.calendar_grid)
        val weekdaysLayout : RelativeLayout = findViewById(R.id.calendar_layout)
    }

    /**
     * Builds 42 dates, which is six weeks, starting from the Sunday on or before the 1st of the
     * month.
     */
    private fun setCurrentMonth(date : Date) {
        val list = arrayListOf<Date>()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // DAY_OF_WEEK is 1 for Sunday, so firstDay is the number of days to step back. For
        // example, if the 1st is a Wednesday (value 4), the grid starts 3 days earlier.
        val firstDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
        calendar.add(Calendar.DAY_OF_MONTH, -firstDay)
        while (list.size < 42) {
            list.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        val id = R.layout.item_calendar_day
        val listener = object : OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                viewModel.selectDate(date)
            }
        }

        calendarGrid.adapter = CalendarAdapter(context, id, list, listener, date)

        // Splits "MMMM,yyyy" on the comma. The year is kept only when the year of calendar, which
        // is now the day after the last grid cell, differs from the current year.
        val locale = CalendarUtils.getLocale(context)
        val formatter = SimpleDateFormat("MMMM,yyyy", locale)
        val currentDate = formatter.format(date.time)
        var split = currentDate.split(",")
        val actualDate = if(calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
             "${split[0]} ${split[1]}"
        } else {
            "${split[0]}"
        }
    }

    /**
     * Only each appointment's startDate is passed on, so an appointment marks just its first day.
     * The cast relies on setCurrentMonth having set the adapter.
     */
    private fun setEvents(list: List<Appointment>?) {
        if(list == null) return
        val adapter = calendarGrid.adapter as CalendarAdapter
        val dates = arrayListOf<Date>()
        list.forEach {
            dates.add(it.startDate)
        }
        adapter.setEventDates(dates)
    }

    fun setupViewModel(activity : AppCompatActivity, lifecycleOwner : LifecycleOwner, month : Date) {
        viewModel = ViewModelProviders.of(activity).get(ScheduleViewModel::class.java)

        setCurrentMonth(month)

        val calendar = Calendar.getInstance()
        calendar.time = month
        // Calendar.MONTH is zero-based, so January gives 0. This pair is the key used to look up
        // this month in appointmentMap.
        val yearMonth = YearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))

        viewModel.loadCurrentMonth().observe(lifecycleOwner,
                object : Observer<ScheduleViewModel.AppointmentResponse> {

            override fun onChanged(response: ScheduleViewModel.AppointmentResponse?) {
                // The !! throws if the observer is handed a null response.
                setEvents(response!!.appointmentMap[yearMonth])
            }
        })

        viewModel.loadMonth(yearMonth)
    }

    /**
     * Called by CalendarAdapter with the date of the clicked cell.
     */
    interface OnDateSelectedListener {

        fun onDateSelected(date : Date)
    }
}
