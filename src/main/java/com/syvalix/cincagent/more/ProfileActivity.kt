/*
 * Hosts the profile screen. It injects itself, inflates its layout, and places a ProfileFragment
 * in the container on first creation. Fragments inside it get injection through
 * supportFragmentInjector.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ui.profile.ProfileFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class ProfileActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so that fragmentInjector exists when restored fragments ask
        // for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // Synchronous commit: the fragment is attached before the activity continues its
            // lifecycle.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }
}
