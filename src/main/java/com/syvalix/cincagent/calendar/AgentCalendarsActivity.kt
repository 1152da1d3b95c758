package com.syvalix.cincagent.calendar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Host of AgentCalendarsFragment (the agents whose calendars the schedule shows), opened from the
 * calendar filter screen. Like GoogleCalendarsActivity, the content comes from the layout.
 */
class AgentCalendarsActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullStory: ViewClickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agent_calendars)
        fullStory.onViewClicked(findViewById(R.id.root_layout))

        setSupportActionBar(findViewById(R.id.agent_calendars_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.subtitle = null
    }

    override fun supportFragmentInjector() = fragmentInjector
}
