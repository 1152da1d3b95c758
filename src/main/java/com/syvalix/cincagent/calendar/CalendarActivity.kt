/*
 * Hosts the calendar screen. It wires a shared ScheduleViewModel to a header, a loading bar and an
 * error text. It creates a fresh CalendarFragment on every start and hands it that same view
 * model. Taps are routed to the create, view and filter screens. The month and day streams both
 * write into the one selectedDate calendar, so whichever emits last decides the header text.
 */
package com.syvalix.cincagent.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.syvalix.cincagent.NavigationActivity
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.CalendarFragment
import com.syvalix.cinccalendar.CalendarUtils
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.schedule.ScheduleViewModel
import com.syvalix.cinccalendar.schedule.agenda.AppointmentSelectionListener
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class CalendarActivity : NavigationActivity(), AppointmentSelectionListener {

    @Inject
    lateinit var viewModel: ScheduleViewModel

    @Inject
    lateinit var fullstory: ViewClickHandler

    /**
     * Captured once when the activity is built; the header compares only its year against the
     * selected date.
     */
    private val today: Calendar = Calendar.getInstance()
    private val selectedDate: Calendar = Calendar.getInstance()

    lateinit var calendarFragment: CalendarFragment

    private fun startFilterActivity() {
        val intent = Intent(this, CalendarFilterActivity::class.java)
        startActivity(intent)
    }

    /**
     * Stores the tapped appointment in the view model before opening the detail screen; the intent
     * itself carries no extras.
     */
    override fun onAppointmentSelected(appointment: Appointment) {
        viewModel.saveAppointment(appointment)
        val intent = Intent(this, ViewAppointmentActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val monthOnlyFormatter = SimpleDateFormat("MMMM", CalendarUtils.getLocale(this))
        val monthYearFormatter =SimpleDateFormat("MMM, yyyy", CalendarUtils.getLocale(this))
        // Runs before super.onCreate so the @Inject fields are filled before anything below reads
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        fullstory.onViewClicked(findViewById(R.id.root_layout))
        setSupportActionBar(findViewById(R.id.toolbar))

        // Shows the full month name when the selected date falls in the current year. Otherwise it
        // shows an abbreviated month, a comma and a four-digit year. Both formatters take their
        // locale from CalendarUtils.
        viewModel.getSelectedMonth().observe(this) {
            this.selectedDate.time = it
            val monthText: String = if (this.selectedDate[Calendar.YEAR] != this.today[Calendar.YEAR]) {
                monthYearFormatter.format(it)
            } else {
                monthOnlyFormatter.format(it)
            }
            findViewById<TextView>(R.id.month).text = monthText
        }

        // Same header rule as the month observer, so picking a day in another year also switches
        // to the month-and-year form.
        viewModel.getSelectedDay().observe(this) {
            this.selectedDate.time = it
            val monthText: String = if (this.selectedDate[Calendar.YEAR] != this.today[Calendar.YEAR]) {
                monthYearFormatter.format(it)
            } else {
                monthOnlyFormatter.format(it)
            }
            findViewById<TextView>(R.id.month).text = monthText
        }

        viewModel.getLoading().observe(this) { isLoading ->
            findViewById<ProgressBar>(R.id.loading_progress_bar).visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.getErrorMessage().observe(this) { error ->
            findViewById<TextView>(R.id.error_message).text = error
        }

        supportActionBar
        // Clears the activity title so the toolbar shows no title text.
        title = ""

        findViewById<ImageView>(R.id.add_event)
            .setOnClickListener {
                val intent = Intent(this, CreateAppointmentActivity::class.java)
                startActivity(intent)
            }

        findViewById<ImageView>(R.id.go_to_today)
            .setOnClickListener {
                viewModel.goToToday()
            }

        findViewById<ImageView>(R.id.filter)
            .setOnClickListener {
                startFilterActivity()
            }
    }

    override fun onStart() {
        super.onStart()
        // On each start a new fragment replaces whatever occupies the container, and the view
        // model is reset before the fragment receives it and this activity.
        calendarFragment = CalendarFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, calendarFragment)
            .commit()
        viewModel.reset()
        calendarFragment.setViewModels(viewModel, this)

        // These listeners read calendarFragment at click time, so they always reach the instance
        // created by the latest onStart.
        findViewById<ImageView>(R.id.calendar_dropdown_button)
            .setOnClickListener {
                calendarFragment.toggleAppBar()
            }

        findViewById<TextView>(R.id.month)
            .setOnClickListener {
                calendarFragment.toggleAppBar()
            }
    }

    override fun getSelectedMenuItemId(): Int {
        return R.id.action_calendar
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_calendar
    }
}
