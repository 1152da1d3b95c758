/*
 * Holds one message's data in public mutable fields with placeholder defaults, so a fresh instance
 * shows "(no subject)" and "(no message)" until filled. The PostInitListener hook postInit is
 * empty here, as is postUpdate.
 */
package com.syvalix.core.communications;

import com.syvalix.nucleus.utils.PostInitListener;

import java.io.Serializable;

import org.json.JSONObject;

public class Message implements Serializable, PostInitListener {
    public String messageID = "";
    public String stepDID = "";
    public String toMDID = "";
    public String toName = "";
    public String fromName = "";
    public String fromMDID = "";
    public String subject = "(no subject)";
    public String message = "(no message)";
    public String rawMessage = "(no message)";
    public String sentTime = "";
    public String messageType = "";
    public boolean deleted = false;
    public boolean unread = false;
    public String readTime = "";
    public String readOnSite = "";
    public String alertType = "";
    public boolean isImportant = false;
    public boolean starred = false;
    public boolean hasAttachment = false;
    public String timeAgo = "";
    public boolean selected = false;

    public Message() {
    }

    public void scrubRawMessage() {
        // Removes one leading "\r\n\r\n" only when text follows it: the 6-character "\r\n\r\nHi"
        // becomes "Hi", but a value of exactly those 4 characters is kept.
        if (rawMessage.length() > 4) {
            if (rawMessage.substring(0, 4).equals("\r\n\r\n")) {
                rawMessage = rawMessage.substring(4);
            }
        }
    }

    @Override
    public void postInit(JSONObject json) {
    }

    public void postUpdate(JSONObject json) {
    }
}
