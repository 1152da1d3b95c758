/*
 * A campaign as Gson decodes it: an identifier, a status string, two flags and the list of
 * CampaignLeads to dial. Most fields have only a getter. setLeads replaces the whole list.
 */
package com.syvalix.cincagent.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignDetails {

    @SerializedName("dcdid")
    @Expose
    private String dcdid;
    @SerializedName("campaignStatus")
    @Expose
    private String campaignStatus;
    /**
     * These flags are boxed Booleans, so each one is null when its key is absent rather than
     * false.
     */
    @SerializedName("canShowLeaveVm")
    @Expose
    private Boolean canShowLeaveVm;
    @SerializedName("canOpenLeadOnDial")
    @Expose
    private Boolean canOpenLeadOnDial;
    @SerializedName("leads")
    @Expose
    private List<CampaignLeads> leads = null;

    public String getDcdid() {
        return dcdid;
    }

    public String getCampaignStatus() {
        return campaignStatus;
    }

    public Boolean getCanShowLeaveVm() {
        return canShowLeaveVm;
    }

    public List<CampaignLeads> getLeads() {
        return leads;
    }

    public void setLeads(List<CampaignLeads> leads) {
        this.leads = leads;
    }

}
