/*
 * Fills in LeadDetailBaseActivity's three hooks with fixed values: the hosted fragment, the screen
 * name and the title.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.PlansFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the PlansFragment
 */

public class PlansActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Each call returns a new fragment; no instance is kept here.
        return new PlansFragment();
    }

    @Override
    protected String getScreenName() {
        return "PlansActivity";
    }

    @Override
    protected String getTitleText() {
        return "Plans";
    }

}
