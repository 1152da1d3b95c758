/*
 * Holds one campaign step's display name, which starts as an empty string.
 */
package com.syvalix.cincagent.model.dripcampaigns;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class Step implements Serializable, PostInitializable {
    public String displayName = "";

    @Override
    public void postInit() {

    }
}
