/*
 * A lead-detail screen that hosts a new AutoTracksFragment and reports "AutoTracks" as both its
 * screen name and its title.
 */
package com.syvalix.cincagent.leads.details

import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AutoTracksActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {
    /**
     * Dagger fills this, and supportFragmentInjector() hands it out so that fragments hosted here
     * can receive their own injections.
     */
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): AutoTracksFragment {
        return AutoTracksFragment.newInstance()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = supportFragmentInjector

    override fun getScreenName(): String {
        return "AutoTracks"
    }

    override fun getTitleText(): String {
        return "AutoTracks"
    }
}
