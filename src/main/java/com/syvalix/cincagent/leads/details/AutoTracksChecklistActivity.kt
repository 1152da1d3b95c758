/*
 * A lead-detail screen that shows the checklist of one AutoTrack. It takes the item from the
 * launching intent, hands it to a new AutoTracksChecklistFragment, and uses "Checklist" as both
 * its screen name and its title.
 */
package com.syvalix.cincagent.leads.details

import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistFragment
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AutoTracksChecklistActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): LeadDetailFragmentBase {
        // The intent must carry an AutoTracksResponseItem under the "AutoTrack" extra. If the
        // extra is absent, the non-null cast throws while the fragment is being created.
        val autoTracksResponseItem = intent.extras?.get("AutoTrack") as AutoTracksResponseItem
        return AutoTracksChecklistFragment.newInstance(autoTracksResponseItem)
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = supportFragmentInjector

    override fun getScreenName(): String {
        return "Checklist"
    }

    override fun getTitleText(): String {
        return "Checklist"
    }
}
