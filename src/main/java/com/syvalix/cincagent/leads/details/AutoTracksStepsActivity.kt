/*
 * A lead-detail screen that lists the steps of one AutoTrack. It reads a campaign instance id from
 * the intent and passes it to AutoTracksStepsFragment, with "Steps" as both its screen name and
 * its title.
 */
package com.syvalix.cincagent.leads.details

import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksStepsFragment
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AutoTracksStepsActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): LeadDetailFragmentBase {
        // Under the same "AutoTrack" key, this screen expects an Int id rather than an item. A
        // missing extra makes the cast throw.
        val campaignInstanceId = intent.extras?.get("AutoTrack") as Int
        return AutoTracksStepsFragment.newInstance(campaignInstanceId)
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = supportFragmentInjector

    override fun getScreenName(): String {
        return "Steps"
    }

    override fun getTitleText(): String {
        return "Steps"
    }
}
