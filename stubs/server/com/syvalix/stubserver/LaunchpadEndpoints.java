// Part of the API stand-in server: the launchpad's "leads for a number" list. A count on the
// dashboard links to dashboard/leads/loadleads?launchpad=<key>; the seed's launchpad.leadQueries
// names the leads behind each key, and the list is read from the store's current leads (trashed
// ones drop out). The dashboard sections themselves are in MoreEndpoints.
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LaunchpadEndpoints {
    private LaunchpadEndpoints() {
    }

    static void register(ApiServer s) {
        DialerEndpoints.register(s);
        s.route("GET", "/api/v2/launchpad/leadsources", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "Not signed in");
            // timeframe=all counts every lead; timeframe=0 those registered from startDate to
            // endDate (MM/dd/yyyy, both days included).
            boolean custom = "0".equals(r.param("timeframe"));
            String start = custom && r.param("startDate") != null ? r.param("startDate") : "01/01/2024";
            String end = custom && r.param("endDate") != null ? r.param("endDate") : "12/31/2024";
            java.time.format.DateTimeFormatter mdy = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
            java.util.Map<String, Integer> bySource = bySource(s, agent, custom ? java.time.LocalDate.parse(start, mdy) : null, java.time.LocalDate.parse(end, mdy));
            JsonArray rows = new JsonArray();
            bySource.forEach((source, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", "lead-source-" + source);
                row.addProperty("title", source);
                row.addProperty("value", count);
                row.addProperty("formattedValue", String.valueOf(count));
                row.addProperty("xTitle", source);
                row.addProperty("type", "");
                row.addProperty("color", "#6A1B9A");
                row.addProperty("hasCircleAroundIcon", false);
                rows.add(row);
            });
            JsonArray filters = new JsonArray();
            filters.add(filter("alltime", "All time", "v2/launchpad/leadsources?timeframe=all", !custom, new JsonArray()));
            JsonArray parts = new JsonArray();
            parts.add(datePart("Start", start, "01/01/2024", "startDate"));
            parts.add(datePart("End", end, "12/31/2024", "endDate"));
            filters.add(filter("customdaterange", "Custom range", "v2/launchpad/leadsources?range=custom&timeframe=0", custom, parts));
            JsonObject inner = section("top-lead-sources-data", "Leads by source", rows, new JsonArray(), new JsonArray(), null);
            JsonArray inners = new JsonArray();
            inners.add(inner);
            return ApiServer.Response.ok(section("top-lead-sources", "Top Lead Sources", new JsonArray(), inners, filters, custom ? "Custom range" : "All time"));
        });
        s.route("GET", "/api/dashboard/leads/loadleads", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "Not signed in");
            JsonArray found = queryLeads(s, r.param("launchpad"));
            if (found == null) return ApiServer.Response.error(404, "No such launchpad list");
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            int perPage = r.param("perpage") == null ? 25 : Integer.parseInt(r.param("perpage"));
            JsonArray data = new JsonArray();
            for (int i = page < 1 ? 0 : (page - 1) * perPage; i < found.size() && (page < 1 || i < page * perPage); i++) data.add(found.get(i));
            JsonObject list = new JsonObject();
            list.addProperty("totalCount", found.size());
            list.add("data", data);
            JsonArray inner = new JsonArray();
            inner.add(list);
            JsonObject res = new JsonObject();
            res.addProperty("title", found.size() + " Leads");
            res.add("innerSections", inner);
            return ApiServer.Response.ok(res);
        });
    }
    /** The leads the seed's launchpad.leadQueries keeps behind a key, trashed ones left out; null for an unknown key. */
    static JsonArray queryLeads(ApiServer s, String key) {
        JsonObject queries = s.store.getAsJsonObject("launchpad").getAsJsonObject("leadQueries");
        if (key == null || !queries.has(key)) return null;
        JsonArray found = new JsonArray();
        for (JsonElement mdid : queries.getAsJsonArray(key)) {
            for (JsonElement e : s.store.getAsJsonArray("leads")) {
                JsonObject lead = e.getAsJsonObject();
                if (lead.get("mdid").equals(mdid) && !"trash".equals(lead.get("leadStatus").getAsString())) {
                    JsonObject row = lead.deepCopy();
                    // The dialer's light list reads the lead's name from "name".
                    row.addProperty("name", lead.get("firstName").getAsString() + " " + lead.get("lastName").getAsString());
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** The agent's leads (not trashed) by source, those registered from from to to (both days included) when from is given. */
    static java.util.Map<String, Integer> bySource(ApiServer s, JsonObject agent, java.time.LocalDate from, java.time.LocalDate to) {
        java.util.Map<String, Integer> bySource = new java.util.TreeMap<>();
        for (JsonElement e : s.store.getAsJsonArray("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (!lead.get("agentMDID").equals(agent.get("mdid")) || "trash".equals(lead.get("leadStatus").getAsString())) continue;
            java.time.LocalDate registered = java.time.LocalDate.parse(lead.get("registeredDate").getAsString().substring(0, 10));
            if (from != null && (registered.isBefore(from) || registered.isAfter(to))) continue;
            bySource.merge(lead.get("sourceID").getAsString(), 1, Integer::sum);
        }
        return bySource;
    }

    private static JsonObject section(String id, String title, JsonArray data, JsonArray inner, JsonArray filters, String description) {
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.addProperty("title", title);
        section.addProperty("bannerColor", "#6A1B9A");
        section.addProperty("detailDescription", description);
        section.addProperty("graphMode", "none");
        section.addProperty("launchpadMode", "agent");
        section.addProperty("isSearchable", false);
        section.add("data", data);
        section.add("innerSections", inner);
        section.add("filters", filters);
        return section;
    }

    private static JsonObject filter(String id, String title, String query, boolean selected, JsonArray parts) {
        JsonObject filter = new JsonObject();
        filter.addProperty("id", id);
        filter.addProperty("title", title);
        filter.addProperty("queryString", query);
        filter.addProperty("isSelected", selected);
        filter.add("templateParts", parts);
        return filter;
    }

    private static JsonObject datePart(String title, String value, String defaultValue, String template) {
        JsonObject part = new JsonObject();
        part.addProperty("type", "date");
        part.addProperty("title", title);
        part.addProperty("valueToShow", value);
        part.addProperty("defaultValue", defaultValue);
        part.addProperty("template", template);
        return part;
    }
}
