/*
 * Shows the Google calendars layout under a toolbar with an up arrow and no subtitle. It supplies
 * supportInjector so fragments in that layout can be injected by dagger-android.
 */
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

class GoogleCalendarsActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullstory: ViewClickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so supportInjector is ready when fragments in the layout
        // attach, and fullstory is set before its first use.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_calendars)
        fullstory.onViewClicked(findViewById(R.id.root_layout))

        setSupportActionBar(findViewById(R.id.google_calendars_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.subtitle = null
    }

    override fun supportFragmentInjector() = supportInjector
}
