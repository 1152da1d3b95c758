/*
 * Carries the signed-in user's identity, contact details, role, security level, permission flags
 * and domain and pond memberships. Its accessors read or write fields directly with no conversion,
 * and the two lists are exposed through plain getters.
 */
package com.syvalix.core.account;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The signed-in user, parsed by Gson from the "userInfo" object of the login and account
 * replies. MyAccount keeps a single row of it. Strings start as "" so a fresh object can be read
 * before any login.
 */
public class UserInfo extends RealmObject {

    private String gkdid = "";
    private String uat = "";
    private String userDID = "";
    private String mdid = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String cellPhone = "";
    private String contributorRole = "";
    private String preferredContactMethod = "";
    private String domainName = "";
    /**
     * Unlike the strings it has no explicit default, so a fresh object reads 0.
     */
    private int securityLevel;
    private String securityLevelAsType = "";
    private String photoLocation = "";
    private String messageSignature = "";
    private String focusedOrganizerDID = "";
    /**
     * Boxed and without a default, so it is null on a fresh object and when the reply omits it.
     */
    private Boolean onDialer;
    /**
     * These primitive flags default to false, so a reply that omits one leaves that permission
     * off.
     */
    private boolean perm_VideoMessaging;
    private boolean user_CanAssignLeads;
    private boolean user_CanAssignFromPond;
    private boolean user_CanEditLabels;
    private boolean user_CanModifyAutotracks;
    /**
     * Both lists start empty, so when the reply omits them the getters return an empty list rather
     * than null.
     */
    private RealmList<Member> members = new RealmList<>();
    private RealmList<PondAgent> pondAgents = new RealmList<>();

    /**
     * Returns the list field itself, not a copy, so adding or removing through it changes this
     * object.
     */
    public RealmList<Member> getMembers() { return members; }

    public RealmList<PondAgent> getPondAgents() { return pondAgents; }

    /**
     * Whether the user may apply, pause or remove AutoTracks on a lead.
     */
    public boolean canModifyAutotracks() { return user_CanModifyAutotracks; }

    /**
     * Setters store whatever they are given, including null, which then replaces the "" default.
     */
    public String realmGet$gkdid() { return gkdid; }
    public void realmSet$gkdid(String gkdid) { this.gkdid = gkdid; }

    public String realmGet$uat() { return uat; }
    public void realmSet$uat(String uat) { this.uat = uat; }

    public String realmGet$userDID() { return userDID; }
    public void realmSet$userDID(String userDID) { this.userDID = userDID; }

    public String realmGet$mdid() { return mdid; }
    public void realmSet$mdid(String mdid) { this.mdid = mdid; }

    public String realmGet$firstName() { return firstName; }
    public void realmSet$firstName(String firstName) { this.firstName = firstName; }

    public String realmGet$lastName() { return lastName; }
    public void realmSet$lastName(String lastName) { this.lastName = lastName; }

    public String realmGet$email() { return email; }
    public void realmSet$email(String email) { this.email = email; }

    public String realmGet$cellPhone() { return cellPhone; }
    public void realmSet$cellPhone(String cellPhone) { this.cellPhone = cellPhone; }

    public String realmGet$contributorRole() { return contributorRole; }
    public void realmSet$contributorRole(String contributorRole) { this.contributorRole = contributorRole; }

    public String realmGet$preferredContactMethod() { return preferredContactMethod; }
    public void realmSet$preferredContactMethod(String method) { this.preferredContactMethod = method; }

    public String realmGet$domainName() { return domainName; }
    public void realmSet$domainName(String domainName) { this.domainName = domainName; }

    /**
     * Setting the number leaves securityLevelAsType unchanged; the two are stored separately.
     */
    public int realmGet$securityLevel() { return securityLevel; }
    public void realmSet$securityLevel(int securityLevel) { this.securityLevel = securityLevel; }

    public String realmGet$securityLevelAsType() { return securityLevelAsType; }

    public String realmGet$photoLocation() { return photoLocation; }
    public void realmSet$photoLocation(String photoLocation) { this.photoLocation = photoLocation; }

    public String realmGet$messageSignature() { return messageSignature; }
    public void realmSet$messageSignature(String messageSignature) { this.messageSignature = messageSignature; }

    public String realmGet$focusedOrganizerDID() { return focusedOrganizerDID; }
    public void realmSet$focusedOrganizerDID(String did) { this.focusedOrganizerDID = did; }

    /**
     * Returns the boxed value, so callers that unbox it need a null check first.
     */
    public Boolean realmGet$onDialer() { return onDialer; }
    public void realmSet$onDialer(Boolean onDialer) { this.onDialer = onDialer; }

    /**
     * perm_VideoMessaging and the three flags after it have getters but no setters here, so their
     * values come from parsing.
     */
    public boolean realmGet$perm_VideoMessaging() { return perm_VideoMessaging; }

    public boolean realmGet$user_CanAssignLeads() { return user_CanAssignLeads; }

    public boolean realmGet$user_CanAssignFromPond() { return user_CanAssignFromPond; }

    public boolean realmGet$user_CanEditLabels() { return user_CanEditLabels; }
}
