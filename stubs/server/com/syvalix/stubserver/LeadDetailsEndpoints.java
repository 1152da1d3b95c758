// Part of the API stand-in server: the LeadDetails area's endpoints (a lead's notes, reminders,
// appointments and appointment requests, history, plans, drip campaigns, auto tracks and custom
// fields, and the interface.aspx actions that change a lead's pipeline stage and agents). The lead
// itself (GET/PATCH dashboard/leads/{mdid}) is served by LeadsEndpoints. Data, by lead mdid, comes
// from the seed's "notes", "reminders", "appointmentRequests", "history", "plans",
// "campaignSubscriptions", "autoTracks", "customFields" and "leadExtras"; the catalogues from "planTemplates",
// "campaigns" and "autoTrackTemplates"; appointments from the calendar's "appointments".events.
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

final class LeadDetailsEndpoints {
    private LeadDetailsEndpoints() {
    }

    private static final AtomicInteger IDS = new AtomicInteger(9000);

    static void register(ApiServer s) {
        AccountEndpoints.INTERFACE_ACTIONS.put("pipeline/updateleadpipe", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            JsonObject lead = LeadsEndpoints.lead(s, r.param("mdid"));
            JsonObject stage = null;
            for (JsonElement e : array(s.store, "pipelines")) if (e.getAsJsonObject().get("odid").getAsString().equals(r.param("odid"))) stage = e.getAsJsonObject();
            if (lead == null || stage == null) return ApiServer.Response.ok(data("No such lead or pipeline stage"));
            lead.addProperty("odid", r.param("odid"));
            lead.add("pipeline", pipeline(s, stage, "1".equals(r.param("complete"))));
            return ApiServer.Response.ok(data(""));
        });
        // Seed "leadExtras" (by lead mdid): the stage the lead's pipeline has reached ("odid") and its
        // long-form answers ("surveyQuestions"), joined into the lead the leads endpoints serve.
        for (java.util.Map.Entry<String, JsonElement> e : object(s.store, "leadExtras").entrySet()) {
            JsonObject lead = LeadsEndpoints.lead(s, e.getKey()), extras = e.getValue().getAsJsonObject();
            if (lead == null) continue;
            for (JsonElement st : array(s.store, "pipelines")) {
                if (extras.has("odid") && st.getAsJsonObject().get("odid").getAsString().equals(extras.get("odid").getAsString())) {
                    lead.addProperty("odid", extras.get("odid").getAsString());
                    lead.add("pipeline", pipeline(s, st.getAsJsonObject(), true));
                }
            }
            for (java.util.Map.Entry<String, JsonElement> x : extras.entrySet()) if (!x.getKey().equals("odid")) lead.add(x.getKey(), x.getValue().deepCopy());
        }
        s.route("PATCH", "/api/dashboard/leads/status/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("mdid"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            if (!"trash".equals(r.param("leadstatus")) && !"inprogress".equals(r.param("leadstatus"))) return ApiServer.Response.error(400, "Unknown status");
            lead.addProperty("leadStatus", r.param("leadstatus"));
            return ApiServer.Response.ok(lead);
        });
        // Send app link: the link goes to the lead by its TemplateType and is logged in its history.
        s.route("POST", "/api/dashboard/inbox/sendapplink", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("LeadMDID"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            String type = orEmpty(r.param("TemplateType"));
            if (!type.equals("Email") && !type.equals("Text")) return ApiServer.Response.error(400, "Unknown TemplateType");
            JsonObject event = new JsonObject();
            event.addProperty("type", "message");
            event.addProperty("title", "App link sent by " + type);
            event.addProperty("description", orEmpty(r.param("Subject")));
            event.addProperty("date", now());
            event.addProperty("id", "H-" + IDS.incrementAndGet());
            byLead(s, "history", lead.get("mdid").getAsString()).add(event);
            return ApiServer.Response.ok(new JsonObject());
        });
        AccountEndpoints.INTERFACE_ACTIONS.put("member/assignagents", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            JsonObject lead = LeadsEndpoints.lead(s, r.param("leadmdid"));
            if (lead == null) return ApiServer.Response.ok(data("No such lead"));
            String[][] roles = {{"agentmdid", "agentMDID"}, {"partnermdid", "partnerMDID"}, {"listingagentmdid", "listingAgentMDID"}};
            for (String[] role : roles) {
                String mdid = orEmpty(r.param(role[0]));
                if (!mdid.isEmpty() && !"0".equals(mdid) && !"unassigned".equals(mdid) && !"routingengine".equals(mdid) && AccountEndpoints.byField(s, "mdid", mdid) == null) return ApiServer.Response.ok(data("No such agent " + mdid));
            }
            for (String[] role : roles) if (r.param(role[0]) != null) lead.addProperty(role[1], r.param(role[0]));
            return ApiServer.Response.ok(data(""));
        });

        // Notes
        s.route("GET", "/api/dashboard/leadnotes/notes", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject res = new JsonObject();
            res.add("notes", newestFirst(byLead(s, "notes", r.param("leadMDID"))));
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/leadnotes", r -> saveNote(s, r, null));
        // Reminders (tasks)
        s.route("GET", "/api/dashboard/leadnotes/tasks", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject res = new JsonObject();
            res.add("tasks", byLead(s, "reminders", r.param("leadMDID")));
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/leadnotes/tasks", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("leadmdid"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            if (orEmpty(r.param("date")).isEmpty()) return ApiServer.Response.error(400, "A reminder needs a date.");
            JsonArray reminders = byLead(s, "reminders", lead.get("mdid").getAsString());
            JsonObject reminder = find(reminders, r.param("lndid"));
            if (reminder == null) {
                if (!orEmpty(r.param("lndid")).isEmpty()) return ApiServer.Response.error(404, "No such reminder");
                reminder = newNote(agent, lead);
                reminders.add(reminder);
            }
            reminder.addProperty("note", orEmpty(r.param("note")));
            reminder.addProperty("category", orEmpty(r.param("category")));
            reminder.addProperty("name", orEmpty(r.param("name")));
            reminder.addProperty("date", r.param("date"));
            reminder.addProperty("reminderTime", parseInt(r.param("remindertime")));
            reminder.addProperty("notifyMDID", orEmpty(r.param("notifyMDID")));
            return ApiServer.Response.ok(reminder);
        });
        s.route("PATCH", "/api/dashboard/leadnotes/tasks", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray reminders = byLead(s, "reminders", orEmpty(r.param("leadmdid")));
            JsonObject reminder = find(reminders, r.param("lndid"));
            if (reminder == null) {
                // The launchpad's task list dismisses its own items through the same call.
                JsonObject item = launchpadItem(s, r.param("lndid"));
                if (item == null || !"dismissreminder".equals(r.param("action"))) return ApiServer.Response.error(404, "No such reminder");
                item.addProperty("done", "true".equals(r.param("dismissed")));
                JsonObject res = new JsonObject();
                res.addProperty("lndid", r.param("lndid"));
                res.addProperty("status", "dismissed");
                return ApiServer.Response.ok(res);
            }
            if ("deletetask".equals(r.param("action"))) {
                reminders.remove(reminder);
            } else if ("dismissreminder".equals(r.param("action"))) {
                boolean dismissed = "true".equals(r.param("dismissed"));
                reminder.addProperty("dismissed", dismissed);
                reminder.addProperty("dismissedDT", dismissed ? now() : "");
                reminder.addProperty("dismissedByMDID", dismissed ? agent.get("mdid").getAsString() : "");
            } else {
                return ApiServer.Response.error(400, "Unknown action " + r.param("action"));
            }
            return ApiServer.Response.ok(reminder);
        });
        s.route("PUT", "/api/dashboard/leadnotes/{lndid}", r -> saveNote(s, r, r.param("lndid")));
        s.route("GET", "/api/dashboard/reminders/{lndid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            for (JsonElement list : object(s.store, "reminders").entrySet().stream().map(e -> e.getValue()).toList()) {
                JsonObject reminder = find(list.getAsJsonArray(), r.param("lndid"));
                if (reminder != null) return ApiServer.Response.ok(reminder);
            }
            return ApiServer.Response.error(404, "No such reminder");
        });

        // Appointments and appointment requests
        s.route("GET", "/api/dashboard/lead/appointments", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray appointments = new JsonArray();
            JsonObject calendar = object(s.store, "appointments");
            for (JsonElement e : array(calendar, "events")) {
                if (!e.getAsJsonObject().has("leadMDID") || !e.getAsJsonObject().get("leadMDID").getAsString().equals(r.param("mdid"))) continue;
                // The calendar keeps each time in its own zone (timeZone, hours from UTC); a lead's
                // appointments are read as server time (UTC-6), so they are moved there.
                JsonObject a = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"startDate", "endDate"}) {
                    a.addProperty(k, LocalDateTime.parse(a.get(k).getAsString()).minusHours(a.get("timeZone").getAsInt() + 6).format(SERVER_TIME));
                }
                a.addProperty("timeZone", -6);
                appointments.add(a);
            }
            JsonObject res = new JsonObject();
            res.add("appointments", appointments);
            res.add("appointmentRequests", byLead(s, "appointmentRequests", r.param("mdid")));
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/appointment/request/response", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject request = appointmentRequest(s, r.param("aprdid"));
            if (request == null) return ApiServer.Response.error(404, "No such appointment request");
            for (JsonElement e : array(request, "responses")) {
                if (e.getAsJsonObject().get("mdid").getAsString().equals(r.param("mdid"))) {
                    request.addProperty("responderMDID", r.param("mdid"));
                    request.addProperty("responderName", e.getAsJsonObject().get("firstName").getAsString() + " " + e.getAsJsonObject().get("lastName").getAsString());
                    return ApiServer.Response.ok(request);
                }
            }
            return ApiServer.Response.error(400, "That agent has not answered this request.");
        });
        s.route("GET", "/api/dashboard/appointment/request", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject request = appointmentRequest(s, r.param("aprdid"));
            if (request == null) return ApiServer.Response.error(404, "No such appointment request");
            JsonObject res = new JsonObject();
            res.add("responses", array(request, "responses"));
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/appointment/request", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("leadmdid"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            JsonArray attendees = r.json != null && r.json.getAsJsonObject().has("agentmdids") ? r.json.getAsJsonObject().getAsJsonArray("agentmdids") : new JsonArray();
            if (attendees.isEmpty()) return ApiServer.Response.error(400, "Pick at least one agent.");
            JsonObject request = new JsonObject();
            request.addProperty("aprdid", "APR-" + IDS.incrementAndGet());
            request.addProperty("leadMDID", lead.get("mdid").getAsString());
            request.addProperty("leadName", lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString());
            request.addProperty("agentMDID", agent.get("mdid").getAsString());
            request.addProperty("creatorName", agent.get("firstName").getAsString() + " " + agent.get("lastName").getAsString());
            request.addProperty("notes", orEmpty(r.param("notes")));
            request.addProperty("startDate", orEmpty(r.param("startDate")));
            request.addProperty("endDate", orEmpty(r.param("endDate")));
            request.addProperty("expirationDate", orEmpty(r.param("expirationDate")));
            request.add("attendees", attendees);
            request.add("responses", new JsonArray());
            byLead(s, "appointmentRequests", lead.get("mdid").getAsString()).add(request);
            return ApiServer.Response.ok(request);
        });

        // History
        s.route("GET", "/api/dashboard/history/new/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : byLead(s, "history", r.param("mdid"))) events.add(e.getAsJsonObject());
            for (JsonElement e : byLead(s, "notes", r.param("mdid"))) {
                JsonObject n = e.getAsJsonObject(), event = new JsonObject();
                event.addProperty("type", "note");
                event.addProperty("title", n.get("category").getAsString());
                event.addProperty("description", n.get("note").getAsString());
                event.addProperty("date", n.get("createdDT").getAsString());
                event.addProperty("id", n.get("lndid").getAsString());
                events.add(event);
            }
            List<String> types = Arrays.asList(orEmpty(r.param("types")).toLowerCase(Locale.US).split(","));
            String before = orEmpty(r.param("lasteventdt"));
            int limit = parseInt(r.param("historylimit"));
            events.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            JsonArray res = new JsonArray();
            for (JsonObject event : events) {
                if (limit > 0 && res.size() >= limit) break;
                if (!before.isEmpty() && event.get("date").getAsString().compareTo(before) >= 0) continue;
                if (!orEmpty(r.param("types")).isEmpty() && !types.contains(historyCategory(event.get("type").getAsString().toLowerCase(Locale.US)))) continue;
                res.add(event);
            }
            return ApiServer.Response.ok(res);
        });

        // Plans
        s.route("GET", "/api/dashboard/plans/templates", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(array(s.store, "planTemplates"));
        });
        s.route("GET", "/api/dashboard/plans/instances", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray plans = byLead(s, "plans", r.param("LeadMDID"));
            JsonObject res = new JsonObject();
            JsonArray page = new JsonArray();
            int perPage = parseInt(r.param("PerPage"));
            for (JsonElement p : plans) if (perPage <= 0 || page.size() < perPage) page.add(p);
            res.add("Plans", page);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/plans/instance", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("LeadMDID"));
            JsonObject template = null;
            for (JsonElement e : array(s.store, "planTemplates")) if (e.getAsJsonObject().get("CCPDID").getAsString().equals(r.param("PlanDID"))) template = e.getAsJsonObject();
            if (lead == null || template == null) return ApiServer.Response.error(404, "No such lead or plan");
            String date = r.param("StartDate") != null ? r.param("StartDate") : r.param("EndDate");
            LocalDate start;
            try {
                start = LocalDate.parse(orEmpty(date), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            } catch (Exception e) {
                return ApiServer.Response.error(400, "A date MM/dd/yyyy is required.");
            }
            JsonObject plan = template.deepCopy();
            String cpdid = "CP-" + IDS.incrementAndGet();
            plan.addProperty("CPDID", cpdid);
            plan.addProperty("MDID", lead.get("mdid").getAsString());
            plan.addProperty("LeadName", lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString());
            plan.addProperty("AgentMDID", agent.get("mdid").getAsString());
            plan.addProperty("StartDT", start + "T00:00:00");
            plan.addProperty("CreateDT", now());
            plan.addProperty("IsCompleted", false);
            plan.addProperty("MostRecentPlan", true);
            JsonArray tasks = new JsonArray();
            int n = parseInt(template.get("NumTasks").getAsString());
            for (int i = 1; i <= n; i++) {
                JsonObject task = new JsonObject();
                task.addProperty("CTDID", "CT-" + IDS.incrementAndGet());
                task.addProperty("CPDID", cpdid);
                task.addProperty("Name", template.get("Name").getAsString() + " step " + i);
                task.addProperty("PlanName", template.get("Name").getAsString());
                task.addProperty("Description", "");
                task.addProperty("DueDT", start.plusDays(i - 1) + "T09:00:00");
                task.addProperty("Order", i);
                task.addProperty("CanBeCompleted", true);
                task.addProperty("IsCompleted", false);
                task.addProperty("IsTask", true);
                task.addProperty("AssignedToMDID", agent.get("mdid").getAsString());
                tasks.add(task);
            }
            plan.add("Tasks", tasks);
            plan.addProperty("TasksCompleted", "0");
            byLead(s, "plans", lead.get("mdid").getAsString()).add(plan);
            return ApiServer.Response.ok(plan);
        });
        s.route("PUT", "/api/dashboard/plans/instance/action/{ctdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            for (JsonElement list : object(s.store, "plans").entrySet().stream().map(e -> e.getValue()).toList()) {
                for (JsonElement p : list.getAsJsonArray()) {
                    JsonObject plan = p.getAsJsonObject();
                    for (JsonElement t : array(plan, "Tasks")) {
                        JsonObject task = t.getAsJsonObject();
                        if (!task.get("CTDID").getAsString().equals(r.param("ctdid"))) continue;
                        if (!"Completed".equalsIgnoreCase(r.param("Status"))) return ApiServer.Response.error(400, "Unknown status");
                        task.addProperty("IsCompleted", true);
                        task.addProperty("CompleteDT", now());
                        int done = 0;
                        for (JsonElement o : array(plan, "Tasks")) if (o.getAsJsonObject().get("IsCompleted").getAsBoolean()) done++;
                        plan.addProperty("TasksCompleted", String.valueOf(done));
                        plan.addProperty("IsCompleted", done == array(plan, "Tasks").size());
                        return ApiServer.Response.ok(task);
                    }
                }
            }
            // The launchpad's task list completes its own items through the same call.
            JsonObject item = launchpadItem(s, r.param("ctdid"));
            if (item == null) return ApiServer.Response.error(404, "No such task");
            item.addProperty("done", "completed".equals(r.param("status")));
            JsonObject res = new JsonObject();
            res.addProperty("lndid", r.param("ctdid"));
            res.addProperty("status", r.param("status"));
            return ApiServer.Response.ok(res);
        });

        // Drip campaigns
        s.route("GET", "/api/dashboard/campaigns", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(array(s.store, "campaigns"));
        });
        s.route("GET", "/api/dashboard/campaigns/subscriptions", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(byLead(s, "campaignSubscriptions", r.param("mdid")));
        });
        s.route("POST", "/api/dashboard/campaigns/subscriptions", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("mdid"));
            JsonObject campaign = null;
            for (JsonElement c : array(s.store, "campaigns")) {
                for (JsonElement e : array(c.getAsJsonObject(), "Campaigns")) if (e.getAsJsonObject().get("CLCDID").getAsString().equals(r.param("clcdid"))) campaign = e.getAsJsonObject();
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("CLMDID", "");
            if (lead == null || campaign == null) return ApiServer.Response.ok(sub);
            JsonArray subs = byLead(s, "campaignSubscriptions", lead.get("mdid").getAsString());
            for (JsonElement e : subs) {
                if (e.getAsJsonObject().getAsJsonObject("Campaign").get("CLCDID").getAsString().equals(r.param("clcdid"))) return ApiServer.Response.ok(sub);
            }
            sub.addProperty("CLMDID", "CLM-" + IDS.incrementAndGet());
            sub.addProperty("Status", orEmpty(r.param("status")).isEmpty() ? "Active" : r.param("status"));
            sub.addProperty("StartDT", now());
            sub.addProperty("SendDT", LocalDateTime.now(java.time.ZoneId.of("US/Central")).plusDays(1).format(SERVER_TIME));
            sub.add("Campaign", campaign.deepCopy());
            JsonObject step = new JsonObject();
            step.addProperty("displayName", "Welcome");
            sub.add("Step", step);
            subs.add(sub);
            return ApiServer.Response.ok(sub);
        });
        s.route("PUT", "/api/dashboard/campaigns/subscriptions", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String status = r.param("status");
            if (!"Active".equals(status) && !"Disabled".equals(status)) return ApiServer.Response.error(400, "Unknown status");
            for (JsonElement list : object(s.store, "campaignSubscriptions").entrySet().stream().map(e -> e.getValue()).toList()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (e.getAsJsonObject().get("CLMDID").getAsString().equals(r.param("clmdid"))) {
                        e.getAsJsonObject().addProperty("Status", status);
                        return ApiServer.Response.ok(e);
                    }
                }
            }
            return ApiServer.Response.error(404, "No such subscription");
        });

        // Auto tracks (the Retrofit AutoTracksService)
        s.route("GET", "/api/dashboard/plips/leadinstance/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray shown = new JsonArray();
            for (JsonElement e : byLead(s, "autoTracks", r.param("mdid"))) if (!"Deleted".equals(e.getAsJsonObject().get("statusId").getAsString())) shown.add(e);
            return ApiServer.Response.ok(shown);
        });
        s.route("GET", "/api/dashboard/plips", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray res = new JsonArray();
            for (JsonElement e : array(s.store, "autoTrackTemplates")) {
                if (!"true".equals(r.param("activeOnly")) || "Active".equals(e.getAsJsonObject().get("statusId").getAsString())) res.add(e);
            }
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/plips/instance", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("leadMDID"));
            JsonObject template = null;
            for (JsonElement e : array(s.store, "autoTrackTemplates")) if (e.getAsJsonObject().get("campaignTemplateGUID").getAsString().equals(r.param("campaignTemplateGUID"))) template = e.getAsJsonObject();
            if (lead == null || template == null) return ApiServer.Response.error(404, "No such lead or auto track");
            JsonArray tracks = byLead(s, "autoTracks", lead.get("mdid").getAsString());
            for (JsonElement e : tracks) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("campaignTemplateGUID").getAsString().equals(r.param("campaignTemplateGUID")) && !"Deleted".equals(t.get("statusId").getAsString())) {
                    return ApiServer.Response.error(409, "This auto track is already applied.");
                }
            }
            JsonObject track = new JsonObject();
            track.addProperty("campaignInstanceId", IDS.incrementAndGet());
            for (String k : new String[]{"campaignTemplateGUID", "name", "type", "timeframeId", "campaignLibraryId"}) {
                if (template.has(k)) track.add(k, template.get(k));
            }
            track.addProperty("campaignTempalteId", template.get("campaignTemplateId").getAsInt());
            track.addProperty("statusId", "Active");
            track.addProperty("createDT", now());
            track.addProperty("createdByMDID", agent.get("mdid").getAsString());
            track.addProperty("ownerMDID", agent.get("mdid").getAsString());
            track.addProperty("campaignStepCount", 0);
            track.addProperty("leadInstanceStepCount", 0);
            track.add("steps", new JsonArray());
            track.add("calendarEvent", new JsonArray());
            tracks.add(track);
            lead.addProperty("autoTracksCount_Active", countStatus(tracks, "Active"));
            return ApiServer.Response.ok(track);
        });
        s.route("POST", "/api/dashboard/plips/leadinstance", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String status = r.param("statusId");
            if (!Arrays.asList("Paused", "Active", "Deleted").contains(status)) return ApiServer.Response.error(400, "Unknown status");
            JsonObject lead = LeadsEndpoints.lead(s, r.param("subscribedDID"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            JsonArray tracks = byLead(s, "autoTracks", lead.get("mdid").getAsString());
            for (JsonElement e : tracks) {
                JsonObject t = e.getAsJsonObject();
                if (String.valueOf(t.get("campaignInstanceId").getAsInt()).equals(r.param("campaignInstanceID"))) {
                    t.addProperty("statusId", status);
                    t.addProperty("modifyDT", now());
                    lead.addProperty("autoTracksCount_Active", countStatus(tracks, "Active"));
                    lead.addProperty("autoTracksCount_Paused", countStatus(tracks, "Paused"));
                    return ApiServer.Response.ok(t);
                }
            }
            return ApiServer.Response.error(404, "No such auto track");
        });
        s.route("POST", "/api/dashboard/plips/instancestep/{guid}", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            for (JsonElement list : object(s.store, "autoTracks").entrySet().stream().map(e -> e.getValue()).toList()) {
                for (JsonElement t : list.getAsJsonArray()) {
                    for (JsonElement st : array(t.getAsJsonObject(), "steps")) {
                        JsonObject step = st.getAsJsonObject();
                        if (!step.get("campaignInstanceStepGUID").getAsString().equals(r.param("guid"))) continue;
                        for (String k : new String[]{"statusId", "completeDate", "content"}) if (r.param(k) != null) step.addProperty(k, r.param(k));
                        // a checklist step's content names who completed it and when
                        JsonObject content = com.google.gson.JsonParser.parseString(step.get("content").getAsString()).getAsJsonObject();
                        boolean done = "Completed".equals(step.get("statusId").getAsString());
                        content.addProperty("completedBy", done ? agent.get("firstName").getAsString() + " " + agent.get("lastName").getAsString() : "");
                        content.addProperty("completeDate", done ? step.get("completeDate").getAsString() : "");
                        step.addProperty("content", content.toString());
                        return ApiServer.Response.ok(step);
                    }
                }
            }
            return ApiServer.Response.error(404, "No such step");
        });

        // Custom fields
        s.route("GET", "/api/dashboard/settings/customfield/values/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            if (LeadsEndpoints.lead(s, r.param("mdid")) == null) return ApiServer.Response.error(404, "No such lead");
            return ApiServer.Response.ok(byLead(s, "customFields", r.param("mdid")));
        });
    }

    /** The lead's pipeline: every stage, those up to the given one completed when complete is set. */
    private static JsonArray pipeline(ApiServer s, JsonObject stage, boolean complete) {
        JsonArray pipeline = new JsonArray();
        for (JsonElement e : array(s.store, "pipelines")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean done = p.get("outcomeOrder").getAsInt() <= stage.get("outcomeOrder").getAsInt() && complete;
            p.addProperty("completed", done);
            p.addProperty("completedDT", done ? now() : "");
            pipeline.add(p);
        }
        return pipeline;
    }

    /** Adds a note (lndid null) or changes one; an empty note is refused. */
    private static ApiServer.Response saveNote(ApiServer s, ApiServer.Request r, String lndid) {
        JsonObject agent = AccountEndpoints.signedIn(s, r);
        if (agent == null) return ApiServer.Response.error(401, "unauthorized");
        JsonObject lead = LeadsEndpoints.lead(s, r.param("leadmdid"));
        if (lead == null) return ApiServer.Response.error(404, "No such lead");
        if (orEmpty(r.param("note")).trim().isEmpty()) return ApiServer.Response.error(400, "A note can't be empty.");
        JsonArray notes = byLead(s, "notes", lead.get("mdid").getAsString());
        JsonObject note = lndid == null ? newNote(agent, lead) : find(notes, lndid);
        if (note == null) return ApiServer.Response.error(404, "No such note");
        note.addProperty("note", r.param("note"));
        note.addProperty("category", orEmpty(r.param("category")).isEmpty() ? "note" : r.param("category"));
        note.addProperty("staticNote", "true".equals(r.param("sticky")));
        note.addProperty("alertAgentMDID", orEmpty(r.param("alertAgentMDID")));
        if (lndid == null) notes.add(note);
        return ApiServer.Response.ok(note);
    }

    private static JsonObject newNote(JsonObject agent, JsonObject lead) {
        JsonObject note = new JsonObject();
        note.addProperty("lndid", "LN-" + IDS.incrementAndGet());
        note.addProperty("leadMDID", lead.get("mdid").getAsString());
        note.addProperty("firstName", agent.get("firstName").getAsString()); // the author, as the notes list reads it
        note.addProperty("lastName", agent.get("lastName").getAsString());
        note.addProperty("leadFullName", lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString());
        note.addProperty("createdByMDID", agent.get("mdid").getAsString());
        note.addProperty("createdByFullName", agent.get("firstName").getAsString() + " " + agent.get("lastName").getAsString());
        note.addProperty("createdDT", now());
        note.addProperty("date", now());
        note.addProperty("dismissed", false);
        return note;
    }

    /** The list kept under store[key][mdid], made empty when there is none yet. */
    private static JsonArray byLead(ApiServer s, String key, String mdid) {
        JsonObject all = object(s.store, key);
        if (!all.has(orEmpty(mdid))) all.add(orEmpty(mdid), new JsonArray());
        return all.getAsJsonArray(orEmpty(mdid));
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (!parent.has(key)) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(JsonArray notes, String lndid) {
        for (JsonElement e : notes) if (e.getAsJsonObject().get("lndid").getAsString().equals(lndid)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray newestFirst(JsonArray notes) {
        List<JsonElement> list = new ArrayList<>();
        notes.forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get("createdDT").getAsString().compareTo(a.getAsJsonObject().get("createdDT").getAsString()));
        JsonArray res = new JsonArray();
        list.forEach(res::add);
        return res;
    }

    private static JsonObject appointmentRequest(ApiServer s, String aprdid) {
        for (JsonElement list : object(s.store, "appointmentRequests").entrySet().stream().map(e -> e.getValue()).toList()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.getAsJsonObject().get("aprdid").getAsString().equals(aprdid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject launchpadItem(ApiServer s, String id) {
        if (!s.store.has("launchpad")) return null;
        for (JsonElement e : array(s.store.getAsJsonObject("launchpad"), "items")) {
            if (e.getAsJsonObject().get("todoDID").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int countStatus(JsonArray tracks, String status) {
        int n = 0;
        for (JsonElement e : tracks) if (status.equals(e.getAsJsonObject().get("statusId").getAsString())) n++;
        return n;
    }

    private static JsonObject data(String error) {
        JsonObject res = new JsonObject();
        res.add("data", AccountEndpoints.error(error));
        return res;
    }

    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The time now as the server stamps it: US/Central, as the app reads a lead's history and notes. */
    private static String now() {
        return LocalDateTime.now(java.time.ZoneId.of("US/Central")).format(SERVER_TIME);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The filter category (as the app's history filter names them) an event type belongs to. */
    private static String historyCategory(String type) {
        if (type.contains("note")) return "notes";
        if (type.equals("message") || type.equals("sms") || type.equals("reply")) return "communications";
        if (type.startsWith("property")) return "viewsfavorites";
        return "other";
    }
}
