/*
 * Hosts the help screen. It injects itself and shows a HelpFragment in the container on first
 * creation. Unlike the toolbar screens, it sets no action bar here. Fragments are injected through
 * supportFragmentInjector.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.help.HelpFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class HelpActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, because fragments restored there need fragmentInjector to be set
        // already.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // commitNow attaches the fragment immediately instead of on a later loop pass.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HelpFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }
}
