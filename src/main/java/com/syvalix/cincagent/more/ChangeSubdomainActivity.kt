/*
 * Hosts the change-subdomain screen. It injects itself, sets the layout's toolbar as the action
 * bar, and adds a ChangeSubdomainFragment to the container only on first creation. Child fragments
 * are injected through the DispatchingAndroidInjector returned by supportFragmentInjector.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class ChangeSubdomainActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where restored fragments may already request
        // fragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_subdomain)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // A recreated activity skips this, because the fragment manager restores the existing
            // fragment; replacing it again would create a duplicate.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ChangeSubdomainFragment.newInstance())
                    .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }
}
