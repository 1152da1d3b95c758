/*
 * Shows the appointment-request form inside the shared lead-detail activity by overriding
 * LeadDetailBaseActivity's hooks for the hosted fragment, screen name and title. Injection runs
 * before the base onCreate, and the injected fragment injector is returned so the fragment placed
 * here can receive its own dependencies.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.details.ui.AppointmentRequestFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import javax.inject.Inject;

public class AppointmentRequestActivity extends LeadDetailBaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new AppointmentRequestFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate ensures supportFragmentInjector is non-null by the time
        // the base setup or an attaching fragment asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getScreenName() {
        return "Create Appointment Request";
    }

    @Override
    protected String getTitleText() {
        return "Appt Request";
    }
}
