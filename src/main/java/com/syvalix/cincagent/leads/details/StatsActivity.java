/*
 * Fills in LeadDetailBaseActivity's three hooks with fixed values: the hosted fragment, the screen
 * name and the title.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.StatsFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the StatsFragment
 */

public class StatsActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Each call returns a new fragment; no instance is kept here.
        return new StatsFragment();
    }

    @Override
    protected String getScreenName() {
        return "StatsActivity";
    }

    @Override
    protected String getTitleText() {
        return "Stats";
    }

}
