/*
 * Hosts the More tab on top of NavigationActivity. It injects itself and adds a MoreFragment to
 * the container on first creation. Instead of calling setContentView, it supplies its layout and
 * selected menu item through the getLayoutResId and getSelectedMenuItemId overrides. Its fragments
 * are injected via supportFragmentInjector.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.NavigationActivity
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ui.MoreFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class MoreActivity : NavigationActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which also restores fragments that may ask for
        // fragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // R.id.container must already be in the view hierarchy here, since commitNow adds the
            // fragment at once.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MoreFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun getSelectedMenuItemId(): Int {
        return R.id.action_more
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_more
    }
}
