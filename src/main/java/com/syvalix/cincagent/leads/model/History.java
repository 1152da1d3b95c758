/*
 * Holds one history event's Friendly text; postInit does nothing.
 */
package com.syvalix.cincagent.leads.model;

import com.syvalix.cincagent.utilities.PostInitializable;

public class History implements PostInitializable
{
    public String Friendly;

    @Override
    public void postInit()
    {

    }
}
