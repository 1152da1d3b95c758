package com.syvalix.cincagent.leads.details;

import com.syvalix.cincagent.leads.details.ui.AppointmentResponsesFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;

/**
 * Base LeadDetails subclass for the AppointmentResponsesFragment (started with the "currRequest" extra and no lead)
 */

public class AppointmentResponsesActivity extends LeadDetailBaseActivity {

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new AppointmentResponsesFragment();
    }

    @Override
    protected String getScreenName() {
        return "AppointmentResponsesActivity";
    }

    @Override
    protected String getTitleText() {
        return "Responses";
    }

}
