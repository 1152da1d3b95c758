/*
 * Fills in LeadDetailBaseActivity's three hooks with fixed values: the hosted fragment, the screen
 * name and the title.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.ReminderFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the ReminderFragment
 */

public class ReminderActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Builds a new fragment on every call; nothing is kept here.
        return new ReminderFragment();
    }

    @Override
    protected String getScreenName() {
        return "ReminderActivity";
    }

    @Override
    protected String getTitleText() {
        return "Reminders";
    }

}
