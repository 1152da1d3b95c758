/*
 * Puts the drip-campaign form into the shared lead-detail activity shell by overriding
 * LeadDetailBaseActivity's hooks for the hosted fragment, screen name and title. It runs injection
 * before the base onCreate and exposes the injected fragment injector, so fragments shown here can
 * be injected too.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.details.ui.AddDripCampaignFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import javax.inject.Inject;

public class AddDripCampaignActivity extends LeadDetailBaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new AddDripCampaignFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate, because the base setup and any fragment
        // attaching during it may ask for supportFragmentInjector, which stays null until this
        // call fills it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getScreenName() {
        return "Add Drip Campaign";
    }

    @Override
    protected String getTitleText() {
        return "Add Drip";
    }
}
