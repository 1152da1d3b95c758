/*
 * Shows an EditReminderFragment inside LeadDetailBaseActivity, which takes the fragment, the
 * "Reminder" title and the "Edit Reminder" screen name from the overrides here. It injects itself
 * before the base onCreate runs and gives its injected DispatchingAndroidInjector to fragments
 * that ask for injection.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.details.ui.EditReminderFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class EditReminderActivity extends LeadDetailBaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;


    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // A new fragment instance is returned on each call.
        return new EditReminderFragment();
    }

    @Override
    protected String getTitleText() {
        return "Reminder";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so fields set by this activity's injector are
        // already present while the base class runs its creation steps.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected String getScreenName() {
        return "Edit Reminder";
    }
}
