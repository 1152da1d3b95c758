/*
 * Holds one shared, eagerly created instance that caches four message lists (inbox, starred, sent,
 * deleted), the server total for each, the message being viewed, and the list filter settings.
 * parseCommunicationsJSON fills one list and its count from a response object, and
 * resetCincMessages empties every list and sets every count back to -1. Parsing appends rather
 * than replaces, so a list parsed twice without a reset in between holds both batches.
 */
package com.syvalix.core.communications;

import com.syvalix.realm_utils.RealmJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CincMessages {
	
	private static CincMessages mInstance = new CincMessages();
	
	/* MESSAGE DATA */
	
	public List<Message> inboxMessages;
	public List<Message> starredMessages;
	public List<Message> sentMessages;
	public List<Message> deletedMessages;

	/**
	 * -1 means no response has been parsed for that list since the last reset;
	 * parseCommunicationsJSON replaces it with the server's totalMessages.
	 */
	public int inboxCount = -1;
	public int starredCount = -1;
	public int sentCount = -1;
	public int deletedCount = -1;

	public Message currentMessage;

	public MessageType currMessageType;

	public boolean filterUnreadOnly = false;
	public boolean filterStarredOnly = false;
	public String filterMessageType = "";
	public String filterAlertType = "";
	public String filterCommunicationType = "";

	public static String[] messageTags = { "[FIRSTNAME]", "[LASTNAME]",
			"[FULLNAME]", "[CELLPHONE]", "[EMAIL]", "[FAVORITE CITY]",
			"[ADDRESS]", "[SECONDARY CONTACT]", "[WEBSITE]", "[TIMEOFDAY]",
			"[AGENT FIRSTNAME]", "[AGENT LASTNAME]", "[AGENT CELLPHONE]",
			"[AGENT EMAIL]", "[AGENT LICENSENUMBER]", "[LISTINGAGENT FIRSTNAME]",
			"[LISTINGAGENT LASTNAME]", "[LISTINGAGENT CELLPHONE]",
			"[LISTINGAGENT EMAIL]", "[PARTNER FIRSTNAME]",
			"[PARTNER LASTNAME]", "[PARTNER CELLPHONE]", "[PARTNER EMAIL]",
			"[PARTNER COMPANY]", "[PARTNER WEBSITE]", "[PARTNER LICENSE]",
			"[DAYOFWEEK]", "[MARKETREPORTLINK]" };

	/**
	 * Enums
	 */
	public enum MessageType {
		Inbox, Starred, Sent, Deleted
	}
	
	public static CincMessages getInstance() {
		return mInstance;
	}

	/**
	 * resetCincMessages builds the four lists that parsing appends to, and it also replaces the
	 * currentMessage created just above with a fresh one.
	 */
	private CincMessages() {
		currentMessage = new Message();
		currMessageType = MessageType.Inbox;

		resetCincMessages();
	}
	
	/**
	 * Sets the count for the chosen list first, then converts each element of "messages" into a
	 * Message and appends it to that list.
	 */
	public void parseCommunicationsJSON(MessageType messageType, JSONObject jsonObject) {
		try {

			// getInt throws when totalMessages is missing, so the catch is reached before any
			// count or list changes.
			int messageCount = jsonObject.getInt("totalMessages");

			switch (messageType) {
			case Inbox:
				inboxCount = messageCount;
				break;
			case Starred:
				starredCount = messageCount;
				break;
			case Sent:
				sentCount = messageCount;
				break;
			case Deleted:
				deletedCount = messageCount;
				break;
			}

			JSONArray messageArray = jsonObject.getJSONArray("messages");

			for (int i = 0; i < messageArray.length(); i++) {
			
				JSONObject obj = messageArray.getJSONObject(i);
				
				Message msg = RealmJsonParser.fromJson(obj, Message.class);
				
				switch (messageType) {
					case Inbox:
						// Only inbox messages are scrubbed before they are stored; the other three
						// lists keep messages as parsed.
						msg.scrubRawMessage();
						inboxMessages.add(msg);
						break;
					case Starred:
						starredMessages.add(msg);
						break;
					case Sent:
						sentMessages.add(msg);
						break;
					case Deleted:
						deletedMessages.add(msg);
						break;
				}
				
			}

		} catch (Exception e) {
			// Any failure ends the loop early: if element 3 cannot be parsed, elements 0 to 2 stay
			// appended and the count stays updated.
			e.printStackTrace();
		}
	}
	
	public void resetCincMessages() {
		inboxMessages = new ArrayList<>();
		starredMessages = new ArrayList<>();
		sentMessages = new ArrayList<>();
		deletedMessages = new ArrayList<>();
		currentMessage = new Message();

		inboxCount = -1;
		starredCount = -1;
		deletedCount = -1;
		sentCount = -1;
	}

}
