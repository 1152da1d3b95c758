/*
 * Models a team contributor stored in Realm and keyed by mdid. The static queries either take a
 * caller's Realm and return live managed objects, or open the default Realm themselves and return
 * a detached copy. The name, initials, email, role and photo getters serve the ITeamMember and
 * IContributor interfaces. They read through the realmGet$ accessors rather than the fields, and
 * the constructor gives every field a non-null default so these getters work on a fresh object.
 */
package com.syvalix.core.leads;

import com.syvalix.core.IContributor;
import com.syvalix.core.account.MyAccount;
import com.syvalix.nucleus.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_core_leads_ContributorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Contributor extends RealmObject implements ITeamMember, IContributor,
        com_syvalix_core_leads_ContributorRealmProxyInterface
{
    /**
     * Role label constants offered to callers; nothing in this class compares the role field
     * against them.
     */
    public static final String TEAM_MEMBER = "SearchTeamMember";
    public static final String AGENT = "Agent";
    public static final String LEAD = "Lead";
    public static final String COLEAD = "CoLead";

    /**
     * As the primary key, mdid is unique within a Realm, so fetch by mdid matches at most one
     * object.
     */
    @PrimaryKey
    public String mdid;
    public String domainName;
    public String contributorDID;
    public String organizerDID;
    public String email;
    public String firstName;
    public String lastName;
    public int permissions;
    public String photoLocation;
    public String userDID;
    public String role;

    public Contributor() {
        // The context must be injected before the realmSet$ calls below, so that a proxy's
        // overrides of those setters act on its stored object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty-string defaults keep getInitials and getName free of null until a setter stores
        // null.
        realmSet$mdid("");
        realmSet$domainName("");
        realmSet$contributorDID("");
        realmSet$organizerDID("");
        realmSet$email("");
        realmSet$firstName("");
        realmSet$lastName("");
        realmSet$permissions(0);
        realmSet$photoLocation("");
        realmSet$userDID("");
        realmSet$role("");
    }

    public static RealmResults<Contributor> allContributors(Realm realm)
    {
        // Leaves out the signed-in account's own record by its MDID; the results are live and tied
        // to the given Realm.
        return realm.where(Contributor.class).notEqualTo("mdid", MyAccount.getInstance().getMDID()).findAll();
    }

    public static RealmResults<Contributor> allContributorsAsync(Realm realm)
    {
        // Same filter as allContributors, but it returns at once and the results fill in later on
        // Realm's background query.
        return realm.where(Contributor.class).notEqualTo("mdid", MyAccount.getInstance().getMDID()).findAllAsync();
    }
    public static Contributor fetch(String mdid, Realm realm)
    {
        // Returns null when no contributor has this mdid; a match is managed and unusable once the
        // given Realm is closed.
        return realm.where(Contributor.class).equalTo("mdid", mdid).findFirst();
    }

    public static Contributor fetchWithUserDID(String userDID, Realm realm)
    {
        // userDID is not the primary key, so if several contributors share it, only the first
        // match is returned.
        return realm.where(Contributor.class).equalTo("userDID", userDID).findFirst();
    }

    @Override
    public String getInitials() {
        // Only non-empty names give an initial: "Ann" and "Lee" give "AL", "Ann" and "" give "A".
        String initials = "";
        if (!realmGet$firstName().isEmpty())
            initials += realmGet$firstName().charAt(0);

        if (!realmGet$lastName().isEmpty())
            initials += realmGet$lastName().charAt(0);

        return initials;
    }

    /**
     * Reads from the default Realm instance and returns an unmanaged copy, so the result stays
     * readable after that instance is closed.
     */
    public static Contributor fetch(String mdid)
    {
        // try-with-resources closes the default instance before returning, which is why only a
        // copy may leave this block.
        try (Realm realm = Realm.getDefaultInstance()) {
            Contributor found = fetch(mdid, realm);
            return found == null ? null : realm.copyFromRealm(found);
        }
    }

    /**
     * Same open, copy and close pattern as fetch(String), matched on userDID; returns null when
     * nothing matches.
     */
    public static Contributor fetchWithUserDID(String userDID)
    {
        try (Realm realm = Realm.getDefaultInstance()) {
            Contributor found = fetchWithUserDID(userDID, realm);
            return found == null ? null : realm.copyFromRealm(found);
        }
    }

    @Override
    public String getMDID() {
        return realmGet$mdid();
    }

    public void setMdid(String mdid) {
        realmSet$mdid(mdid);
    }

    public void setEmail(String s) {
        realmSet$email(s);
    }

    public void setFirstName(String s) {
        realmSet$firstName(s);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    @Override
    public String getPhotoURL() {
        String photoLoc = realmGet$photoLocation();
        // Returns the stored location passed through AppUtils.normalizeUrl; setPhotoLocation
        // stores it unchanged.
        return AppUtils.normalizeUrl(photoLoc);
    }

    public void setPhotoLocation(String s) {
        realmSet$photoLocation(s);
    }

    @Override
    public String getName()
    {
        // Always joins with one space, so an empty last name leaves a trailing space: "Ann" and ""
        // give "Ann ".
        return realmGet$firstName() + " " + realmGet$lastName();
    }

    public void setRole(String role)
    {
        realmSet$role(role);
    }

    @Override
    public String getEmail()
    {
        return realmGet$email();
    }

    @Override
    public String getRole() { return realmGet$role(); }

    /**
     * Each realmGet$/realmSet$ pair reads or writes the plain field here, and a Realm proxy
     * overrides it to use the stored object, so public getters and setters must go through these
     * methods and not touch the fields directly.
     */
    @Override
    public String realmGet$contributorDID() {
        return contributorDID;
    }

    @Override
    public String realmGet$domainName() {
        return domainName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mdid() {
        return this.mdid;
    }

    @Override
    public String realmGet$organizerDID() {
        return organizerDID;
    }

    @Override
    public int realmGet$permissions() {
        return permissions;
    }

    @Override
    public String realmGet$photoLocation() {
        return photoLocation;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public String realmGet$userDID() {
        return userDID;
    }

    @Override
    public void realmSet$contributorDID(String contributorDID) {
        this.contributorDID = contributorDID;
    }

    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mdid(String val) {
        this.mdid = val;
    }

    @Override
    public void realmSet$organizerDID(String organizerDID) {
        this.organizerDID = organizerDID;
    }

    @Override
    public void realmSet$permissions(int permissions) {
        this.permissions = permissions;
    }

    @Override
    public void realmSet$photoLocation(String photoLocation) {
        this.photoLocation = photoLocation;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public void realmSet$userDID(String userDID) {
        this.userDID = userDID;
    }
}
