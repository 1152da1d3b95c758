/*
 * Gson request body for restarting a campaign, carrying the campaign id and whether to resume.
 * gkdid comes from the MyAccount singleton when the object is built.
 */
package com.syvalix.cincagent.dialer.model;

import com.syvalix.core.account.MyAccount;
import com.google.gson.annotations.SerializedName;

public class CampaignStartOverParams {
    @SerializedName("isapp")
    String isapp = "true";
    @SerializedName("gkdid")
    String gkdid = MyAccount.getInstance().getGKDID();
    @SerializedName("DCDID")
    String dcdid = "";
    @SerializedName("StartWhereLeftOff")
    Boolean startWhereLeftOff = false;
    @SerializedName("DialType")
    int dialType = 0;

    CampaignStartOverParams (){

    }

    public CampaignStartOverParams (String campaignId, Boolean startFromBeginning) {
        this();
        dcdid = campaignId;
        // Inverted: passing true for startFromBeginning sends StartWhereLeftOff as false.
        startWhereLeftOff = !startFromBeginning;
    }
}
