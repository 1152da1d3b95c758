/*
 * Stores conversation members as Realm objects keyed by conversationMemberDID, with static queries
 * and a bulk delete over them. Rows arrive either through parse, which hands a JSON object and the
 * caller's Realm to RealmTransactions, or through the JSON constructors, which fill the fields and
 * then write the instance into the default Realm at once. The list queries filter by conversation
 * and leave out rows whose toMDID is the signed-in account's MDID and rows marked deleted. First
 * name and initials are computed from the full name field.
 */
package com.syvalix.core.communications;

import com.syvalix.core.account.MyAccount;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmTransactions;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationMember extends RealmObject {
    /**
     * As primary key the DID is unique per row, so copyToRealmOrUpdate in the JSON constructor
     * overwrites an existing member with the same DID instead of adding a second one.
     */
    @Index
    @PrimaryKey
    String conversationMemberDID;
    String conversationDID;
    String toMDID;
    String toUserDID;
    String status;
    String domainName;
    String securityLevel;

    String firstName;
    String lastName;
    String name;
    String photoUrl;
    int rowID;
    String createDT;
    String modifyDT;

    /**
     * Realm needs a public no-argument constructor to build managed instances; unlike the JSON
     * constructors, this one writes nothing to the database.
     */
    public ConversationMember() {
    }

    @SuppressWarnings("unused")
    public static RealmResults<ConversationMember> allConversationMembers(Realm realm, String conversationDID) {
        // Matches conversationDID exactly, excludes the signed-in account's own row, and drops
        // status "Deleted" in any letter case, e.g. "deleted" or "DELETED"; findAll runs
        // synchronously on the calling thread.
        return realm.where(ConversationMember.class)
                .equalTo("conversationDID", conversationDID)
                .notEqualTo("toMDID", MyAccount.getInstance().getMDID())
                .notEqualTo("status", "Deleted", Case.INSENSITIVE)
                .findAll();
    }

    public static RealmResults<ConversationMember> allConversationMembersAsync(Realm realm, String conversationDID) {
        // Same filters, but findAllAsync returns at once and the results fill in later, so check
        // isLoaded or add a change listener before reading them.
        return realm.where(ConversationMember.class)
                .equalTo("conversationDID", conversationDID)
                .notEqualTo("toMDID", MyAccount.getInstance().getMDID())
                .notEqualTo("status", "Deleted", Case.INSENSITIVE)
                .findAllAsync();
    }

    public static void delete(Realm realm) {
        // Realm rejects nested transactions, so the delete joins a transaction the caller already
        // has open and otherwise runs in its own; either way every ConversationMember row is
        // removed, not just one conversation's.
        if (realm.isInTransaction()) {
            realm.delete(ConversationMember.class);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.delete(ConversationMember.class);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public static ConversationMember fetch(String conversationMemberDID, Realm realm) {
        // Primary-key lookup; returns null when no row has this DID.
        return realm.where(ConversationMember.class)
                .equalTo("conversationMemberDID", conversationMemberDID)
                .findFirst();
    }

    @SuppressWarnings("unused")
    public static ConversationMember fetchFromToMDID(String toMDID, Realm realm) {
        // toMDID is not a key, so several rows may match; findFirst returns only the first of
        // them, or null.
        return realm.where(ConversationMember.class)
                .equalTo("toMDID", toMDID)
                .findFirst();
    }

    @SuppressWarnings("unused")
    public static ConversationMember fetchFromUserDID(String toUserDID, Realm realm) {
        return realm.where(ConversationMember.class)
                .equalTo("toUserDID", toUserDID)
                .findFirst();
    }

    @SuppressWarnings("unused")
    public static ConversationMember parse(JSONObject json, Realm realm) throws JSONException {
        // A null object is reported as a JSONException, so callers handle it with the same catch
        // as malformed data.
        if (json != null) {
            return RealmTransactions.createOrUpdateFromJson(ConversationMember.class, json, realm);
        } else {
            throw new JSONException("A Conversation Member item definition was null");
        }
    }

    public String getConversationDID() {
        return conversationDID;
    }
    public String getConversationMemberDID() {
        return conversationMemberDID;
    }
    public String getCreateDT() {
        return createDT;
    }
    public String getDomainName() {
        return domainName;
    }
    public String getFirstName() {
        // Derived from name rather than the firstName field: the text before the first space, e.g.
        // "Ana Maria Cruz" gives "Ana"; a null or empty name gives "" rather than null.
        if (getName() != null && !getName().isEmpty()) {
            return getName().split(" ")[0];
        }
        return "";
    }
    public String getInitials() {
        if (getName() != null && !getName().isEmpty()) {
            // Example: "Ana  Maria Cruz" splits to "Ana", "", "Maria", "Cruz" and yields "AMC".
            String[] tokens = getName().split(" ");
            StringBuilder initials = new StringBuilder();
            for (String token : tokens) {
                // repeated or leading spaces yield empty tokens
                if (!token.isEmpty()) {
                    initials.append(token.charAt(0));
                }
            }
            return initials.toString().trim();
        }
        return "";
    }
    public String getLastName() {
        return lastName;
    }
    public String getModifyDT() {
        return modifyDT;
    }
    public String getName() {
        return name;
    }
    public String getPhotoUrl() {
        // Callers receive the stored value as returned by AppUtils.normalizeUrl, not the raw
        // field.
        return AppUtils.normalizeUrl(photoUrl);
    }
    public int getRowID() {
        return rowID;
    }
    public String getSecurityLevel() {
        return securityLevel;
    }
    public String getStatus() {
        return status;
    }
    public String getToMDID() {
        return toMDID;
    }
    public String getToUserDID() {
        return toUserDID;
    }
    public void setConversationDID(String conversationDID) {
        this.conversationDID = conversationDID;
    }
    public void setConversationMemberDID(String conversationMemberDID) {
        this.conversationMemberDID = conversationMemberDID;
    }
    public void setCreateDT(String createDT) {
        this.createDT = createDT;
    }
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setModifyDT(String modifyDT) {
        this.modifyDT = modifyDT;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
    public void setRowID(int rowID) {
        this.rowID = rowID;
    }
    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setToMDID(String toMDID) {
        this.toMDID = toMDID;
    }

    @SuppressWarnings("unused")
    public void setToUserDID(String toUserDID) {
        this.toUserDID = toUserDID;
    }

    /**
     * Malformed text throws JSONException before any field is set; valid text goes through the
     * JSONObject constructor, including its database write.
     */
    public ConversationMember(String jsonString) throws JSONException { this(new JSONObject(jsonString)); }

    public ConversationMember(JSONObject json) {
        // optString yields "" for a missing key and optInt yields 0, so absent properties become
        // empty strings or zero, not null.
        this.conversationMemberDID = json.optString("conversationMemberDID");
        this.name = json.optString("name");
        this.firstName = json.optString("firstName");
        this.lastName = json.optString("lastName");
        this.domainName = json.optString("domainName");
        this.photoUrl = json.optString("photoUrl");
        this.securityLevel = json.optString("securityLevel");
        this.conversationDID = json.optString("conversationDID");
        this.toMDID = json.optString("toMDID");
        this.toUserDID = json.optString("toUserDID");
        this.status = json.optString("status");
        this.rowID = json.optInt("rowID");
        this.createDT = json.optString("createDT");
        this.modifyDT = json.optString("modifyDT");

        // Each construction saves the member to the default Realm in its own transaction;
        // executeTransaction cannot nest, so this constructor must not run inside an open
        // transaction on that Realm. The finally block closes the instance even when the write
        // throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate stores a managed copy and discards it; this object stays
                    // unmanaged, so later setter calls on it do not reach the database.
                    realm.copyToRealmOrUpdate(ConversationMember.this);
                }
            });
        } finally {
            realm.close();
        }
    }
}
