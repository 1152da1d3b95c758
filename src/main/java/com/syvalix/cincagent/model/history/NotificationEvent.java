/*
 * Notification record whose private fields start as empty strings or zero and are read through
 * getters, with no setters in this class. Its icon and color come from HistoryEventUtils, keyed by
 * notificationType. postInit fulfils the PostInitializable contract and does nothing here.
 */
package com.syvalix.cincagent.model.history;

import com.syvalix.cincagent.utilities.PostInitializable;

/**
 * Holds information for a given Notification event
 */
public class NotificationEvent implements PostInitializable {

    private String relatedMemberName = "";
    private String recipientMemberName = "";
    private String nmhdid  = "";
    private String relatedMDID = "";
    private String recipientMDID = "";
    private String did =  "";
    /**
     * Drives both getIcon and getIconColor, so it must be non-null for those getters to avoid a
     * NullPointerException.
     */
    private String notificationType = "";
    private String title = "";
    private String message = "";
    private String action = "";
    private String category = "";
    private String readDT = "";
    private int rowID = 0;
    private String createDT = "";
    private String modifyDT = "";

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateDT() {
        return createDT;
    }

    public String getDid() {
        return did;
    }

    /**
     * Looks up the history-event table rather than NotificationIcons. A type such as Message,
     * which exists in both, gets the communication icon and green. A type absent from the history
     * table, such as NewLead, gets the arrow icon and grey.
     */
    public String getIcon () {  return HistoryEventUtils.iconForType(notificationType);  }

    public int getIconColor () {
        return HistoryEventUtils.colorForType(notificationType);
    }

    public String getMessage() {
        return message;
    }

    public String getModifyDT() {
        return modifyDT;
    }

    public String getNmhdid() {
        return nmhdid;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getReadDT() {
        return readDT;
    }

    public String getRecipientMDID() {
        return recipientMDID;
    }

    public String getRecipientMemberName() {
        return recipientMemberName;
    }

    public String getRelatedMDID() {
        return relatedMDID;
    }

    public String getRelatedMemberName() {
        return relatedMemberName;
    }

    public int getRowID() {
        return rowID;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void postInit() {

    }
}
