/*
 * Holds a summary string with its list of leads; the list starts empty, so it is null only if
 * setLeads is passed null.
 */
package com.syvalix.cincagent.launchpad.model.api;

import com.syvalix.cincagent.leads.model.Lead;

import java.util.ArrayList;
import java.util.List;

public class LeadList {

    private String summary;
    private List<Lead> leads = new ArrayList<Lead>();

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLeads(List<Lead> leads) {
        this.leads = leads;
    }

}
