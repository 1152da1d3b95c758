/*
 * Supplies LeadDetailBaseActivity's three hooks for drip campaigns: the hosted
 * DripCampaignFragment, a screen name and a title text.
 */
package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.DripCampaignFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

public class DripCampaignActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new DripCampaignFragment();
    }

    @Override
    protected String getScreenName() {
        return "Drip Campaigns";
    }

    @Override
    protected String getTitleText() {
        return "Drips";
    }

}
