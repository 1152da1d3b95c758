// Part of the API stand-in server: the Inbox area's endpoints. The inbox (email and text) messages
// come from the seed's "messages", the messenger's conversations (with their members and messages)
// from "conversations".
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Registers the inbox, property and lead search, video text and messenger routes on the ApiServer,
 * and each handler reads and changes the JSON arrays in s.store in place, so a change made by one
 * call is seen by the next. Every route answers only for a signed-in agent, resolved by
 * AccountEndpoints.signedIn either directly or inside visibleMessage (where the agent must be the
 * sender or the recipient) and memberConversation (where the agent must be a member whose status
 * is not "Deleted"). The list helper adds an empty array for a missing key and returns the same
 * stored objects, not copies, which is why edits to its results persist. A new messenger message
 * goes through addMessage into the conversation's "messages" and then through notifyMembers, which
 * publishes a "conversationHub" notice to the gkdid stream of each other active member found among
 * the seed's agents, leads and routingAgents.
 */
final class InboxEndpoints {
    private InboxEndpoints() {
    }

    static void register(ApiServer s) {
        // Inbox (email / text) messages
        s.route("GET", "/api/v2/dashboard/inbox/messages", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            String mdid = str(agent, "mdid");
            boolean deleted = "1".equals(r.param("deleted"));
            boolean sent = "from".equals(r.param("direction"));
            String type = orEmpty(r.param("messagetype"));
            String alert = orEmpty(r.param("alerttype"));
            String comm = orEmpty(r.param("notificationType"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : list(s, "messages")) {
                if (m.get("deleted").getAsBoolean() != deleted) continue;
                if (!mdid.equals(str(m, sent ? "fromMDID" : "toMDID"))) continue;
                if (!type.isEmpty() && !type.equalsIgnoreCase(str(m, "messageType"))) continue;
                if ("true".equals(r.param("onlyunread")) && !m.get("unread").getAsBoolean()) continue;
                if ("true".equals(r.param("starred")) && !m.get("starred").getAsBoolean()) continue;
                if (!alert.isEmpty() && !alert.equalsIgnoreCase(str(m, "alertType"))) continue;
                if (comm.equals("messages") != "message".equals(str(m, "alertType")) && !comm.isEmpty()) continue;
                found.add(m);
            }
            found.sort((a, b) -> str(b, "sentTime").compareTo(str(a, "sentTime")));
            int page = Math.max(1, intParam(r, "page", 1)), size = Math.max(1, intParam(r, "pagesize", 25));
            JsonArray messages = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) messages.add(found.get(i));
            JsonObject res = new JsonObject();
            res.addProperty("totalMessages", found.size());
            res.add("messages", messages);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/inbox/message/preview", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String body = orEmpty(r.param("body"));
            if (!"email".equalsIgnoreCase(r.param("messagetype"))) body = escape(body);
            String footer = "true".equals(r.param("unbranded")) ? "" : "<p><small>Demo Realty</small></p>";
            JsonObject res = new JsonObject();
            res.addProperty("previewHtml", "<html><body><h3>" + escape(orEmpty(r.param("subject"))) + "</h3><div>" + body + "</div>" + footer + "</body></html>");
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/inbox/message", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            String recipients = orEmpty(r.param("recipients")).trim();
            String body = orEmpty(r.param("body"));
            JsonObject res = new JsonObject();
            if (recipients.isEmpty() || body.trim().isEmpty()) {
                res.addProperty("error", recipients.isEmpty() ? "No recipients." : "The message is empty.");
                return ApiServer.Response.ok(res);
            }
            String type = r.param("messagetype") != null ? r.param("messagetype") : orEmpty(r.param("messageType"));
            String subject = r.param("Subject") != null ? r.param("Subject") : orEmpty(r.param("subject"));
            JsonArray ids = new JsonArray();
            for (String to : recipients.split(",")) {
                if (to.trim().isEmpty()) continue;
                JsonObject m = new JsonObject();
                m.addProperty("messageID", "M" + UUID.randomUUID().toString().substring(0, 8));
                m.addProperty("stepDID", "");
                m.addProperty("toMDID", to.trim());
                m.addProperty("toName", nameOf(s, to.trim()));
                m.addProperty("fromName", str(agent, "firstName") + " " + str(agent, "lastName"));
                m.addProperty("fromMDID", str(agent, "mdid"));
                m.addProperty("subject", subject);
                m.addProperty("message", body);
                m.addProperty("rawMessage", body);
                m.addProperty("sentTime", now());
                m.addProperty("messageType", "plaintext".equalsIgnoreCase(type) ? "email" : type);
                m.addProperty("deleted", false);
                m.addProperty("unread", false);
                m.addProperty("readTime", "1900-01-01T00:00:00");
                m.addProperty("readOnSite", "");
                m.addProperty("alertType", "message");
                m.addProperty("isImportant", false);
                m.addProperty("starred", false);
                m.addProperty("hasAttachment", r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("attachedVideo")
                        || !orEmpty(r.param("attachedprops")).isEmpty());
                m.addProperty("timeAgo", "just now");
                m.addProperty("templateID", orEmpty(r.param("templateid")));
                m.addProperty("attachedProps", orEmpty(r.param("attachedprops")));
                if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("attachedVideo")) m.add("attachedVideo", r.json.getAsJsonObject().get("attachedVideo"));
                s.store.getAsJsonArray("messages").add(m);
                ids.add(str(m, "messageID"));
            }
            res.addProperty("status", "success");
            res.add("messageIDs", ids);
            return ApiServer.Response.ok(res);
        });
        // Properties to attach to a message: every word of propText in the MLS number or the address.
        s.route("POST", "/api/dashboard/propertysearch/fts", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String text = orEmpty(r.param("propText")).trim().toLowerCase(Locale.US);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : list(s, "properties")) {
                String haystack = (str(p, "mlsNumber") + " " + str(p, "fullAddress")).toLowerCase(Locale.US);
                boolean all = !text.isEmpty();
                for (String word : text.split("[\\s,]+")) all &= haystack.contains(word);
                if (all) found.add(p);
            }
            found.sort((a, b) -> Double.compare(b.get("price").getAsDouble(), a.get("price").getAsDouble()));
            JsonArray results = new JsonArray();
            for (JsonObject p : found) results.add(p);
            JsonObject res = new JsonObject();
            res.add("results", results);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/dashboard/inbox/message/{id}", r -> {
            JsonObject m = visibleMessage(s, r);
            return m == null ? ApiServer.Response.error(404, "No such message") : ApiServer.Response.ok(m);
        });
        s.route("DELETE", "/api/dashboard/inbox/message/{id}", r -> {
            JsonObject m = visibleMessage(s, r);
            if (m == null) return ApiServer.Response.error(404, "No such message");
            m.addProperty("deleted", true);
            return ApiServer.Response.ok(status("success"));
        });
        s.route("POST", "/api/dashboard/inbox/message/{id}/read", r -> {
            JsonObject m = visibleMessage(s, r);
            if (m == null) return ApiServer.Response.error(404, "No such message");
            if (m.get("unread").getAsBoolean()) m.addProperty("readTime", now());
            m.addProperty("unread", false);
            return ApiServer.Response.ok(status("success"));
        });
        s.route("GET", "/api/dashboard/leads/housesleads/fts", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String text = orEmpty(r.param("text")).replace("\"", "").trim().toLowerCase(Locale.US);
            JsonArray leads = new JsonArray();
            for (JsonObject lead : list(s, "leads")) {
                String all = (str(lead, "firstName") + " " + str(lead, "lastName") + " " + str(lead, "email")).toLowerCase(Locale.US);
                if (text.isEmpty() || !all.contains(text)) continue;
                JsonObject found = lead.deepCopy();
                found.addProperty("role", "Lead");
                if (!found.has("photoLocation")) found.addProperty("photoLocation", "");
                leads.add(found);
            }
            JsonObject res = new JsonObject();
            res.add("leads", leads);
            return ApiServer.Response.ok(res);
        });

        // Video texts: the agent's package (seed "videoPackages" by mdid), this month's count of sent
        // video messages of a type, and the multipart upload that stores the file's bytes.
        s.route("GET", "/api/dashboard/inbox/videopackage", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            for (JsonObject p : list(s, "videoPackages")) if (str(p, "mdid").equals(str(agent, "mdid"))) return ApiServer.Response.ok(p);
            return ApiServer.Response.error(404, "No video package");
        });
        s.route("GET", "/api/dashboard/inbox/videocount", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            String type = r.param("messageType") == null ? "text" : r.param("messageType");
            int count = 0;
            for (JsonObject m : list(s, "messages")) {
                if (m.has("attachedVideo") && str(m, "fromMDID").equals(str(agent, "mdid")) && type.equalsIgnoreCase(str(m, "messageType"))
                        && str(m, "sentTime").startsWith(now().substring(0, 7))) count++;
            }
            return ApiServer.Response.ok(count);
        });
        s.route("POST", "/api/upload/newupload", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray stored = new JsonArray();
            for (ApiServer.Part part : r.parts) {
                if (part.fileName() == null) continue;
                String filename = part.fileName();
                byte[] bytes = part.content();
                String did = "F" + UUID.randomUUID().toString().substring(0, 8);
                JsonObject f = new JsonObject();
                f.addProperty("fileDID", did);
                f.addProperty("filename", filename);
                f.addProperty("origFileName", filename);
                f.addProperty("fileExt", filename.contains(".") ? filename.substring(filename.lastIndexOf('.') + 1) : "");
                f.addProperty("fileSize", bytes.length);
                f.addProperty("fileCategory", "video");
                f.addProperty("mdid", str(agent, "mdid"));
                f.addProperty("status", "Active");
                f.addProperty("createDT", now());
                f.addProperty("fullURL", "/files/" + did + "/" + filename);
                JsonObject kept = f.deepCopy();
                kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(bytes));
                list(s, "uploads"); // creates the key on first use
                s.store.getAsJsonArray("uploads").add(kept);
                stored.add(f);
            }
            if (stored.size() == 0) return ApiServer.Response.error(400, "No file in the upload");
            return ApiServer.Response.ok(stored);
        });

        // Messenger conversations
        s.route("GET", "/api/conversation/get", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray convs = new JsonArray();
            for (JsonObject c : list(s, "conversations")) {
                if (activeMember(c, str(agent, "mdid")) != null) convs.add(shown(c));
            }
            JsonObject res = new JsonObject();
            res.add("conversations", convs);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/conversation/withmembers", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            Set<String> wanted = new HashSet<>();
            for (String m : orEmpty(r.param("membersMdids")).split(",")) if (!m.trim().isEmpty()) wanted.add(m.trim());
            wanted.add(str(agent, "mdid"));
            JsonArray dids = new JsonArray();
            for (JsonObject c : list(s, "conversations")) {
                Set<String> members = new HashSet<>();
                for (JsonElement m : c.getAsJsonArray("members")) {
                    if (!"Deleted".equalsIgnoreCase(str(m.getAsJsonObject(), "status"))) members.add(str(m.getAsJsonObject(), "toMDID"));
                }
                if (members.equals(wanted)) dids.add(str(c, "conversationDID"));
            }
            if (dids.size() == 0) return ApiServer.Response.error(404, "No conversation with these members");
            JsonObject res = new JsonObject();
            res.add("conversations", dids);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/conversation/add", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray mdids = r.json != null && r.json.getAsJsonObject().has("MDIDs") ? r.json.getAsJsonObject().getAsJsonArray("MDIDs") : new JsonArray();
            if (mdids.size() == 0) return ApiServer.Response.error(400, "{\"message\":\"A conversation needs members.\"}");
            String did = "C" + UUID.randomUUID().toString().substring(0, 8);
            JsonObject c = new JsonObject();
            c.addProperty("conversationDID", did);
            c.addProperty("createDT", now());
            c.addProperty("createdByMDID", str(agent, "mdid"));
            c.addProperty("createdByName", str(agent, "firstName") + " " + str(agent, "lastName"));
            c.addProperty("title", "");
            c.addProperty("modifyDT", now());
            c.addProperty("rowID", list(s, "conversations").size() + 1);
            c.addProperty("lastMessage", "");
            c.addProperty("lastMessageDT", now());
            c.addProperty("pdid", orEmpty(r.param("PDID")));
            c.addProperty("conversationType", "");
            c.addProperty("status", "Active");
            c.addProperty("read", true);
            c.add("members", new JsonArray());
            c.add("messages", new JsonArray());
            addMember(s, c, str(agent, "mdid"));
            for (JsonElement m : mdids) addMember(s, c, m.getAsString());
            s.store.getAsJsonArray("conversations").add(c);
            JsonObject res = new JsonObject();
            String text = orEmpty(r.param("message"));
            res.add("message", text.isEmpty() ? null : addMessage(c, agent, text, new JsonArray()));
            res.add("conversation", shown(c));
            res.add("conversationMembers", c.getAsJsonArray("members"));
            return ApiServer.Response.ok(res);
        });
        s.route("PUT", "/api/conversation/{did}", r -> {
            JsonObject c = memberConversation(s, r, r.param("did"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            c.addProperty("title", orEmpty(r.param("Title")));
            c.addProperty("modifyDT", now());
            return ApiServer.Response.ok(shown(c));
        });
        s.route("GET", "/api/conversationmessage/get", r -> {
            JsonObject c = memberConversation(s, r, r.param("conversationDID"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            JsonObject res = new JsonObject();
            res.add("messages", c.getAsJsonArray("messages"));
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/conversationmessage/add", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            JsonObject c = memberConversation(s, r, r.param("conversationDID"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            JsonArray attachments = r.json.getAsJsonObject().has("Attachments") ? r.json.getAsJsonObject().getAsJsonArray("Attachments") : new JsonArray();
            if (orEmpty(r.param("message")).trim().isEmpty() && attachments.size() == 0) return ApiServer.Response.error(400, "The message is empty.");
            JsonObject message = addMessage(c, agent, orEmpty(r.param("message")), attachments);
            notifyMembers(s, c, message);
            return ApiServer.Response.ok(message);
        });
        s.route("PUT", "/api/conversationmessage/mark", r -> {
            JsonObject c = memberConversation(s, r, r.param("ConversationDID"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            Set<String> dids = new HashSet<>();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("MessageDIDs")) dids.add(e.getAsString());
            for (JsonElement e : c.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (dids.contains(str(m, "conversationMessageDID")) && !m.get("read").getAsBoolean()) {
                    m.addProperty("read", true);
                    m.addProperty("readDT", now());
                }
            }
            c.addProperty("read", true);
            return ApiServer.Response.ok(status("success"));
        });
        s.route("GET", "/api/conversationmember/getall", r -> {
            JsonObject c = memberConversation(s, r, r.param("conversationdid"));
            return c == null ? ApiServer.Response.error(404, "No such conversation") : ApiServer.Response.ok(c.getAsJsonArray("members"));
        });
        s.route("POST", "/api/conversationmember/add", r -> {
            JsonObject c = memberConversation(s, r, r.param("ConversationDID"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            JsonArray added = new JsonArray();
            for (JsonElement m : r.json.getAsJsonObject().getAsJsonArray("MDIDs")) added.add(addMember(s, c, m.getAsString()));
            JsonObject res = new JsonObject();
            res.add("conversationMembers", added);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/conversationmember/remove", r -> {
            JsonObject c = memberConversation(s, r, r.param("ConversationDID"));
            if (c == null) return ApiServer.Response.error(404, "No such conversation");
            Set<String> ids = new HashSet<>();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("MDIDs")) ids.add(e.getAsString());
            for (JsonElement e : c.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                if (ids.contains(str(m, "toMDID")) || ids.contains(str(m, "toUserDID"))) m.addProperty("status", "Deleted");
            }
            return ApiServer.Response.ok(status("success"));
        });
    }

    /** Pushes the new message, the conversation and its members to the other active member agents' hub streams. */
    private static void notifyMembers(ApiServer s, JsonObject c, JsonObject message) {
        JsonObject update = new JsonObject();
        update.add("message", message);
        update.add("conversation", shown(c));
        update.add("conversationMembers", c.getAsJsonArray("members"));
        JsonObject arg = new JsonObject();
        arg.addProperty("conversationDID", str(c, "conversationDID"));
        arg.add("conversation", update);
        JsonObject push = ApiServer.notify("conversationHub", arg);
        for (JsonElement e : c.getAsJsonArray("members")) {
            JsonObject member = person(s, str(e.getAsJsonObject(), "toMDID"));
            boolean other = !str(e.getAsJsonObject(), "toMDID").equals(str(message, "fromMDID"));
            if (member != null && member.has("gkdid") && other && activeMember(c, str(member, "mdid")) != null) s.publish(str(member, "gkdid"), push);
        }
    }

    /** A conversation without its stored "messages", as the list and add calls return it. */
    private static JsonObject shown(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("messages");
        return copy;
    }

    private static JsonObject activeMember(JsonObject c, String mdid) {
        for (JsonElement e : c.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (mdid.equals(str(m, "toMDID")) && !"Deleted".equalsIgnoreCase(str(m, "status"))) return m;
        }
        return null;
    }

    /** The conversation with this DID if the signed-in agent is one of its active members, else null. */
    private static JsonObject memberConversation(ApiServer s, ApiServer.Request r, String did) {
        JsonObject agent = AccountEndpoints.signedIn(s, r);
        if (agent == null || did == null) return null;
        for (JsonObject c : list(s, "conversations")) {
            if (did.equals(str(c, "conversationDID"))) return activeMember(c, str(agent, "mdid")) == null ? null : c;
        }
        return null;
    }

    private static JsonObject addMember(ApiServer s, JsonObject c, String mdid) {
        for (JsonElement e : c.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (mdid.equals(str(m, "toMDID"))) {
                m.addProperty("status", "Active");
                return m;
            }
        }
        JsonObject person = person(s, mdid);
        JsonObject m = new JsonObject();
        m.addProperty("conversationMemberDID", "CM" + UUID.randomUUID().toString().substring(0, 8));
        m.addProperty("conversationDID", str(c, "conversationDID"));
        m.addProperty("toMDID", mdid);
        m.addProperty("toUserDID", person != null && person.has("userDID") ? str(person, "userDID") : "U" + mdid);
        m.addProperty("status", "Active");
        m.addProperty("domainName", "demo-realty.example");
        m.addProperty("securityLevel", person != null && person.has("securityLevel") ? str(person, "securityLevel") : "0");
        m.addProperty("firstName", person == null ? "" : str(person, "firstName"));
        m.addProperty("lastName", person == null ? "" : str(person, "lastName"));
        m.addProperty("name", nameOf(s, mdid));
        m.addProperty("photoUrl", "");
        m.addProperty("rowID", c.getAsJsonArray("members").size() + 1);
        m.addProperty("createDT", now());
        m.addProperty("modifyDT", now());
        c.getAsJsonArray("members").add(m);
        return m;
    }

    private static JsonObject addMessage(JsonObject c, JsonObject agent, String text, JsonArray attachments) {
        JsonObject m = new JsonObject();
        String did = "CMSG" + UUID.randomUUID().toString().substring(0, 8);
        m.addProperty("conversationMessageDID", did);
        m.addProperty("conversationDID", str(c, "conversationDID"));
        m.addProperty("fromMDID", str(agent, "mdid"));
        m.addProperty("fromUserDID", str(agent, "userDID"));
        m.addProperty("fromUser", str(agent, "firstName") + " " + str(agent, "lastName"));
        m.addProperty("body", text);
        m.addProperty("status", "Active");
        m.addProperty("messageDT", now());
        m.addProperty("createDT", now());
        m.addProperty("modifyDT", now());
        m.addProperty("read", true);
        m.addProperty("readDT", now());
        m.addProperty("rowID", c.getAsJsonArray("messages").size() + 1);
        JsonArray stored = new JsonArray();
        for (JsonElement e : attachments) {
            JsonObject in = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("cmadid", "CMA" + UUID.randomUUID().toString().substring(0, 8));
            a.addProperty("conversationMessageDID", did);
            a.addProperty("type", in.has("AttachmentType") ? str(in, "AttachmentType") : str(in, "type"));
            a.addProperty("value", in.has("Value") ? str(in, "Value") : str(in, "value"));
            a.addProperty("createDT", now());
            a.addProperty("rowID", stored.size() + 1);
            a.addProperty("status", "Active");
            a.addProperty("modifyDT", now());
            stored.add(a);
        }
        m.add("attachments", stored);
        c.getAsJsonArray("messages").add(m);
        c.addProperty("lastMessage", text.isEmpty() ? "Attachment" : text);
        c.addProperty("lastMessageDT", now());
        c.addProperty("modifyDT", now());
        return m;
    }

    private static JsonObject visibleMessage(ApiServer s, ApiServer.Request r) {
        JsonObject agent = AccountEndpoints.signedIn(s, r);
        if (agent == null) return null;
        for (JsonObject m : list(s, "messages")) {
            if (str(m, "messageID").equals(r.param("id"))
                    && (str(agent, "mdid").equals(str(m, "toMDID")) || str(agent, "mdid").equals(str(m, "fromMDID")))) return m;
        }
        return null;
    }

    /** An agent, a lead or one of the site team (routingAgents) of the seed by mdid, or null. */
    private static JsonObject person(ApiServer s, String mdid) {
        for (String key : new String[]{"agents", "leads", "routingAgents"}) {
            for (JsonObject p : list(s, key)) if (mdid.equals(str(p, "mdid"))) return p;
        }
        return null;
    }

    private static String nameOf(ApiServer s, String mdid) {
        JsonObject p = person(s, mdid);
        return p == null ? mdid : (str(p, "firstName") + " " + str(p, "lastName")).trim();
    }

    private static List<JsonObject> list(ApiServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (!s.store.has(key)) s.store.add(key, new JsonArray());
        for (JsonElement e : s.store.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject status(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int intParam(ApiServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (Exception e) {
            return fallback;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
