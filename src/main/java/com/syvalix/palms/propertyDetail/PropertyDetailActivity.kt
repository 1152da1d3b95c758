/*
 * Hosts the property detail screen. After Dagger injection it locks portrait orientation unless a
 * resource flag allows rotation. It then reads the property id and section flags from the
 * launching intent and hands them to a new PropertyDetailFragment, which is built only when none
 * is already tagged in the fragment manager. The activity also supplies the Dagger injector used
 * by its support fragments.
 */
package com.syvalix.palms.propertyDetail

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.ViewClickHandler
import com.syvalix.palms.R
import com.syvalix.palms.propertyDetail.detail.PropertyDetailFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PropertyDetailActivity : FragmentActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var fullstory: ViewClickHandler

    /**
     * These defaults stay in effect when the intent has no extras: an empty id and every section
     * flag off.
     */
    private var propertyId: String = ""
    private var showConsumerBottomBar: Boolean = false
    private var showReactionSection: Boolean = false
    private var showSchedulerSection: Boolean = false
    private var showMortgageCalculator: Boolean = false
    private var showLenderSection: Boolean = false
    private var showContactSection: Boolean = false
    private var fromNotification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because fragments restored there ask this
        // activity for supportFragmentInjector, which must already be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Keep the screen in portrait unless the resource flag allows rotation.
        val deviceIsTablet = resources.getBoolean(R.bool.sw_600_landscape)
        if (!deviceIsTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        setContentView(R.layout.property_detail_activity)

        // This runs after setContentView, since the container lookup would return null before the
        // layout exists.
        fullstory.onViewClicked(this.findViewById(R.id.palms_detail_fragment_container))

        // Missing extras keep the field defaults; these keys are the same ones newInstance writes
        // into the fragment arguments.
        intent.extras?.run {
            propertyId = getString("pdid", "")
            showConsumerBottomBar = getBoolean("showConsumerBottomBar", false)
            showReactionSection = getBoolean("showReactionSection", false)
            showSchedulerSection = getBoolean("showSchedulerSection", false)
            showMortgageCalculator = getBoolean("showMortgageCalculator", false)
            showLenderSection = getBoolean("showLenderSection", false)
            showContactSection = getBoolean("showContactSection", false)
            fromNotification = getBoolean("fromNotification", false)
        }

        // On recreation the fragment manager already restores the tagged fragment, so a new one is
        // built only on first creation.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction().run {
                c(
                    R.id.palms_detail_fragment_container,
                    PropertyDetailFragment.newInstance(
                        propertyId,
                        showConsumerBottomBar,
                        showReactionSection,
                        showSchedulerSection,
                        showMortgageCalculator,
                        showLenderSection,
                        showContactSection,
                        fromNotification
                    ),
                    FRAGMENT_TAG
                )
                i()
            }
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    companion object {
        private const val FRAGMENT_TAG = "PropertyDetailFragment"
    }
}
