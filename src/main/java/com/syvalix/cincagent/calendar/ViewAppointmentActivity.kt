/*
 * Displays one appointment through the layout's ViewAppointmentFragment. The toolbar's edit and
 * delete texts forward to the fragment. The fragment calls back here to open the editor, open a
 * lead's details, or return to the calendar after a delete. Injection runs before super.onCreate,
 * and the fragment must be looked up before the click listeners can use it.
 */
package com.syvalix.cincagent.calendar

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.LeadDetailActivity
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentEventListener
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragment
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class ViewAppointmentActivity : AppCompatActivity(), HasSupportFragmentInjector, ViewAppointmentEventListener {

    @Inject
    lateinit var supportInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullstory: ViewClickHandler

    private lateinit var viewAppointmentFragment: ViewAppointmentFragment

    /**
     * Opens the calendar with a plain intent once the fragment reports the deletion.
     */
    override fun onAppointmentDeleted() {
        startActivity(Intent(this, CalendarActivity::class.java))
    }

    /**
     * The id travels under the extra key "mdid", so the detail screen has to read that same key.
     */
    override fun openLead(mdid: String) {
        val intent = Intent(this, LeadDetailActivity::class.java)
        intent.putExtra("mdid", mdid)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_appointment)
        fullstory.onViewClicked(findViewById(R.id.root_layout))
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewAppointmentFragment = supportFragmentManager.findFragmentById(R.id.view_appointment_fragment) as ViewAppointmentFragment

        findViewById<TextView>(R.id.edit).setOnClickListener { viewAppointmentFragment.onEditClicked() }
        // Delete goes through the fragment's confirmation rather than removing anything here.
        findViewById<TextView>(R.id.delete).setOnClickListener { viewAppointmentFragment.showDeleteConfirmation() }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportInjector
    }

    /**
     * Opens the editor with a plain intent, so the editing screen gets no appointment through
     * extras.
     */
    override fun openEditAppointment() {
        startActivity(Intent(this,CreateAppointmentActivity::class.java))
    }
}
