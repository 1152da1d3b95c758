// Part of the API stand-in server: the More area's endpoints (profile, personal info, password,
// subdomain, lead routing). Profile fields beyond sign-in live in the seed's "agentProfiles" (by
// mdid); names, cell phone and password are kept on the agent itself so sign-in sees them.
// Routing agents and the site's lead alert hours are the seed's "routingAgents" and "leadRouting".
// Launchpad: the seed's "launchpad" holds the dashboard's root section, the detail sections by id
// and the agent's open tasks, reminders and recommendations; counts, task lists and the lead
// source slices are worked out from them and the leads.
// Dialer Plus: the campaign being run is kept under the store's "dialerCampaign" (made by start
// from the seed's leads, changed by each pause, resume, end and call action).
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class MoreEndpoints {
    private MoreEndpoints() {
    }

    private static final String[] AGENT_FIELDS = {"firstName", "lastName", "cellPhone"};
    private static final String[] PROFILE_FIELDS = {"homePhone", "officePhone", "title", "licenseNumber", "description"};

    static void register(ApiServer s) {
        s.route("GET", "/api/v2/launchpad/allstats", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject root = launchpad(s).getAsJsonObject("root").deepCopy();
            for (JsonElement e : root.getAsJsonArray("innerSections")) {
                JsonObject section = e.getAsJsonObject();
                String id = section.get("id").getAsString();
                String type = taskType(id);
                if (type != null) section.addProperty("detailCount", openItems(s, type).size());
                if (id.equals("online-users")) section.addProperty("detailCount", launchpad(s).getAsJsonArray("whosOnline").size());
                if (id.equals("top-lead-sources")) section.add("data", sourceSlices(s, agent, section.get("detailDisclosure").getAsString()));
                counted(s, section);
            }
            return ApiServer.Response.ok(root);
        });
        s.route("GET", "/api/v2/launchpad/section/{id}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject details = launchpad(s).getAsJsonObject("details");
            if (!details.has(r.param("id"))) return ApiServer.Response.error(404, "No such section");
            JsonObject section = details.getAsJsonObject(r.param("id")).deepCopy();
            for (JsonElement e : section.getAsJsonArray("innerSections")) counted(s, e.getAsJsonObject());
            String type = taskType(r.param("id"));
            if (type != null) {
                JsonObject list = section.getAsJsonArray("innerSections").get(0).getAsJsonObject();
                list.add("data", openItems(s, type));
                section.addProperty("detailCount", list.getAsJsonArray("data").size());
            }
            return ApiServer.Response.ok(section);
        });
        s.route("GET", "/api/account/{mdid}/notificationhistory", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null || !agent.get("mdid").getAsString().equals(r.param("mdid"))) {
                return ApiServer.Response.error(401, "Not signed in");
            }
            JsonArray all = launchpad(s).getAsJsonArray("notifications");
            int start = r.param("start") == null ? 0 : Integer.parseInt(r.param("start"));
            int count = r.param("count") == null ? all.size() : Integer.parseInt(r.param("count"));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + count); i++) {
                JsonObject n = all.get(i).getAsJsonObject();
                page.add(n.deepCopy());
                if ("true".equals(r.param("markAllAsRead"))) n.addProperty("readDT", n.get("createDT").getAsString());
            }
            return ApiServer.Response.ok(page);
        });
        s.route("GET", "/api/dashboard/globalactivityfeed", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject feed = new JsonObject();
            feed.add("whosOnline", launchpad(s).getAsJsonArray("whosOnline"));
            JsonArray events = new JsonArray();
            String type = r.param("type");
            int limit = r.param("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.param("limit"));
            for (JsonElement e : launchpad(s).getAsJsonArray("activity")) {
                if (events.size() >= limit) break;
                if (type == null || type.isEmpty() || type.equals("all") || type.equals(e.getAsJsonObject().get("type").getAsString())) events.add(e);
            }
            feed.add("data", events);
            int unread = 0;
            for (JsonElement e : launchpad(s).getAsJsonArray("notifications")) {
                if (e.getAsJsonObject().get("readDT").getAsString().isEmpty()) unread++;
            }
            feed.addProperty("unreadNotificationsCount", unread);
            int emails = 0, conversations = 0;
            for (JsonElement e : s.store.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("unread").getAsBoolean() && m.get("toMDID").getAsString().equals(agent.get("mdid").getAsString())) emails++;
            }
            for (JsonElement e : s.store.getAsJsonArray("conversations")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) conversations++;
            }
            feed.addProperty("unreadEmailCount", emails);
            feed.addProperty("unreadConversationsCount", conversations);
            return ApiServer.Response.ok(feed);
        });
        s.route("GET", "/api/dashboard/dialer/details", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            return ApiServer.Response.ok(s.store.has("dialerCampaign") ? s.store.get("dialerCampaign") : new JsonObject());
        });
        s.route("POST", "/api/dashboard/dialer/start", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonArray leads = new JsonArray();
            JsonArray wanted = r.json.getAsJsonObject().getAsJsonArray("Leads");
            for (JsonElement e : s.store.getAsJsonArray("leads")) {
                JsonObject lead = e.getAsJsonObject();
                if (wanted != null && wanted.contains(lead.get("mdid")) && lead.has("phone") && !lead.get("phone").getAsString().isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("dldid", "dl-" + lead.get("mdid").getAsString());
                    row.addProperty("leadMDID", lead.get("mdid").getAsString());
                    row.addProperty("fullName", lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString());
                    row.addProperty("number", lead.get("phone").getAsString());
                    leads.add(row);
                }
            }
            if (leads.size() == 0) return ApiServer.Response.error(400, "None of the leads selected have valid phone numbers.");
            String dcdid = newCampaign(s, leads);
            JsonObject campaign = s.store.getAsJsonObject("dialerCampaign");
            // The dialer calls the first lead a moment after the start is answered, once the campaign screen listens.
            java.util.concurrent.CompletableFuture.delayedExecutor(1, java.util.concurrent.TimeUnit.SECONDS).execute(() -> {
                if (campaign.get("campaignStatus").getAsString().equals("Active")) DialerEndpoints.dialNext(s, r, campaign);
            });
            return ApiServer.Response.ok(new JsonPrimitive(dcdid));
        });
        s.route("POST", "/api/dashboard/dialer/startover", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject campaign = campaign(s, r.param("DCDID"));
            if (campaign == null) return ApiServer.Response.error(404, "No such campaign");
            String dcdid = newCampaign(s, campaign.getAsJsonArray("leads"));
            DialerEndpoints.dialNext(s, r, s.store.getAsJsonObject("dialerCampaign"));
            return ApiServer.Response.ok(new JsonPrimitive(dcdid));
        });
        s.route("POST", "/api/dashboard/dialer/{action}/{id}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            String action = r.param("action");
            String status = action.equals("pause") ? "Paused" : action.equals("resume") ? "Active" : action.equals("end") ? "Ended" : null;
            if (status != null) {
                JsonObject campaign = campaign(s, r.param("id"));
                if (campaign == null) return ApiServer.Response.error(404, "No such campaign");
                campaign.addProperty("campaignStatus", status);
                if (action.equals("resume")) DialerEndpoints.dialNext(s, r, campaign);
                else DialerEndpoints.liveEvent(s, r, action.equals("pause") ? "CampaignPause" : "CampaignEnd", null, null);
                return ApiServer.Response.ok(new JsonPrimitive(status));
            }
            if (!action.equals("leavevoicemail") && !action.equals("endlivecall") && !action.equals("endringingcall")) {
                return ApiServer.Response.error(404, "Unknown action " + action);
            }
            JsonObject campaign = s.store.has("dialerCampaign") ? s.store.getAsJsonObject("dialerCampaign") : new JsonObject();
            for (JsonElement e : campaign.has("leads") ? campaign.getAsJsonArray("leads") : new JsonArray()) {
                JsonObject lead = e.getAsJsonObject();
                if (lead.get("dldid").getAsString().equals(r.param("id"))) {
                    lead.addProperty("twilioCallStatus", action.equals("endringingcall") ? "Canceled" : "Completed");
                    lead.addProperty("callStatus", action.equals("leavevoicemail") ? "LeftVoicemail" : action.equals("endlivecall") ? "SpokeTo" : "NoAnswer");
                    DialerEndpoints.liveEvent(s, r, action.equals("leavevoicemail") ? "PlayAudio" : "CallLeadEnd", lead.get("dldid").getAsString(), lead.get("twilioCallStatus").getAsString());
                    return ApiServer.Response.ok(new JsonPrimitive(lead.get("callStatus").getAsString()));
                }
            }
            return ApiServer.Response.error(404, "No such call");
        });
        s.route("GET", "/api/dashboard/dialer/history/details", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject campaign = campaign(s, r.param("DCDID"));
            if (campaign == null) return ApiServer.Response.error(404, "No such campaign");
            JsonObject summary = new JsonObject();
            summary.add("leads", campaign.getAsJsonArray("leads"));
            String[][] counts = {{"spokeToLeads", "SpokeTo"}, {"leftVMLeads", "LeftVoicemail"}, {"noAnswerLeads", "NoAnswer"}, {"canceledLeads", "Canceled"}};
            for (String[] c : counts) {
                int n = 0;
                for (JsonElement e : campaign.getAsJsonArray("leads")) {
                    JsonObject lead = e.getAsJsonObject();
                    if (c[1].equals(lead.get("callStatus").getAsString()) || c[1].equals(lead.get("twilioCallStatus").getAsString())) n++;
                }
                summary.addProperty(c[0], n);
            }
            summary.addProperty("spokeTo30sPlusLeads", 0);
            return ApiServer.Response.ok(summary);
        });
        s.route("PATCH", "/api/dashboard/leadnotes/tasks", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject item = item(s, r.param("lndid"));
            if (item == null || !"dismissreminder".equals(r.param("action"))) return ApiServer.Response.error(404, "No such reminder");
            item.addProperty("done", "true".equals(r.param("dismissed")));
            return ApiServer.Response.ok(note(item, "dismissed"));
        });
        s.route("PUT", "/api/dashboard/plans/instance/action/{lndid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject item = item(s, r.param("lndid"));
            if (item == null) return ApiServer.Response.error(404, "No such task");
            item.addProperty("done", "completed".equals(r.param("status")));
            return ApiServer.Response.ok(note(item, r.param("status")));
        });
        s.route("GET", "/api/dashboard/agents/extendedinfo/{mdid}", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null || !agent.get("mdid").getAsString().equals(r.param("mdid"))) {
                return ApiServer.Response.error(401, "Not signed in");
            }
            return ApiServer.Response.ok(personalInfo(s, agent));
        });
        s.route("PUT", "/api/dashboard/profile/personal", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null || !agent.get("mdid").getAsString().equals(r.param("mdid"))) {
                return ApiServer.Response.error(401, "Not signed in");
            }
            JsonObject profile = profile(s, agent);
            for (String f : AGENT_FIELDS) {
                if (r.param(f) != null) agent.addProperty(f, r.param(f));
            }
            for (String f : PROFILE_FIELDS) {
                if (r.param(f) != null) profile.addProperty(f, r.param(f));
            }
            return ApiServer.Response.ok(personalInfo(s, agent));
        });
        s.route("PUT", "/api/dashboard/profile/login", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null || !agent.get("mdid").getAsString().equals(r.param("MDID"))) {
                return ApiServer.Response.error(401, "Not signed in");
            }
            String password = r.param("Password");
            if (password == null || password.length() < 8 || !password.equals(r.param("PasswordConfirmation"))) {
                return ApiServer.Response.error(400, "The password is too short or does not match");
            }
            agent.addProperty("password", password);
            return ApiServer.Response.ok(true);
        });
        s.route("PUT", "/api/dashboard/profile/subdomain", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            String subdomain = r.param("SubDomain");
            if (agent == null || !agent.get("mdid").getAsString().equals(r.param("MDID"))) {
                return ApiServer.Response.error(401, "Not signed in");
            }
            if (subdomain == null || !subdomain.matches("[A-Za-z0-9-]+")) {
                return ApiServer.Response.error(400, "The subdomain may hold only letters, digits and dashes");
            }
            profile(s, agent).addProperty("subDomain", subdomain);
            return ApiServer.Response.ok(true);
        });
        s.route("GET", "/api/dashboard/agents/advancedrouting", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            return ApiServer.Response.ok(s.store.getAsJsonArray("routingAgents"));
        });
        s.route("POST", "/api/dashboard/agents/routing", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonObject change = r.json.getAsJsonObject();
            for (JsonElement e : s.store.getAsJsonArray("routingAgents")) {
                JsonObject agent = e.getAsJsonObject();
                if (agent.get("mdid").getAsString().equals(r.param("mdid"))) {
                    for (String key : change.keySet()) {
                        if (key.startsWith("lR_")) agent.add(key, change.get(key));
                    }
                    return ApiServer.Response.ok(agent);
                }
            }
            return ApiServer.Response.error(404, "No such agent");
        });
        s.route("POST", "/api/dashboard/sitedata/updateleadalertcall", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            int start = Integer.parseInt(r.param("leadAlertCallStartHour"));
            int end = Integer.parseInt(r.param("leadAlertCallEndHour"));
            if (start < 0 || end > 23 || start > end) {
                return ApiServer.Response.error(400, "The start hour must come before the end hour");
            }
            JsonObject routing = s.store.getAsJsonObject("leadRouting");
            for (String key : r.json.getAsJsonObject().keySet()) {
                routing.add(key, r.json.getAsJsonObject().get(key));
            }
            return ApiServer.Response.ok(routing);
        });
    }

    static JsonObject profile(ApiServer s, JsonObject agent) {
        JsonObject profiles = s.store.getAsJsonObject("agentProfiles");
        String mdid = agent.get("mdid").getAsString();
        if (!profiles.has(mdid)) profiles.add(mdid, new JsonObject());
        return profiles.getAsJsonObject(mdid);
    }

    private static JsonObject personalInfo(ApiServer s, JsonObject agent) {
        JsonObject profile = profile(s, agent);
        JsonObject info = new JsonObject();
        for (String f : AGENT_FIELDS) info.addProperty(f, agent.has(f) ? agent.get(f).getAsString() : "");
        for (String f : PROFILE_FIELDS) info.addProperty(f, profile.has(f) ? profile.get(f).getAsString() : "");
        info.addProperty("mdid", agent.get("mdid").getAsString());
        info.addProperty("domainName", agent.get("domain").getAsString());
        info.addProperty("photoLocation", agent.has("photoLocation") ? agent.get("photoLocation").getAsString() : "");
        info.addProperty("email", agent.get("email").getAsString());
        info.addProperty("subDomain", profile.has("subDomain") ? profile.get("subDomain").getAsString() : "");
        info.addProperty("perm_ViewLeadRouting", profile.has("perm_ViewLeadRouting") && profile.get("perm_ViewLeadRouting").getAsBoolean());
        return info;
    }

    private static JsonObject launchpad(ApiServer s) {
        return s.store.getAsJsonObject("launchpad");
    }

    /** The item type listed by a task section ("Task" for agent-tasks/tasks...), or null. */
    private static String taskType(String sectionId) {
        if (sectionId.contains("tasks")) return "Task";
        if (sectionId.contains("reminders")) return "Reminder";
        if (sectionId.contains("recommendations")) return "Recommendation";
        return null;
    }

    /** Sets each count ("countOf": a launchpad.leadQueries key or an item type) to what the store holds now. */
    private static void counted(ApiServer s, JsonObject section) {
        for (JsonElement e : section.getAsJsonArray("data")) {
            JsonObject cell = e.getAsJsonObject();
            if (!cell.has("countOf")) continue;
            JsonArray leads = LaunchpadEndpoints.queryLeads(s, cell.get("countOf").getAsString());
            int count = leads != null ? leads.size() : openItems(s, cell.get("countOf").getAsString()).size();
            cell.addProperty("value", count);
            cell.addProperty("formattedValue", String.valueOf(count));
        }
    }

    /** The agent's leads by source as pie slices, each opening the lead sources section. */
    private static JsonArray sourceSlices(ApiServer s, JsonObject agent, String query) {
        java.util.Map<String, Integer> bySource = LaunchpadEndpoints.bySource(s, agent, null, null);
        int total = bySource.values().stream().mapToInt(Integer::intValue).sum();
        String[] colors = {"#1A73E8", "#D32F2F", "#388E3C", "#F57C00", "#6A1B9A"};
        JsonArray slices = new JsonArray();
        bySource.forEach((source, count) -> {
            JsonObject slice = new JsonObject();
            slice.addProperty("id", "src-" + source);
            slice.addProperty("icon", "&#x265f;");
            slice.addProperty("title", source);
            slice.addProperty("xTitle", source);
            slice.addProperty("queryString", query);
            slice.addProperty("value", count);
            slice.addProperty("formattedValue", String.valueOf(count));
            slice.addProperty("percent", 100.0 * count / total);
            slice.addProperty("color", colors[slices.size() % colors.length]);
            slice.addProperty("iconColor", "#FFFFFF");
            slice.addProperty("hasCircleAroundIcon", true);
            slice.addProperty("type", "");
            slice.addProperty("detailMode", "detail");
            slices.add(slice);
        });
        return slices;
    }

    private static JsonArray openItems(ApiServer s, String type) {
        JsonArray open = new JsonArray();
        for (JsonElement e : launchpad(s).getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (type.equals(item.get("type").getAsString()) && !item.get("done").getAsBoolean()) open.add(item);
        }
        return open;
    }

    private static JsonObject item(ApiServer s, String lndid) {
        for (JsonElement e : launchpad(s).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("todoDID").getAsString().equals(lndid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject note(JsonObject item, String status) {
        JsonObject note = new JsonObject();
        note.addProperty("lndid", item.get("todoDID").getAsString());
        note.addProperty("status", status);
        return note;
    }

    private static JsonObject campaign(ApiServer s, String dcdid) {
        JsonObject campaign = s.store.has("dialerCampaign") ? s.store.getAsJsonObject("dialerCampaign") : null;
        return campaign != null && campaign.get("dcdid").getAsString().equals(dcdid) ? campaign : null;
    }

    /** Starts a campaign calling the given leads in order, replacing any earlier one; gives its id. */
    private static String newCampaign(ApiServer s, JsonArray leads) {
        String dcdid = "dc-" + (System.nanoTime() % 100000);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < leads.size(); i++) {
            JsonObject row = leads.get(i).getAsJsonObject().deepCopy();
            row.addProperty("status", "Queued");
            row.addProperty("callStatus", "");
            row.addProperty("twilioCallStatus", "Queued");
            row.addProperty("index", i + 1);
            row.addProperty("total", leads.size());
            rows.add(row);
        }
        JsonObject campaign = new JsonObject();
        campaign.addProperty("dcdid", dcdid);
        campaign.addProperty("campaignStatus", "Active");
        campaign.addProperty("canShowLeaveVm", true);
        campaign.addProperty("canOpenLeadOnDial", true);
        campaign.add("leads", rows);
        s.store.add("dialerCampaign", campaign);
        return dcdid;
    }
}
