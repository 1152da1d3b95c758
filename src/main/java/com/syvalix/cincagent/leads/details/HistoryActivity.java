/*
 * Supplies LeadDetailBaseActivity with a new HistoryFragment as its hosted fragment, plus a screen
 * name and the title text "Activity".
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.HistoryFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the HistoryFragment
 */

public class HistoryActivity extends LeadDetailBaseActivity {


    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        // Returns a new instance on every call; no instance is cached here.
        return new HistoryFragment();
    }

    @Override
    protected String getScreenName() {
        return "HistoryActivity";
    }

    @Override
    protected String getTitleText() {
        return "Activity";
    }

}
