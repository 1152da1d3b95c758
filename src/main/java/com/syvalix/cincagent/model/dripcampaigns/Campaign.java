/*
 * Holds a drip campaign's identifier, display name, status and category as public string fields.
 */
package com.syvalix.cincagent.model.dripcampaigns;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class Campaign implements Serializable, PostInitializable {
    public String CLCDID;
    public String DisplayName;
    public String Status;
    public String Category;

    /**
     * Every field starts as an empty string rather than null.
     */
    public Campaign() {
        CLCDID = "";
        DisplayName = "";
        Status = "";
        Category = "";
    }

    @Override
    public void postInit() {

    }
}
