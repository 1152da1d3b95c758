/*
 * Models one message of a conversation as a Realm object keyed by conversationMessageDID, with
 * static queries that list a conversation's active messages oldest first, plus a bulk delete.
 * Instances come from parse, which hands JSON to RealmTransactions with the caller's Realm; from a
 * JSON constructor that accepts camelCase or PascalCase keys; or from a constructor that builds an
 * outgoing message from the signed-in account. None of the constructors writes to the database, so
 * the caller must copy the object into a Realm to persist it. Attachments are looked up by message
 * DID each time they are read.
 */
package com.syvalix.core.communications;

import com.syvalix.core.account.MyAccount;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmTransactions;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationMessage extends RealmObject {
    @Index
    @PrimaryKey
    String conversationMessageDID;
    String conversationDID;
    String fromMDID;
    String fromUserDID;
    String fromUser;
    String body;
    String Status;
    String status;
    Date messageDT;
    RealmList<ConversationAttachment> attachments;
    Date createDT;
    Date modifyDT;
    boolean read;
    Date readDT;
    int rowID;

    public ConversationMessage() {
    }

    /**
     * Keeps only status exactly "Active"; the comparison is case-sensitive, so "active" is
     * excluded. Sorting on createDT ascending puts the oldest message first.
     */
    public static RealmResults<ConversationMessage> allConversationMessages(Realm realm, String conversationDID) {
        return realm.where(ConversationMessage.class)
                .equalTo("conversationDID", conversationDID)
                .equalTo("status", "Active")
                .sort("createDT", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Same filter and order, loaded in the background by findAllAsync; the results stay empty
     * until loading finishes.
     */
    public static RealmResults<ConversationMessage> allConversationMessagesAsync(Realm realm, String conversationDID) {
        return realm.where(ConversationMessage.class)
                .equalTo("conversationDID", conversationDID)
                .equalTo("status", "Active")
                .sort("createDT", Sort.ASCENDING)
                .findAllAsync();
    }

    public static void delete(Realm realm) {
        // Joins an open transaction because Realm forbids nesting, otherwise opens one; removes
        // every ConversationMessage row in all conversations.
        if (realm.isInTransaction()) {
            realm.delete(ConversationMessage.class);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(ConversationMessage.class);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public static ConversationMessage fetch(String conversationMessageDID, Realm realm) {
        // Primary-key lookup; returns null when no message has this DID.
        return realm.where(ConversationMessage.class)
                .equalTo("conversationMessageDID", conversationMessageDID)
                .findFirst();
    }

    @SuppressWarnings("unused")
    public static ConversationMessage parse(JSONObject json, Realm realm) throws JSONException {
        // Null input becomes a JSONException instead of reaching RealmTransactions.
        if (json != null) {
            return RealmTransactions.createOrUpdateFromJson(ConversationMessage.class, json, realm);
        } else {
            throw new JSONException("A Conversation Message item definition was null");
        }
    }

    public RealmList<ConversationAttachment> getAttachments() {
        // The result comes from a query of ConversationAttachment rows matching this message's DID
        // in the default Realm, not from the attachments field.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<ConversationAttachment> results = realm
                    .where(ConversationAttachment.class)
                    .equalTo("conversationMessageDID", this.getConversationMessageDID())
                    .findAll();
            RealmList<ConversationAttachment> attachments = new RealmList<>();
            // copyFromRealm detaches the rows, so the list stays readable after the finally block
            // closes the Realm; no match yields an empty list, never null.
            attachments.addAll(realm.copyFromRealm(results));
            return attachments;
        } finally {
            realm.close();
        }
    }
    public String getBody() {
        return body;
    }
    public String getConversationDID() {
        return conversationDID;
    }
    public String getConversationMessageDID() {
        return conversationMessageDID;
    }
    public Date getCreateDT() {
        return createDT;
    }
    public String getFromMDID() {
        return fromMDID;
    }
    public String getFromUser() {
        return fromUser;
    }
    public String getFromUserDID() {
        return fromUserDID;
    }
    public Date getMessageDT() {
        return messageDT;
    }
    public Date getModifyDT() {
        return modifyDT;
    }
    public Date getReadDT() {
        return readDT;
    }
    public int getRowID() {
        return rowID;
    }
    public String getStatus() {
        return status;
    }
    public boolean hasAttachments() {
        // Each getAttachments call opens the default Realm and runs the query, so this check
        // performs it twice.
        return this.getAttachments() != null && this.getAttachments().size() > 0;
    }
    public boolean isRead() {
        return read;
    }
    public void setAttachments(RealmList<ConversationAttachment> attachments) {
        this.attachments = attachments;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setConversationDID(String conversationDID) {
        this.conversationDID = conversationDID;
    }
    public void setConversationMessageDID(String conversationMessageDID) {
        this.conversationMessageDID = conversationMessageDID;
    }
    public void setCreateDT(Date createDT) {
        this.createDT = createDT;
    }
    public void setFromMDID(String fromMDID) {
        this.fromMDID = fromMDID;
    }
    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
    public void setFromUserDID(String fromUserDID) {
        this.fromUserDID = fromUserDID;
    }
    public void setMessageDT(Date messageDT) {
        this.messageDT = messageDT;
    }
    public void setModifyDT(Date modifyDT) {
        this.modifyDT = modifyDT;
    }
    public void setRead(boolean read) {
        this.read = read;
    }
    public void setReadDT(Date readDT) {
        this.readDT = readDT;
    }
    public void setRowID(int rowID) {
        this.rowID = rowID;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds an outgoing message: already read with readDT now, status "Active" so
     * allConversationMessages includes it, and create and modify times set to the same instant;
     * messageDT and attachments stay unset.
     */
    public ConversationMessage(String conversationDID, String conversationMessageDID, String body) {
        MyAccount myAccount = MyAccount.getInstance();
        Date now = new Date();

        this.setConversationMessageDID(conversationMessageDID);
        this.setFromUser(myAccount.getName());
        this.setRead(true);
        this.setReadDT(now);
        this.setConversationDID(conversationDID);
        this.setBody(body);
        this.setFromMDID(myAccount.getMDID());
        this.setFromUserDID(myAccount.getUserDID());
        this.setStatus("Active");
        this.setCreateDT(now);
        this.setModifyDT(now);
    }

    public ConversationMessage(String jsonString) throws JSONException { this(new JSONObject(jsonString)); }

    public ConversationMessage(JSONObject json) {
        // Each optString reads the camelCase key and falls back to the PascalCase one, e.g.
        // {"Body":"hi"} gives body "hi"; with neither key present the value is "".
        this.conversationMessageDID = json.optString("conversationMessageDID", json.optString("ConversationMessageDID"));
        this.fromUser = json.optString("fromUser", json.optString("FromUser"));
        // read is false only when the value reads as "0"; optString turns a numeric 0 into "0",
        // while a missing key gives "" and therefore true.
        this.read = !json.optString("read").equalsIgnoreCase("0");
        this.conversationDID = json.optString("conversationDID", json.optString("ConversationDID"));
        this.body = json.optString("body", json.optString("Body"));
        this.fromMDID = json.optString("fromMDID", json.optString("FromMDID"));
        this.fromUserDID = json.optString("fromUserDID", json.optString("FromUserDID"));
        this.status = json.optString("status", json.optString("Status"));
        // optInt falls back the same way and ends at 0 when neither key exists.
        this.rowID = json.optInt("rowID", json.optInt("RowID"));

        // A ParseException sets the date to the current time instead of propagating, and each of
        // the three dates is handled on its own, so one bad value leaves the others intact; only
        // camelCase keys are read here, and messageDT is not read from JSON.
        try {
            this.modifyDT = AppUtils.parseDate(json.optString("modifyDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {
            this.modifyDT = new Date();
        }
        try {
            this.createDT = AppUtils.parseDate(json.optString("createDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {
            this.createDT = new Date();
        }
        try {
            this.readDT = AppUtils.parseDate(json.optString("readDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {
            this.readDT = new Date();
        }
    }
}
