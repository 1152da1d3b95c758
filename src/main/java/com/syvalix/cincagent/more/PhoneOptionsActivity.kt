/*
 * Hosts the phone-options screen. It injects itself, inflates its layout, and places a
 * PhoneOptionsFragment in the container the first time only. Its fragments obtain dependencies
 * from the injector handed out by supportFragmentInjector.
 */
package com.syvalix.cincagent.more

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PhoneOptionsActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before super.onCreate, because restored fragments request fragmentInjector during
        // that call.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_options)
        // First creation only: show the initial fragment in the container
        if (savedInstanceState == null) {
            // Skipped on recreation, where the restored fragment is already present; commitNow
            // attaches it synchronously.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PhoneOptionsFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }
}
