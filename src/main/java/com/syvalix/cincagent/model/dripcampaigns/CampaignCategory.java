/*
 * Groups a named list of campaigns; both fields stay null until assigned.
 */
package com.syvalix.cincagent.model.dripcampaigns;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.util.List;

public class CampaignCategory implements PostInitializable{
    public String Name;
    public List<Campaign> Campaigns;

    @Override
    public void postInit() {

    }
}
