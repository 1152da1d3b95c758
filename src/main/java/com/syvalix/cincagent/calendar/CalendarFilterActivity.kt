/*
 * Hosts the calendar filter fragment declared in its layout and turns that fragment's callbacks
 * into navigation to the agent-calendar and Google-calendar screens. It also acts as the
 * dagger-android injector for its support fragments through supportInjector.
 */
package com.syvalix.cincagent.calendar

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragment
import com.syvalix.cinccalendar.filter.ui.CalendarFilterInteractionListener
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class CalendarFilterActivity : AppCompatActivity(), HasSupportFragmentInjector, CalendarFilterInteractionListener {

    @Inject
    lateinit var supportInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullstory: ViewClickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_filter)
        fullstory.onViewClicked(findViewById(R.id.root_layout))

        setSupportActionBar(findViewById(R.id.calendar_filter_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears any subtitle so the toolbar shows only its title.
        supportActionBar?.subtitle = null

        val calendarFilterFragment = supportFragmentManager.findFragmentById(R.id.calendar_filter_fragment)

        // The cast throws if the layout's fragment slot does not hold a CalendarFilterFragment.
        calendarFilterFragment as CalendarFilterFragment
    }

    /**
     * Support fragments injected with dagger-android find this activity and get their members from
     * this injector.
     */
    override fun supportFragmentInjector() = supportInjector

    override fun onCincCalendarsClicked() {
        startActivity(Intent(this, AgentCalendarsActivity::class.java))
    }

    override fun onGoogleCalendarsClicked() {
        startActivity(Intent(this, GoogleCalendarsActivity::class.java))
    }
}
