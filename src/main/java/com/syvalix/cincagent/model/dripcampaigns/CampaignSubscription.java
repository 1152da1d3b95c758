/*
 * Records one subscription to a drip campaign: its identifier, send and start times, status, and
 * the campaign and step it refers to.
 */
package com.syvalix.cincagent.model.dripcampaigns;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class CampaignSubscription implements Serializable, PostInitializable {
    public String CLMDID;
    public String SendDT;
    public String Status;
    public String StartDT;
    public Campaign Campaign;
    public Step Step;

    /**
     * The string fields start empty, while Campaign and Step stay null until assigned.
     */
    public CampaignSubscription() {
        CLMDID = "";
        SendDT = "";
        Status = "";
        StartDT = "";
    }

    @Override
    public void postInit() {

    }
}
