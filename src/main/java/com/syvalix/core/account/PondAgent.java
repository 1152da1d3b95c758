package com.syvalix.core.account;

import io.realm.RealmObject;

/**
 * An agent's membership of a lead pond, as listed under "pondAgents" in the user info.
 */
public class PondAgent extends RealmObject {

    private String pondMDID;
    private String agentMDID;
    private Boolean receiveNotifications;
    private int statusId;
    private String rowID;
    private String createDT;
    private String modifyDT;
}
