/*
 * Fills in LeadDetailBaseActivity's three hooks with fixed values: the hosted fragment, the screen
 * name and the title.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.MoreFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the MoreFragment
 */

public class MoreActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Each call returns a new fragment; no instance is kept here.
        return new MoreFragment();
    }

    @Override
    protected String getScreenName() {
        return "MoreActivity";
    }

    @Override
    protected String getTitleText() {
        return "More";
    }

}
