/*
 * Hosts the appointment-creation form in the shared lead-detail activity by overriding
 * LeadDetailBaseActivity's hooks for the fragment, screen name and title. It injects its fields
 * before the base onCreate and serves the injected fragment injector so its hosted fragment can be
 * injected.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.details.ui.AppointmentCreateFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import javax.inject.Inject;

public class AppointmentCreateActivity extends LeadDetailBaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new AppointmentCreateFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so supportFragmentInjector is set before the base setup
        // or any fragment attaching during it asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getScreenName() {
        return "Create Appointment";
    }

    @Override
    protected String getTitleText() {
        return "Create Appt";
    }
}
