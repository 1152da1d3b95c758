/*
 * Shows a vertical, endless agenda of day rows backed by a ScheduleViewModel, loading one month at
 * a time. setupViewModel must be called first, because it fills the lateinit fields, builds the
 * adapter, and subscribes to the view model's LiveData. Each loaded month goes through
 * updateItems, which builds the month's rows and appends, prepends or inserts them depending on
 * where they fall among the rows already shown. Scrolling to an end asks the view model for the
 * next or previous month, and date selections or the first finished load scroll to the row
 * containing that date.
 */
package com.syvalix.cinccalendar.schedule.agenda

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.schedule.ScheduleViewModel
import com.syvalix.cinccalendar.schedule.YearMonth
import java.util.Calendar
import java.util.Date

class AgendaView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    /**
     * Created before the init block so it already exists when recyclerView's initializer assigns
     * it.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_agenda, this)
    }

    /**
     * Declared after the init block, so it runs after the inflate call. Property initializers run
     * in declaration order, so findViewById can find the inflated RecyclerView.
     */
    private val recyclerView = findViewById<RecyclerView>(R.id.schedule_recycler_view).apply {
        isNestedScrollingEnabled = false
        layoutManager = this@AgendaView.layoutManager
        setHasFixedSize(false)
    }

    private lateinit var viewModel: ScheduleViewModel
    private lateinit var listener: AppointmentSelectionListener
    private lateinit var adapter: AgendaDayAdapter
    private lateinit var yearMonth: YearMonth
    private var initialLoad: Boolean = true

    /**
     * Returns the last index i whose start date is at or after row i and at or before row i+1. For
     * existing start dates 1, 5, 9 (i runs 0..1) and a new first row starting at 6, i=1 matches
     * and the batch goes in at 2. A start of 12 matches nothing and returns -1.
     */
    private fun findInsertionIndex(list: List<AgendaDay>): Int {
        val objects = adapter.getItems()
        val firstNewRow = list[0]
        val lastIndex = objects.size - 1
        var index = -1
        for (i in 0..<lastIndex) {
            if (
                firstNewRow.startDate >= objects[i].startDate &&
                firstNewRow.startDate <= objects[i + 1].startDate
            ) {
                index = i
            }
        }
        return index
    }

    /**
     * Uses equality, not identity, so a freshly built row equal to a shown one counts as present,
     * and one match makes the whole batch count as already loaded.
     */
    private fun containsAnyItem(list: List<AgendaDay>): Boolean {
        val objects = adapter.getItems()
        var containsAny = false
        list.forEach { item ->
            objects.forEach {
                if (it == item) {
                    containsAny = true
                }
            }
        }
        return containsAny
    }

    /**
     * Each row's range is widened to its whole day, from 00:00:00 on its start date to 23:59:59 on
     * its end date. The loop does not stop at a match, so the last matching row that is not a
     * month row wins.
     */
    private fun scrollToDate(date: Date) {
        val cal = Calendar.getInstance()
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        cal.time = date

        var apt: AgendaDay? = null

        adapter.getItems().forEach {
            startCal.time = it.startDate
            endCal.time = it.endDate
            // Normalize time
            startCal.set(Calendar.HOUR_OF_DAY, 0)
            startCal.set(Calendar.MINUTE, 0)
            startCal.set(Calendar.SECOND, 0)
            endCal.set(Calendar.HOUR_OF_DAY, 23)
            endCal.set(Calendar.MINUTE, 59)
            endCal.set(Calendar.SECOND, 59)

            if (it !is AgendaMonthRow && (cal.time >= startCal.time && cal.time <= endCal.time)) {
                apt = it
            }
        }

        // Identity lookup finds the exact row object chosen above.
        val index = adapter.getItems().indexOfFirst { it === apt }
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * A null list is ignored, for example when the response map has no entry for the searched
     * month.
     */
    private fun updateItems(list: List<Appointment>?, month: YearMonth) {
        if (list != null) {
            val apts = list.sortedWith { lhs, rhs ->
                compareValues(lhs.startDate, rhs.startDate)
            }
            // Appointments are sorted by start before building rows, and the built rows are sorted
            // again, so that findInsertionIndex and the first-row comparisons below see ascending
            // start dates.
            val dates = AgendaBuilder.buildAgenda(month.getFirstDay(), month.getLastDay(), apts)
            val sortedDates = dates.sortedWith { lhs, rhs ->
                compareValues(lhs.startDate, rhs.startDate)
            }

            if (adapter.getItems().isEmpty()) {
                adapter.appendItems(sortedDates)
            } else if (sortedDates.isNotEmpty() && !containsAnyItem(sortedDates)) {
                // Determine if we need to insert/append/prepend the new list based on data
                val insertionIndex = findInsertionIndex(sortedDates)
                if (insertionIndex != -1) {
                    adapter.insertItems(insertionIndex + 1, sortedDates)
                } else {
                    // Check which way we can insert
                    val firstInsertionItem = sortedDates[0]
                    // With no gap to insert into, a batch starting before the first shown row is
                    // prepended, and anything else is appended.
                    if (firstInsertionItem.startDate < adapter.getItems()[0].startDate) {
                        // Instead of inserting it into the list, because it is outside range just prepend it
                        adapter.prependItems(sortedDates)
                    } else {
                        // Instead of inserting it into the list, because it is after the range, just append it
                        adapter.appendItems(sortedDates)
                    }
                }
            }
        }
    }

    fun setupViewModel(lifecycleOwner: LifecycleOwner, viewModel: ScheduleViewModel, listener: AppointmentSelectionListener) {
        val cal = Calendar.getInstance()
        // Starts at the current month. Calendar.MONTH is zero-based, as YearMonth receives it
        // here.
        yearMonth = YearMonth(cal[Calendar.YEAR], cal[Calendar.MONTH])
        this.listener = listener
        this.viewModel = viewModel

        // Setup adapter
        adapter = AgendaDayAdapter(this.listener)
        adapter.setItems(ArrayList())
        recyclerView.adapter = adapter

        adapter.setScrollListener(object: EndlessListAdapter.ScrollListener {
            override fun onLoadBottom() {
                // A null loading value also skips the request, so loading happens only when the
                // value is explicitly false.
                if (viewModel.getLoading().value == false) {
                    // The month after the last shown row's start date is requested, so the request
                    // follows the data rather than a stored counter.
                    cal.time = adapter.getItems()[adapter.getItems().size - 1].startDate
                    yearMonth = YearMonth(cal[Calendar.YEAR], cal[Calendar.MONTH])
                    yearMonth = yearMonth.next()

                    // Load the following month
                    this@AgendaView.viewModel.loadMonth(yearMonth)
                }
            }

            override fun onLoadTop() {
                if (viewModel.getLoading().value == false) {
                    cal.time = adapter.getItems()[0].startDate
                    yearMonth = YearMonth(cal[Calendar.YEAR], cal[Calendar.MONTH])
                    yearMonth = yearMonth.previous()

                    // Load the preceding month
                    this@AgendaView.viewModel.loadMonth(yearMonth)
                }
            }
        })

        // Each response's appointments for its searchMonth are merged into the list, whether that
        // month came from the first load or from scrolling.
        viewModel.loadCurrentMonth().observe(lifecycleOwner) { response ->
            val appointments = response.appointmentMap[response.searchMonth]

            updateItems(appointments, response.searchMonth)
        }

        viewModel.getLoading().observe(lifecycleOwner) { loading ->
            // If not loading
            if (loading == false && initialLoad) {
                val date = Calendar.getInstance().time
                scrollToDate(date)
                initialLoad = false
            }
        }

        // Selecting a day or a month both scroll to the row whose day range contains that date.
        viewModel.getSelectedDay().observe(lifecycleOwner) { date ->
            scrollToDate(date)
        }

        viewModel.getSelectedMonth().observe(lifecycleOwner) { date ->
            scrollToDate(date)
        }
    }
}
