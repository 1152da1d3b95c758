package com.syvalix.core.account;

import io.realm.RealmObject;

/**
 * Settings of the site (domain) the user is signed in to, from the "siteInfo" object of
 * account/userinfoextended. MyAccount keeps a single row of it.
 */
public class SiteInfo extends RealmObject {

    private String domainName;
    private String subdomain;
    private String country;
    private Boolean isLenderSite;
    public String productType;
    public Boolean on_LeadAlertCall;
    public Integer leadAlertCallStartHour;
    public Integer leadAlertCallEndHour;
    public String lR_AgentOverflow;

    /**
     * A missing flag counts as not a lender site.
     */
    public boolean getIsLenderSite() {
        return isLenderSite != null && isLenderSite;
    }

    public String realmGet$domainName() { return domainName; }
    public void realmSet$domainName(String domainName) { this.domainName = domainName; }

    public String realmGet$subdomain() { return subdomain; }
    public void realmSet$subdomain(String subdomain) { this.subdomain = subdomain; }

    public String realmGet$country() { return country; }

    public void realmSet$leadAlertCallStartHour(Integer hour) { this.leadAlertCallStartHour = hour; }
    public void realmSet$leadAlertCallEndHour(Integer hour) { this.leadAlertCallEndHour = hour; }
}
