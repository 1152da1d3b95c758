/*
 * Holds one inbox message as plain public string fields, each starting as an empty string, plus a
 * selected flag that starts false; the class is serializable and its postInit hook does nothing.
 */
package com.syvalix.cincagent.inbox.model;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class Communication implements Serializable,PostInitializable
{
    public String Deleted = "";
    public String FromMDID = "";
    public String FromName = "";
    public String Message = "";
    public String MessageID = "";
    public String MessageType = "";
    public String ReadTime = "";
    public String SentTime = "";
    public String Subject = "";
    public String ToMDID = "";
    public String ToName = "";
    public String Unread = "";

    public boolean selected = false;

    @Override
    public void postInit() {

    }
}
