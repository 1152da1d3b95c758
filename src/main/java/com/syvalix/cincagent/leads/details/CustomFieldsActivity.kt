/*
 * A lead-detail screen that hosts a new CustomFieldsFragment under the "Custom Fields" screen name
 * and title. It performs its own Dagger injection when it is created.
 */
package com.syvalix.cincagent.leads.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class CustomFieldsActivity : LeadDetailBaseActivity(), HasSupportFragmentInjector {
    /**
     * AndroidInjection.inject in onCreate sets this, and it is then exposed to the hosted
     * fragments.
     */
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun initializeHostedFragment(): LeadDetailFragmentBase {
        return CustomFieldsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because that call can restore fragments that
        // request this activity's injector, which has to be set by then.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    override fun getScreenName(): String {
        return "Custom Fields"
    }

    override fun getTitleText(): String {
        return "Custom Fields"
    }
}
