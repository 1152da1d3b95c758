package com.syvalix.core.account;

import io.realm.RealmObject;

/**
 * The signed-in user's membership of one domain, as listed under "members" in the user info.
 */
public class Member extends RealmObject {

    private String mdid;
    private String domainName;
    private String agentAssigned;
    private String homePhone;
    private String cellPhone;
    private String userDID;
    private int securityLevel;

    public String realmGet$domainName() {
        return domainName;
    }
}
