// Part of the API stand-in server: the Leads area's endpoints (the lead list with paging, filters,
// sort and keywords, full-text search, adding and editing leads, labels, lead sources, saved
// filters and the preload). Leads, labels, sources, filter groups and saved filters come from the
// seed's "leads", "labels", "leadSources", "filterGroups" and "savedFilters".
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class LeadsEndpoints {
    private LeadsEndpoints() {
    }

    static void register(ApiServer s) {
        s.route("POST", "/api/dashboard/leads/loadleads", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            List<JsonObject> found = filter(s, r);
            sort(found, r.param("sortfilter"), r.param("sortdirection"));
            int page = parseInt(r.param("page"), 1), count = parseInt(r.param("count"), 40);
            JsonArray leads = new JsonArray();
            int from = page < 1 || count < 1 ? 0 : (page - 1) * count;
            int to = page < 1 || count < 1 ? found.size() : Math.min(found.size(), from + count);
            for (int i = from; i < to; i++) leads.add("-1".equals(r.param("heavy")) ? light(found.get(i)) : found.get(i));
            JsonObject res = new JsonObject();
            res.addProperty("totalLeads", found.size());
            res.addProperty("leadCount", leads.size());
            res.add("leads", leads);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/dashboard/leads/fts", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            String text = r.param("text") == null ? "" : r.param("text").trim().toLowerCase(Locale.US);
            JsonArray leads = new JsonArray();
            for (JsonObject lead : leads(s)) {
                if (!text.isEmpty() && matches(lead, text)) {
                    // the recipient searches read the full name and the cell phone too
                    JsonObject found = lead.deepCopy();
                    found.addProperty("fullName", light(lead).get("name").getAsString());
                    found.addProperty("cellPhone", lead.get("phone").getAsString());
                    leads.add(found);
                }
            }
            JsonObject res = new JsonObject();
            res.add("leads", leads);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/leads/addlead", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.ok(AccountEndpoints.error("unauthorized"));
            String first = r.param("firstname") == null ? "" : r.param("firstname").trim();
            String email = r.param("email") == null ? "" : r.param("email").trim();
            String phone = r.param("phone") == null ? "" : r.param("phone").trim();
            if (first.isEmpty()) return ApiServer.Response.ok(AccountEndpoints.error("A first name is required."));
            if (email.isEmpty() && phone.isEmpty()) return ApiServer.Response.ok(AccountEndpoints.error("An email or a phone number is required."));
            JsonObject lead = new JsonObject();
            lead.addProperty("mdid", "L" + (6000 + s.store.getAsJsonArray("leads").size()));
            lead.addProperty("firstName", first);
            lead.addProperty("lastName", orEmpty(r.param("lastname")));
            lead.addProperty("email", email);
            lead.addProperty("emailCC", "");
            lead.addProperty("phone", phone);
            lead.addProperty("homePhone", "");
            lead.addProperty("officePhone", "");
            lead.addProperty("address", orEmpty(r.param("address")));
            lead.addProperty("city", orEmpty(r.param("city")));
            lead.addProperty("state", orEmpty(r.param("state")));
            lead.addProperty("zip", orEmpty(r.param("zip")));
            lead.addProperty("leadStatus", "inprogress");
            lead.addProperty("sourceID", orEmpty(r.param("source")));
            lead.addProperty("registeredDate", java.time.LocalDateTime.now().withNano(0).toString());
            lead.addProperty("agentMDID", orEmpty(r.param("AgentMDID")));
            lead.addProperty("partnerMDID", orEmpty(r.param("PartnerMDID")));
            lead.addProperty("listingAgentMDID", orEmpty(r.param("ListingAgentMDID")));
            JsonArray labels = new JsonArray();
            for (String ldid : csv(r.param("labelLDID"))) labels.add(ldid);
            lead.add("labels", labels);
            lead.addProperty("buyerLead", Boolean.parseBoolean(r.param("isBuyerLead")));
            lead.addProperty("sellerLead", Boolean.parseBoolean(r.param("isSellerLead")));
            lead.addProperty("unsubscribe_Text", false);
            lead.addProperty("unsubscribe_Email", false);
            s.store.getAsJsonArray("leads").add(lead);
            return ApiServer.Response.ok(AccountEndpoints.error(""));
        });
        s.route("GET", "/api/dashboard/leads/contactlist", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject lead : leads(s)) if (!"trash".equals(lead.get("leadStatus").getAsString())) found.add(lead);
            int page = parseInt(r.param("page"), 1), count = parseInt(r.param("count"), 40);
            int from = Math.max(0, (page - 1) * Math.max(count, 0)), to = Math.min(found.size(), from + Math.max(count, 0));
            JsonArray leads = new JsonArray();
            for (int i = from; i < to; i++) leads.add(found.get(i));
            JsonObject res = new JsonObject();
            res.addProperty("totalLeads", found.size());
            res.addProperty("leadCount", leads.size());
            res.add("leads", leads);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/dashboard/leads/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = lead(s, r.param("mdid"));
            return lead == null ? ApiServer.Response.error(404, "No such lead") : ApiServer.Response.ok(lead);
        });
        s.route("PATCH", "/api/dashboard/leads/{mdid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = lead(s, r.param("mdid"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            if ("assignlabels".equals(r.param("action"))) {
                JsonArray labels = new JsonArray();
                for (String ldid : csv(r.param("labelcsv"))) labels.add(ldid);
                lead.add("labels", labels);
            }
            if (r.param("buyerLeads") != null) lead.addProperty("buyerLead", "1".equals(r.param("buyerLeads")));
            if (r.param("sellerLeads") != null) lead.addProperty("sellerLead", "1".equals(r.param("sellerLeads")));
            if (r.param("validEmail") != null) lead.addProperty("validEmail", r.param("validEmail"));
            if (r.param("validPhone") != null) lead.addProperty("validCellPhone", r.param("validPhone"));
            return ApiServer.Response.ok(lead);
        });
        s.route("PUT", "/api/dashboard/leads/{mdid}/keyinfo", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject lead = lead(s, r.param("mdid"));
            if (lead == null) return ApiServer.Response.error(404, "No such lead");
            String email = orEmpty(r.param("email")).trim();
            if (!email.isEmpty() && !email.contains("@")) return ApiServer.Response.error(400, "The email address is not valid.");
            String[][] fields = {{"firstname", "firstName"}, {"lastname", "lastName"}, {"email", "email"}, {"emailcc", "emailCC"},
                    {"cellphone", "phone"}, {"officephone", "officePhone"}, {"homephone", "homePhone"}, {"Address", "address"},
                    {"City", "city"}, {"State", "state"}, {"Zip", "zip"}, {"favoritecity", "favoriteCity"}, {"timeframe", "timeframe"}};
            for (String[] f : fields) {
                if (r.param(f[0]) != null) lead.addProperty(f[1], r.param(f[0]));
            }
            String[][] flags = {{"preqMortgage", "preqMortgage"}, {"housetosell", "houseToSell"}, {"firsttimebuyer", "firstTimeBuyer"}};
            for (String[] f : flags) {
                String v = r.param(f[0]);
                if (v != null && !"null".equals(v)) lead.addProperty(f[1], parseInt(v, 0));
            }
            return ApiServer.Response.ok(lead);
        });
        s.route("GET", "/api/dashboard/leadsources/getsources", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(s.store.get("leadSources"));
        });
        s.route("GET", "/api/dashboard/savedfilters", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(s.store.get("savedFilters"));
        });
        s.route("GET", "/api/dashboard/preload", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray agents = new JsonArray();
            for (JsonElement e : s.store.getAsJsonArray("agents")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("password");
                a.remove("gkdid");
                a.addProperty("fullName", a.get("firstName").getAsString() + " " + a.get("lastName").getAsString());
                agents.add(a);
            }
            // the rest of the site's team: the lead-routing roster's partners and listing agents
            Set<String> listed = new HashSet<>();
            for (JsonElement e : agents) listed.add(e.getAsJsonObject().get("mdid").getAsString());
            for (JsonElement e : s.store.getAsJsonArray("routingAgents")) {
                if (!listed.contains(e.getAsJsonObject().get("mdid").getAsString())) agents.add(e);
            }
            JsonObject res = new JsonObject();
            res.add("agents", agents);
            res.add("labels", s.store.get("labels"));
            res.add("filterGroups", s.store.get("filterGroups"));
            res.addProperty("gmtOffset", -6);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/dashboard/labels", r -> saveLabel(s, r, null));
        s.route("PUT", "/api/dashboard/labels/{ldid}", r -> saveLabel(s, r, r.param("ldid")));
        s.route("POST", "/api/dashboard/labels/{ldid}", r -> saveLabel(s, r, r.param("ldid")));
        s.route("DELETE", "/api/dashboard/labels/{ldid}", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonArray labels = s.store.getAsJsonArray("labels");
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).getAsJsonObject().get("ldid").getAsString().equals(r.param("ldid"))) {
                    JsonObject removed = labels.remove(i).getAsJsonObject();
                    for (JsonObject lead : leads(s)) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement l : lead.getAsJsonArray("labels")) if (!l.getAsString().equals(r.param("ldid"))) kept.add(l);
                        lead.add("labels", kept);
                    }
                    return ApiServer.Response.ok(removed);
                }
            }
            return ApiServer.Response.error(404, "No such label");
        });
    }

    private static ApiServer.Response saveLabel(ApiServer s, ApiServer.Request r, String ldid) {
        JsonObject agent = AccountEndpoints.signedIn(s, r);
        if (agent == null) return ApiServer.Response.error(401, "unauthorized");
        String name = orEmpty(r.param("labelname")).trim();
        if (name.isEmpty()) return ApiServer.Response.error(400, "A label name is required.");
        JsonArray labels = s.store.getAsJsonArray("labels");
        JsonObject label = null;
        for (JsonElement e : labels) if (e.getAsJsonObject().get("ldid").getAsString().equals(ldid)) label = e.getAsJsonObject();
        if (label == null) {
            if (ldid != null) return ApiServer.Response.error(404, "No such label");
            label = new JsonObject();
            label.addProperty("ldid", "L" + (labels.size() + 100));
            label.addProperty("mdid", agent.get("mdid").getAsString());
            label.addProperty("domainName", agent.get("domain").getAsString());
            labels.add(label);
        }
        label.addProperty("labelName", name);
        label.addProperty("labelColor", orEmpty(r.param("labelcolor")));
        return ApiServer.Response.ok(label);
    }

    private static List<JsonObject> filter(ApiServer s, ApiServer.Request r) {
        Set<String> statuses = new HashSet<>(csv(r.param("leadstatus")));
        Set<String> types = new HashSet<>(csv(r.param("leadtype")));
        Set<String> selected = new HashSet<>(csv(r.param("selectedlabels")));
        Set<String> excluded = new HashSet<>(csv(r.param("excludedlabels")));
        String keywords = orEmpty(r.param("keywords")).trim().toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lead : leads(s)) {
            String status = lead.get("leadStatus").getAsString();
            if (statuses.isEmpty() ? status.equals("trash") : !statuses.contains(status)) continue;
            if (!types.isEmpty() && !((types.contains("buyer") && lead.get("buyerLead").getAsBoolean())
                    || (types.contains("seller") && lead.get("sellerLead").getAsBoolean()))) continue;
            Set<String> labels = new HashSet<>();
            for (JsonElement l : lead.getAsJsonArray("labels")) labels.add(l.getAsString());
            if (!selected.isEmpty() && labels.stream().noneMatch(selected::contains)) continue;
            if (labels.stream().anyMatch(excluded::contains)) continue;
            if (!keywords.isEmpty() && !matches(lead, keywords)) continue;
            found.add(lead);
        }
        return found;
    }

    private static void sort(List<JsonObject> leads, String field, String direction) {
        String key = "registeredDate";
        if ("FirstName".equalsIgnoreCase(field)) key = "firstName";
        else if ("LastName".equalsIgnoreCase(field)) key = "lastName";
        else if ("lastlogin".equalsIgnoreCase(field)) key = "lastLogin";
        final String k = key;
        Comparator<JsonObject> byKey = Comparator.comparing(l -> l.has(k) ? l.get(k).getAsString().toLowerCase(Locale.US) : "");
        if ("averageprice".equalsIgnoreCase(field) || "medianprice".equalsIgnoreCase(field)) {
            String p = "averageprice".equalsIgnoreCase(field) ? "avg_ListingPrice" : "med_ListingPrice";
            byKey = Comparator.comparingDouble(l -> l.has(p) ? Double.parseDouble(l.get(p).getAsString()) : 0);
        }
        leads.sort("asc".equalsIgnoreCase(direction) ? byKey : byKey.reversed());
    }

    private static boolean matches(JsonObject lead, String text) {
        for (String f : new String[]{"firstName", "lastName", "email", "phone"}) {
            if (lead.has(f) && lead.get(f).getAsString().toLowerCase(Locale.US).contains(text)) return true;
        }
        String full = (lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString()).toLowerCase(Locale.US);
        return full.contains(text);
    }

    /** The light form (heavy=-1) the recipient and caller lists read: the id and the full name. */
    private static JsonObject light(JsonObject lead) {
        JsonObject row = new JsonObject();
        row.addProperty("mdid", lead.get("mdid").getAsString());
        row.addProperty("name", (lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString()).trim());
        return row;
    }

    static List<JsonObject> leads(ApiServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("leads")) list.add(counted(s, e.getAsJsonObject()));
        return list;
    }

    /** Sets the lead's counts the lead detail reads from the store's notes, reminders, property history, saved searches and auto tracks. */
    private static JsonObject counted(ApiServer s, JsonObject lead) {
        String mdid = lead.get("mdid").getAsString();
        for (String[] c : new String[][]{{"notes", "totalNotes"}, {"reminders", "totalTasks"}}) {
            JsonObject byLead = s.store.has(c[0]) ? s.store.getAsJsonObject(c[0]) : new JsonObject();
            lead.addProperty(c[1], byLead.has(mdid) ? byLead.getAsJsonArray(mdid).size() : 0);
        }
        int views = 0, favs = 0;
        for (JsonElement e : s.store.getAsJsonArray("propertyHistory")) {
            JsonObject h = e.getAsJsonObject();
            if (!mdid.equals(h.get("leadmdid").getAsString())) continue;
            if ("view".equals(h.get("type").getAsString())) views++;
            if ("favorite".equals(h.get("type").getAsString())) favs++;
        }
        lead.addProperty("viewCount", views);
        lead.addProperty("favCount", favs);
        int searches = 0;
        StringBuilder described = new StringBuilder();
        for (JsonElement e : s.store.getAsJsonArray("savedSearches")) {
            JsonObject search = e.getAsJsonObject();
            if (!mdid.equals(search.get("mdid").getAsString())) continue;
            searches++;
            described.append(described.length() > 0 ? "; " : "").append(search.get("searchDescription").getAsString());
        }
        lead.addProperty("ssCount", searches);
        lead.addProperty("searchDescription", described.toString());
        JsonArray tracks = s.store.getAsJsonObject("autoTracks").has(mdid) ? s.store.getAsJsonObject("autoTracks").getAsJsonArray(mdid) : new JsonArray();
        for (String status : new String[]{"Active", "Paused", "Cancelled", "Completed", "Deleted", "Disabled", "Invalid"}) {
            int n = 0;
            for (JsonElement e : tracks) if (status.equals(e.getAsJsonObject().get("statusId").getAsString())) n++;
            lead.addProperty("autoTracksCount_" + status, n);
        }
        return lead;
    }

    static JsonObject lead(ApiServer s, String mdid) {
        for (JsonObject lead : leads(s)) if (lead.get("mdid").getAsString().equals(mdid)) return lead;
        return null;
    }

    private static List<String> csv(String value) {
        List<String> out = new ArrayList<>();
        if (value == null) return out;
        for (String v : Arrays.asList(value.split(","))) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
