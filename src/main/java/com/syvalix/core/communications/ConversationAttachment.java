/*
 * Realm-stored attachment of a conversation message, holding an attachment type and value along
 * with server fields such as ids, row number, status and timestamps. The two-argument constructor
 * builds an outgoing attachment, and toJsonObject sends only its type and value under the keys
 * AttachmentType and Value. Other code reads and writes the fields through getters and setters
 * that call the proxy interface's realmGet$ and realmSet$ methods.
 */
package com.syvalix.core.communications;

import io.realm.RealmObject;
import io.realm.com_syvalix_core_communications_ConversationAttachmentRealmProxyInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationAttachment extends RealmObject
		implements com_syvalix_core_communications_ConversationAttachmentRealmProxyInterface {
	
	private String cmadid;
	private String conversationMessageDID;
	private String type;
	private String value;
	/**
	 * Both timestamps are kept as raw strings, not parsed into Date values.
	 */
	private String createDT;
	private int rowID;
	private String status;
	private String modifyDT;
	
	public ConversationAttachment() {}

	/**
	 * Sets only type and value; the other string fields stay null and rowID stays 0.
	 */
	public ConversationAttachment(String type, String value) {
		this.realmSet$type(type);
		this.realmSet$value(value);
	}
	
	/**
	 * The two keys are the only output. org.json's put with a null value removes the key, so an
	 * attachment with a null type produces an object that has only "Value".
	 */
	public JSONObject toJsonObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("AttachmentType", realmGet$type());
			obj.put("Value", realmGet$value());
		} catch (JSONException e) {
			// A failed put is printed and skipped, and the object built so far is still returned.
			e.printStackTrace();
		}
		
		return obj;
	}



	public String getCmadid() {
		return realmGet$cmadid();
	}

	public void setCmadid(String cmadid) {
		realmSet$cmadid(cmadid);
	}

	public String getConversationMessageDID() {
		return realmGet$conversationMessageDID();
	}

	public void setConversationMessageDID(String conversationMessageDID) {
		realmSet$conversationMessageDID(conversationMessageDID);
	}

	public String getType() {
		return realmGet$type();
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	public String getValue() {
		return realmGet$value();
	}

	public void setValue(String value) {
		realmSet$value(value);
	}

	public String getCreateDT() {
		return realmGet$createDT();
	}

	public void setCreateDT(String createDT) {
		realmSet$createDT(createDT);
	}

	public int getRowID() {
		return realmGet$rowID();
	}

	public void setRowID(int rowID) {
		realmSet$rowID(rowID);
	}

	public String getStatus() {
		return realmGet$status();
	}

	public void setStatus(String status) {
		realmSet$status(status);
	}

	public String getModifyDT() {
		return realmGet$modifyDT();
	}

	public void setModifyDT(String modifyDT) {
		realmSet$modifyDT(modifyDT);
	}


	/**
	 * Plain field accessors required by the proxy interface; every public getter and setter above
	 * calls one of these.
	 */
	@Override
	public String realmGet$cmadid() {
		return cmadid;
	}

	@Override
	public void realmSet$cmadid(String cmadid) {
		this.cmadid = cmadid;
	}

	@Override
	public String realmGet$conversationMessageDID() {
		return conversationMessageDID;
	}

	@Override
	public void realmSet$conversationMessageDID(String conversationMessageDID) {
		this.conversationMessageDID = conversationMessageDID;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}

	@Override
	public String realmGet$value() {
		return value;
	}

	@Override
	public void realmSet$value(String value) {
		this.value = value;
	}

	@Override
	public String realmGet$createDT() {
		return createDT;
	}

	@Override
	public void realmSet$createDT(String createDT) {
		this.createDT = createDT;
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
	public String realmGet$status() {
		return status;
	}

	@Override
	public void realmSet$status(String status) {
		this.status = status;
	}

	@Override
	public String realmGet$modifyDT() {
		return modifyDT;
	}

	@Override
	public void realmSet$modifyDT(String modifyDT) {
		this.modifyDT = modifyDT;
	}
}
