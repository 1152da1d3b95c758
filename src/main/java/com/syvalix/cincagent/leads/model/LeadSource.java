/*
 * Plain record describing a lead source: ids, timestamps, a name and an active flag, all
 * defaulting to empty or false.
 */
package com.syvalix.cincagent.leads.model;

import com.syvalix.cincagent.utilities.PostInitializable;

public class LeadSource implements PostInitializable {
    public String rowID = "";
    public String createDT = "";
    public String modifyDT = "";
    public String leadSourceDID = "";
    public String sourceName = "";
    public String ddid = "";
    public Boolean active = false;

    /**
     * Does nothing, since every field already has a default from its initializer.
     */
    @Override
    public void postInit() {

    }
}
