/*
 * Realm-stored conversation keyed by conversationDID, with a JSON constructor that reads every
 * field and then saves itself to the default Realm through copyToRealmOrUpdate. Static helpers
 * look up one conversation by id, create or update one through RealmTransactions, list active
 * conversations that have a last message (unread first, then newest), and delete every stored
 * conversation. The getters and setters go through the realmGet$ and realmSet$ methods of the
 * proxy interface. getMembers does not read the members list; it queries ConversationMember rows
 * by this conversation's id.
 */
package com.syvalix.core.communications;

import com.syvalix.core.account.MyAccount;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmTransactions;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_core_communications_ConversationRealmProxyInterface;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conversation extends RealmObject
		implements com_syvalix_core_communications_ConversationRealmProxyInterface {
	
	/**
	 * As primary key, a second conversation saved with the same conversationDID replaces the
	 * stored row instead of adding another one.
	 */
	@PrimaryKey
	@Index
	String conversationDID;
	Date createDT;
	String createdByMDID;
	String createdByName;
	String title;
	Date modifyDT;
	int rowID;
	String lastMessage;
	Date lastMessageDT;
	String pdid;
	String conversationType;
	RealmList<ConversationMember> members;
	String status;
	boolean read;

	public Conversation() {}
	
	/**
	 * A string that is not valid JSON throws JSONException before any field is set or saved.
	 */
	public Conversation(String json) throws JSONException {
		this(new JSONObject(json));
	}

	/**
	 * Each of the three dates is parsed with the same UTC-style pattern, and a value that fails to
	 * parse falls back to the current time. Building one of these therefore always writes a row to
	 * the database.
	 */
	public Conversation(JSONObject deserializer) {
		try {
			this.realmSet$modifyDT(AppUtils.parseDate(deserializer.optString("modifyDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
		} catch (ParseException e) {
			this.realmSet$modifyDT(new Date());
		}
		this.realmSet$conversationDID(deserializer.optString("conversationDID"));
		this.realmSet$status(deserializer.optString("status"));
		try {
			this.realmSet$createDT(AppUtils.parseDate(deserializer.optString("createDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
		} catch (ParseException e) {
			this.realmSet$createDT(new Date());
		}
		this.realmSet$createdByName(deserializer.optString("createdByName"));
		this.realmSet$createdByMDID(deserializer.optString("createdByMDID"));
		this.realmSet$rowID(deserializer.optInt("rowID"));
		try {
			this.realmSet$lastMessageDT(AppUtils.parseDate(deserializer.optString("lastMessageDT"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
		} catch (ParseException e) {
			this.realmSet$lastMessageDT(new Date());
		}
		this.realmSet$lastMessage(deserializer.optString("lastMessage"));
		this.realmSet$pdid(deserializer.optString("pdid"));
		this.realmSet$conversationType(deserializer.optString("conversationType"));
		this.realmSet$read(deserializer.optBoolean("read"));
		// The members list is rebuilt from scratch, so a missing or null "members" array gives an
		// empty list rather than null.
		this.realmSet$members(new RealmList<ConversationMember>());
		JSONArray m = deserializer.optJSONArray("members");
		if (m != null) {
			for (int i = 0; i < m.length(); i++) {
				ConversationMember member = new ConversationMember(m.optJSONObject(i));
				this.realmGet$members().add(member);
			}
		}
		
		// The instance opened here is closed in the finally block, so it is released even when the
		// transaction throws.
		Realm defaultRealm = Realm.getDefaultInstance();
		try {
			defaultRealm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.copyToRealmOrUpdate(Conversation.this);
				}
			});
		} finally {
			defaultRealm.close();
		}
	}
	
	/**
	 * Returns null when no stored conversation has that id, because findFirst returns null on no
	 * match.
	 */
	public static Conversation fetch(String dID, Realm realm) {
		return realm.where(Conversation.class).equalTo("conversationDID", dID).findFirst();
	}
	
	/**
	 * Rejects a null object with an explicit message before it reaches RealmTransactions.
	 */
	public static Conversation parse(JSONObject object, Realm realm) throws JSONException {
		if (object == null) {
			throw new JSONException("A Conversation item definition was null");
		}

		return RealmTransactions.createOrUpdateFromJson(Conversation.class, object, realm);
	}

	/**
	 * Returns the first row of the sorted query: the newest unread conversation, or the newest
	 * read one when all are read, and null when nothing matches.
	 */
	public static Conversation firstConversation(Realm realm) {
		RealmResults<Conversation> conversations = allConversations(realm);
		if (!conversations.isEmpty()) {
			return conversations.first();
		}
		else {
			return null;
		}
	}
	/**
	 * Sorting read ascending puts false before true, so unread rows come first, and within each
	 * group lastMessageDT descending puts the newest first. Status matches case-insensitively, so
	 * "ACTIVE" is included; rows with an empty lastMessage are left out.
	 */
	public static RealmResults<Conversation> allConversations(Realm realm) {
		String[] fields = {"read", "lastMessageDT"};
		Sort[] sorts = {Sort.ASCENDING, Sort.DESCENDING};

		return realm.where(Conversation.class)
				.equalTo("status", "Active", Case.INSENSITIVE)
				.isNotEmpty("lastMessage")
				.sort(fields, sorts)
				.findAll();
	}

	/**
	 * Same filter and sort as allConversations, but findAllAsync returns at once and the results
	 * fill in later on the Realm's looper thread.
	 */
	public static RealmResults<Conversation> allConversationsAsync(Realm realm) {
		String[] fields = {"read", "lastMessageDT"};
		Sort[] sorts = {Sort.ASCENDING, Sort.DESCENDING};

		return realm.where(Conversation.class)
				.equalTo("status", "Active", Case.INSENSITIVE)
				.isNotEmpty("lastMessage")
				.sort(fields, sorts)
				.findAllAsync();
	}

	/**
	 * Deletes every Conversation row. When the caller already has a transaction open, it deletes
	 * inside that transaction, because Realm does not allow a nested executeTransaction.
	 */
	public static void delete(Realm realm) {
		if (realm.isInTransaction()) {
			realm.delete(Conversation.class);
		}
		else {
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.delete(Conversation.class);
				}
			});
		}
	}



	public String getConversationDID() {
		return realmGet$conversationDID();
	}

	public void setConversationDID(String conversationDID) {
		realmSet$conversationDID(conversationDID);
	}

	public Date getCreateDT() {
		return realmGet$createDT();
	}

	public void setCreateDT(Date createDT) {
		realmSet$createDT(createDT);
	}

	public String getCreatedByMDID() {
		return realmGet$createdByMDID();
	}

	public void setCreatedByMDID(String createdByMDID) {
		realmSet$createdByMDID(createdByMDID);
	}

	public String getCreatedByName() {
		return realmGet$createdByName();
	}

	public void setCreatedByName(String createdByName) {
		realmSet$createdByName(createdByName);
	}

	public String getTitle() {
		return realmGet$title();
	}

	public void setTitle(String title) {
		realmSet$title(title);
	}

	public Date getModifyDT() {
		return realmGet$modifyDT();
	}

	public void setModifyDT(Date modifyDT) {
		realmSet$modifyDT(modifyDT);
	}

	public int getRowID() {
		return realmGet$rowID();
	}

	public void setRowID(int rowID) {
		realmSet$rowID(rowID);
	}

	public String getLastMessage() {
		return realmGet$lastMessage();
	}

	public void setLastMessage(String lastMessage) {
		realmSet$lastMessage(lastMessage);
	}

	public Date getLastMessageDT() {
		return realmGet$lastMessageDT();
	}

	public void setLastMessageDT(Date lastMessageDT) {
		realmSet$lastMessageDT(lastMessageDT);
	}

	public String getPdid() {
		return realmGet$pdid();
	}

	public void setPdid(String pdid) {
		realmSet$pdid(pdid);
	}

	public String getConversationType() {
		return realmGet$conversationType();
	}

	public void setConversationType(String conversationType) {
		realmSet$conversationType(conversationType);
	}

	public void setMembers(RealmList<ConversationMember> members) {
		realmSet$members(members);
	}

	/**
	 * Queries ConversationMember by conversationDID rather than reading the members list. It
	 * leaves out members with status Deleted and the entry whose toMDID is the current MyAccount
	 * MDID. The results come from the default Realm, which the caller's own open instance keeps live.
	 */
	public RealmResults<ConversationMember> getMembers() {
		Realm realm = Realm.getDefaultInstance();
		RealmResults<ConversationMember> membersList = realm.where(ConversationMember.class)
				.equalTo("conversationDID", this.realmGet$conversationDID())
				.notEqualTo("status", "Deleted")
				.notEqualTo("toMDID", MyAccount.getInstance().getMDID())
				.findAll();
		realm.close();
		return membersList;
	}

	public String getStatus() {
		return realmGet$status();
	}

	public void setStatus(String status) {
		realmSet$status(status);
	}

	public boolean isRead() {
		return realmGet$read();
	}

	public void setRead(boolean read) {
		realmSet$read(read);
	}

	/**
	 * Marks a conversation whose id contains that marker text; a null id would throw here.
	 */
	public boolean isTemporary() {
		return this.realmGet$conversationDID().contains("addConversationMessage");
	}


	/**
	 * Plain field accessors for the proxy interface; the getters and setters above all route
	 * through these.
	 */
	@Override
	public String realmGet$conversationDID() {
		return conversationDID;
	}

	@Override
	public void realmSet$conversationDID(String conversationDID) {
		this.conversationDID = conversationDID;
	}

	@Override
	public Date realmGet$createDT() {
		return createDT;
	}

	@Override
	public void realmSet$createDT(Date createDT) {
		this.createDT = createDT;
	}

	@Override
	public String realmGet$createdByMDID() {
		return createdByMDID;
	}

	@Override
	public void realmSet$createdByMDID(String createdByMDID) {
		this.createdByMDID = createdByMDID;
	}

	@Override
	public String realmGet$createdByName() {
		return createdByName;
	}

	@Override
	public void realmSet$createdByName(String createdByName) {
		this.createdByName = createdByName;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public Date realmGet$modifyDT() {
		return modifyDT;
	}

	@Override
	public void realmSet$modifyDT(Date modifyDT) {
		this.modifyDT = modifyDT;
	}

	@Override
	public int realmGet$rowID() {
		return rowID;
	}

	@Override
	public void realmSet$rowID(int rowID) {
		this.rowID = rowID;
	}

	@Override
	public String realmGet$lastMessage() {
		return lastMessage;
	}

	@Override
	public void realmSet$lastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	@Override
	public Date realmGet$lastMessageDT() {
		return lastMessageDT;
	}

	@Override
	public void realmSet$lastMessageDT(Date lastMessageDT) {
		this.lastMessageDT = lastMessageDT;
	}

	@Override
	public String realmGet$pdid() {
		return pdid;
	}

	@Override
	public void realmSet$pdid(String pdid) {
		this.pdid = pdid;
	}

	@Override
	public String realmGet$conversationType() {
		return conversationType;
	}

	@Override
	public void realmSet$conversationType(String conversationType) {
		this.conversationType = conversationType;
	}

	/**
	 * Raw RealmList types match the proxy interface signature; setMembers and the JSON constructor
	 * put ConversationMember items in it.
	 */
	@Override
	public RealmList realmGet$members() {
		return members;
	}

	@Override
	public void realmSet$members(RealmList members) {
		this.members = members;
	}

	@Override
	public String realmGet$status() {
		return status;
	}

	@Override
	public void realmSet$status(String status) {
		this.status = status;
	}

	@Override
	public boolean realmGet$read() {
		return read;
	}

	@Override
	public void realmSet$read(boolean read) {
		this.read = read;
	}
}
