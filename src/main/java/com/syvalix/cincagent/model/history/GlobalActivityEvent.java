/*
 * Read-only activity record whose private fields start as empty strings or zero; the shown class
 * has no setters. Its type string is passed to HistoryEventUtils, so the icon key and color come
 * from the same tables that HistoryEvent and NotificationEvent use. postInit fulfils the
 * PostInitializable contract and does nothing here.
 */
package com.syvalix.cincagent.model.history;

import com.syvalix.cincagent.utilities.PostInitializable;

/**
 * Activity event whose icon and icon color are derived from its type.
 */
public class GlobalActivityEvent implements PostInitializable {

    private String comments = "";
    private String createDT = "";
    private String details = "";
    private String friendly = "";
    private String mdid = "";
    private String recipientMDID = "";
    private int rowID = 0;
    /**
     * Must stay non-null, because iconForType and colorForType switch on it and a null String
     * switch throws NullPointerException. The empty default matches no case, which gives the arrow
     * icon and grey.
     */
    private String type = "";

    public String getComments() {
        return comments;
    }

    public String getCreateDt() {
        return createDT;
    }

    public String getDetails() {
        return details;
    }

    public String getFriendly() {
        return friendly;
    }

    public String getIcon () {
        return HistoryEventUtils.iconForType(type);
    }

    public int getIconColor () {
        return HistoryEventUtils.colorForType(type);
    }

    public String getMdid() {
        return mdid;
    }

    public String getRecipientMDID() {
        return recipientMDID;
    }

    public int getRowID() {
        return rowID;
    }

    public String getType() {
        return type;
    }

    @Override
    public void postInit() {

    }
}
