/*
 * A lead-detail screen that hosts a new AutoTracksApplyFragment and reports "Apply AutoTrack" as
 * both its screen name and its title.
 */
package com.syvalix.cincagent.leads.details

import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AutoTracksApplyActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {
    /**
     * Dagger fills this, and supportFragmentInjector() returns it so that the hosted fragment can
     * receive its own injections.
     */
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): AutoTracksApplyFragment {
        return AutoTracksApplyFragment.newInstance()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = supportFragmentInjector

    override fun getScreenName(): String {
        return "Apply AutoTrack"
    }

    override fun getTitleText(): String {
        return "Apply AutoTrack"
    }
}
