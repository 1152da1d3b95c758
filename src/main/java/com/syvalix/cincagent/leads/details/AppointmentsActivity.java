/*
 * Fills in LeadDetailBaseActivity's three hooks with fixed values: the hosted fragment, the screen
 * name and the title.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.AppointmentsFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the AppointmentsFragment
 */

public class AppointmentsActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Builds a new fragment on every call; this class keeps no reference to it.
        return new AppointmentsFragment();
    }

    @Override
    protected String getScreenName() {
        return "AppointmentsActivity";
    }

    @Override
    protected String getTitleText() {
        return "Appointments";
    }

}
