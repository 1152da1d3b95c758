/*
 * Hosts the appointment editing fragment. The toolbar's save text forwards to the fragment. The
 * fragment calls back here to open the agent or lead search screens, or to return to the calendar
 * once the appointment is done. Injection precedes super.onCreate, and the fragment reference is
 * only valid after onCreate has looked it up.
 */
package com.syvalix.cincagent.calendar

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentEventListener
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class CreateAppointmentActivity : AppCompatActivity(), EditAppointmentEventListener, HasSupportFragmentInjector {

    @Inject
    lateinit var supportInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullstory: ViewClickHandler

    private lateinit var createAppointmentFragment: EditAppointmentFragment

    override fun onAgentClicked() {
        startActivity(Intent(this, AgentSearchActivity::class.java))
    }

    /**
     * Opens the calendar with a plain intent, with no flags or extras.
     */
    override fun onAppointmentDone() {
        val intent = Intent(this, CalendarActivity::class.java)
        startActivity(intent)
    }

    override fun onLeadClicked() {
        startActivity(Intent(this, LeadSearchActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_appointment)
        fullstory.onViewClicked(findViewById(R.id.root_layout))
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The non-null cast throws if the layout lacks this fragment, so save clicks can rely on
        // the reference being set.
        createAppointmentFragment = supportFragmentManager.findFragmentById(R.id.create_appointment_fragment) as EditAppointmentFragment

        findViewById<TextView>(R.id.save)
            .setOnClickListener {
                createAppointmentFragment.saveAppointment()
            }
    }

    /**
     * Gives the layout's fragments their dagger-android injections.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportInjector
    }
}
