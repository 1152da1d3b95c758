/*
 * Hosts the long-forms lead-detail screen by handing the base activity a LongFormsFragment to
 * show. It also supplies the Dagger fragment injector, so that fragment can be injected when it
 * attaches.
 */
package com.syvalix.cincagent.leads.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase
import com.syvalix.cincagent.leads.details.ui.LongFormsFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class LongFormsActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): LeadDetailFragmentBase = LongFormsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because fragments restored there ask
        // supportFragmentInjector for injection and need the field already set.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun getScreenName(): String = "Long Forms"

    override fun getTitleText(): String = "Long Forms"

    /**
     * Returns true without inflating anything, so the menu is shown but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) button gets an action, which behaves like back; every item is still
        // reported as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }
}
