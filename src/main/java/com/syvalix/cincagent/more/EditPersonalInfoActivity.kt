/*
 * Hosts the personal-info editing screen. The activity injects itself, uses the toolbar as its
 * action bar, and puts an EditPersonalInfoFragment in the container when first created. Its
 * fragments get their dependencies from the injector that supportFragmentInjector returns.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class EditPersonalInfoActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done ahead of super.onCreate so that fragmentInjector is set before any restored
        // fragment asks for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_personal_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // Synchronous commit, so the fragment is attached to the container before onCreate
            // finishes.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, EditPersonalInfoFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }
}
