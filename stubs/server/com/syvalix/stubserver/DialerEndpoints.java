// Part of the API stand-in server: Dialer Plus audio messages. The agent's recorded messages are
// the store's "dialerAudio" (from the seed); getfiles lists the signed-in agent's, upload.aspx adds
// the uploaded file (a conversation photo is kept there too, as an image), and remove deletes one. These calls come as multipart/form-data, which
// ApiServer parses. An uploaded file's bytes are kept in the store's "uploads" and served at its
// FileURL (GET /uploads/{FileDID}/{name}). The campaign endpoints (details, start, pause/resume/end, history) are in
// MoreEndpoints; each change they make to the campaign is pushed to the agent's dialerHub streams
// with liveEvent().
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class DialerEndpoints {
    private DialerEndpoints() {
    }

    static void register(ApiServer s) {
        AccountEndpoints.INTERFACE_ACTIONS.put("uploads/getfiles", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            JsonArray files = new JsonArray();
            for (JsonElement e : audio(s)) {
                JsonObject file = e.getAsJsonObject();
                if (file.get("MDID").equals(agent.get("mdid")) && file.get("FileType").getAsString().equals(r.param("filetype"))) files.add(file);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalFiles", files.size());
            data.add("files", files);
            JsonObject res = new JsonObject();
            res.addProperty("status", 1);
            res.add("data", data);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/cincapi/upload/upload.aspx", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            if (!"uploads/uploadfiles".equals(r.param("object") + "/" + r.param("action"))) return ApiServer.Response.error(400, "Unknown upload");
            JsonArray added = new JsonArray();
            for (ApiServer.Part part : r.parts) {
                if (part.fileName() == null) continue;
                String did = "FD" + (9000 + audio(s).size() + added.size());
                JsonObject file = new JsonObject();
                file.addProperty("FileDID", did);
                file.addProperty("MDID", agent.get("mdid").getAsString());
                String url = s.baseUrl() + "uploads/" + did + "/" + java.net.URLEncoder.encode(part.fileName(), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
                file.addProperty("FileURL", url);
                file.addProperty("OrigFileName", part.fileName());
                file.addProperty("FileName", url); // the conversation sends it as the photo and loads it as the image's URL
                file.addProperty("FileSize", part.content().length);
                boolean image = part.fileName().matches("(?i).*\\.(png|jpe?g|gif)$"); // a conversation photo, else a dialer recording
                file.addProperty("FileType", image ? "image" : "audio");
                file.addProperty("FileCategory", image ? "conversation" : "dialer");
                file.addProperty("CreateDT", java.time.LocalDateTime.now().withNano(0).toString());
                added.add(file);
                JsonObject kept = new JsonObject();
                kept.addProperty("fileDID", did);
                kept.addProperty("filename", part.fileName());
                kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(part.content()));
                uploads(s).add(kept);
            }
            if (added.size() == 0) return ApiServer.Response.error(400, "No file uploaded");
            audio(s).addAll(added);
            JsonObject res = new JsonObject();
            res.addProperty("status", "success");
            res.add("files", added);
            JsonObject data = new JsonObject(); // the conversation photo upload reads data.files
            data.add("files", added);
            res.add("data", data);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/uploads/{fileDID}/{name}", r -> {
            for (JsonElement e : uploads(s)) {
                JsonObject kept = e.getAsJsonObject();
                if (kept.get("fileDID").getAsString().equals(r.param("fileDID")) && kept.get("filename").getAsString().equals(r.param("name"))) {
                    return ApiServer.Response.file(java.net.URLConnection.guessContentTypeFromName(r.param("name")), java.util.Base64.getDecoder().decode(kept.get("data").getAsString()));
                }
            }
            return ApiServer.Response.error(404, "No such file");
        });
        s.route("PUT", "/api/upload/{fileDID}/remove", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "Not signed in");
            for (Iterator<JsonElement> it = audio(s).iterator(); it.hasNext(); ) {
                JsonObject file = it.next().getAsJsonObject();
                if (file.get("FileDID").getAsString().equals(r.param("fileDID")) && file.get("MDID").equals(agent.get("mdid"))) {
                    it.remove();
                    return ApiServer.Response.ok(file);
                }
            }
            return ApiServer.Response.error(404, "No such file");
        });
    }

    /** Pushes a campaign event {"DLDID", "Type", "LeadCallStatus"} to the signed-in agent's dialer hub. */
    static void liveEvent(ApiServer s, ApiServer.Request r, String type, String dldid, String callStatus) {
        JsonObject agent = AccountEndpoints.signedIn(s, r);
        JsonObject event = new JsonObject();
        event.addProperty("DLDID", dldid);
        event.addProperty("Type", type);
        event.addProperty("LeadCallStatus", callStatus);
        if (agent != null) s.publish(agent.get("gkdid").getAsString(), ApiServer.notify("dialerHub", event));
    }

    /** The campaign's next lead not called yet, or null when all have been. */
    static JsonObject nextLead(JsonObject campaign) {
        for (JsonElement e : campaign.getAsJsonArray("leads")) {
            if (e.getAsJsonObject().get("callStatus").getAsString().isEmpty()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The campaign dials its next lead (CallLead), or ends when every lead has been called. */
    static void dialNext(ApiServer s, ApiServer.Request r, JsonObject campaign) {
        JsonObject lead = nextLead(campaign);
        if (lead == null) liveEvent(s, r, "CampaignEnd", null, null);
        else liveEvent(s, r, "CallLead", lead.get("dldid").getAsString(), lead.get("twilioCallStatus").getAsString());
    }

    private static JsonArray audio(ApiServer s) {
        if (!s.store.has("dialerAudio")) s.store.add("dialerAudio", new JsonArray());
        return s.store.getAsJsonArray("dialerAudio");
    }

    private static JsonArray uploads(ApiServer s) {
        if (!s.store.has("uploads")) s.store.add("uploads", new JsonArray());
        return s.store.getAsJsonArray("uploads");
    }
}
