// Part of the API stand-in server: the Calendar area's endpoints (appointments, the calendars a
// schedule can show, Google events) and the property search filters' endpoints (filter
// definitions, saving a search). Seeded from the "appointments" and "filters" keys of seed.json.
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class CalendarEndpoints {
    private static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    private CalendarEndpoints() {
    }

    static void register(ApiServer s) {
        rebaseToThisMonth(s);

        // The agent calendars (the signed-in agent and the team) and the agent's Google calendars.
        s.route("GET", "/api/dashboard/appointment/calendars", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject res = new JsonObject();
            res.add("calendars", section(s).getAsJsonArray("calendars"));
            res.addProperty("googleIntegrated", true);
            return ApiServer.Response.ok(res);
        });

        // The appointments and Google events between two days (MM/dd/yyyy, both included) of the
        // chosen agents (none chosen: the signed-in agent) and the chosen Google calendars.
        s.route("POST", "/api/dashboard/appointment/calendar", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date from = day.parse(r.param("startdate"));
            Calendar to = Calendar.getInstance();
            to.setTime(day.parse(r.param("enddate")));
            to.add(Calendar.DAY_OF_MONTH, 1);
            List<String> agents = formValues(r.body, "agentmdids");
            if (agents.isEmpty()) agents.add(agent.get("mdid").getAsString());
            List<String> calendars = formValues(r.body, "calendars");
            JsonArray appointments = new JsonArray();
            for (JsonElement e : section(s).getAsJsonArray("events")) {
                JsonObject a = e.getAsJsonObject();
                if (agents.contains(a.get("agentMDID").getAsString()) && within(a.get("startDate"), from, to.getTime())) {
                    appointments.add(a);
                }
            }
            JsonArray google = new JsonArray();
            for (JsonElement e : section(s).getAsJsonArray("googleEvents")) {
                JsonObject g = e.getAsJsonObject();
                if (calendars.contains(g.get("googleCalendarId").getAsString()) && within(g.get("start"), from, to.getTime())) {
                    google.add(g);
                }
            }
            JsonObject res = new JsonObject();
            res.add("appointmentRequests", new JsonArray());
            res.add("appointments", appointments);
            res.add("events", new JsonArray());
            res.add("googleEvents", google);
            return ApiServer.Response.ok(res);
        });

        // Creates (empty aptdid) or updates an appointment.
        s.route("POST", "/api/dashboard/appointment", r -> {
            JsonObject agent = AccountEndpoints.signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            String title = r.param("title"), start = r.param("startDate"), end = r.param("endDate");
            if (title == null || title.trim().isEmpty()) return ApiServer.Response.error(400, "title is required");
            if (!parses(start) || !parses(end)) return ApiServer.Response.error(400, "bad dates");
            String id = r.param("aptdid");
            JsonObject a = id == null || id.isEmpty() ? null : find(section(s).getAsJsonArray("events"), "aptdid", id);
            if (a == null) {
                if (id != null && !id.isEmpty()) return ApiServer.Response.error(404, "no such appointment");
                a = new JsonObject();
                a.addProperty("aptdid", "APT-" + UUID.randomUUID().toString().substring(0, 8));
                a.addProperty("googleCalendarEventID", "");
                a.addProperty("googleCalendarID", r.param("googleCalendarID") == null ? "" : r.param("googleCalendarID"));
                a.addProperty("isCalendarEventAppointment", false);
                section(s).getAsJsonArray("events").add(a);
            }
            String agentMdid = r.param("agentmdid") == null || r.param("agentmdid").isEmpty()
                    ? agent.get("mdid").getAsString() : r.param("agentmdid");
            String leadMdid = r.param("leadmdid") == null ? "" : r.param("leadmdid");
            a.addProperty("title", title);
            a.addProperty("location", orEmpty(r.param("location")));
            a.addProperty("description", orEmpty(r.param("description")));
            a.addProperty("startDate", start);
            a.addProperty("endDate", end);
            a.addProperty("private", Boolean.parseBoolean(r.param("private")));
            a.addProperty("timeZone", r.param("timeZone") == null ? 0 : Integer.parseInt(r.param("timeZone")));
            a.addProperty("agentMDID", agentMdid);
            a.addProperty("agentName", agentName(s, agentMdid));
            a.addProperty("leadMDID", leadMdid);
            a.addProperty("leadName", leadName(s, leadMdid));
            return ApiServer.Response.ok(a);
        });

        // Updates a Google event.
        s.route("PUT", "/api/dashboard/appointment/google", r -> {
            if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject g = find(section(s).getAsJsonArray("googleEvents"), "id", r.param("id"));
            if (g == null) return ApiServer.Response.error(404, "no such event");
            if (!parses(r.param("startDate")) || !parses(r.param("endDate"))) return ApiServer.Response.error(400, "bad dates");
            g.addProperty("summary", orEmpty(r.param("title")));
            g.addProperty("description", orEmpty(r.param("description")));
            g.addProperty("start", r.param("startDate"));
            g.addProperty("end", r.param("endDate"));
            g.addProperty("private", Boolean.parseBoolean(r.param("private")));
            return ApiServer.Response.ok(g);
        });

        s.route("DELETE", "/api/dashboard/appointment/google/{id}", r -> remove(s, "googleEvents", "id", r));
        s.route("DELETE", "/api/dashboard/appointment/{id}", r -> remove(s, "events", "aptdid", r));

        // The property search filter definitions and tags.
        s.route("GET", "/api/search/filters", r -> {
            JsonObject filters = s.store.getAsJsonObject("filters");
            JsonObject res = new JsonObject();
            res.add("filters", filters);
            res.addProperty("totalResults", s.store.has("properties") ? s.store.getAsJsonArray("properties").size() : 0);
            return ApiServer.Response.ok(res);
        });

        // Saves a new search for a lead, or changes one (editdid), in the saved searches store; the
        // answer carries its places as savedsearches/all does.
        s.route("POST", "/api/organizer/searches", r -> {
            if (r.param("mdid") == null || r.param("mdid").isEmpty()) return ApiServer.Response.error(400, "mdid is required");
            JsonObject search = new JsonObject();
            search.addProperty("did", "SS-" + UUID.randomUUID().toString().substring(0, 8));
            search.addProperty("mdid", r.param("mdid"));
            search.addProperty("createDT", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
            fillSearch(search, r);
            savedSearches(s).add(search);
            return ApiServer.Response.ok(PropertiesEndpoints.withLocations(search));
        });
        s.route("PUT", "/api/organizer/searches", r -> {
            JsonObject search = find(savedSearches(s), "did", r.param("editdid"));
            if (search == null) return ApiServer.Response.error(404, "no such search");
            fillSearch(search, r);
            search.addProperty("modifyDT", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
            return ApiServer.Response.ok(PropertiesEndpoints.withLocations(search));
        });
        s.route("POST", "/api/dashboard/savedsearches/remove", r -> {
            JsonArray all = savedSearches(s);
            for (int i = 0; i < all.size(); i++) {
                JsonObject e = all.get(i).getAsJsonObject();
                if (e.get("did").getAsString().equals(r.param("DID")) && e.get("mdid").getAsString().equals(r.param("MDID"))) {
                    all.remove(i);
                    return new ApiServer.Response(200, "");
                }
            }
            return ApiServer.Response.error(404, "no such search");
        });
    }

    private static void fillSearch(JsonObject search, ApiServer.Request r) {
        String crit = orEmpty(r.param("strcrit"));
        search.addProperty("title", orEmpty(r.param("title")));
        search.addProperty("strCrit", crit);
        search.addProperty("frequency", orEmpty(r.param("frequency")));
        search.addProperty("searchDescription", PropertiesEndpoints.describe(crit));
    }

    private static JsonArray savedSearches(ApiServer s) {
        if (!s.store.has("savedSearches")) s.store.add("savedSearches", new JsonArray());
        return s.store.getAsJsonArray("savedSearches");
    }

    private static JsonObject section(ApiServer s) {
        return s.store.getAsJsonObject("appointments");
    }

    private static ApiServer.Response remove(ApiServer s, String list, String key, ApiServer.Request r) {
        if (AccountEndpoints.signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
        JsonArray all = section(s).getAsJsonArray(list);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get(key).getAsString().equals(r.param("id"))) {
                all.remove(i);
                return new ApiServer.Response(200, "");
            }
        }
        return ApiServer.Response.error(404, "not found");
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (value != null && value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static String agentName(ApiServer s, String mdid) {
        for (JsonElement e : section(s).getAsJsonArray("calendars")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("isGoogle").getAsBoolean() && c.get("id").getAsString().equals(mdid)) return c.get("summary").getAsString();
        }
        return "";
    }

    private static String leadName(ApiServer s, String mdid) {
        if (!s.store.has("leads")) return "";
        for (JsonElement e : s.store.getAsJsonArray("leads")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("mdid").getAsString().equals(mdid)) {
                return l.get("firstName").getAsString() + " " + l.get("lastName").getAsString();
            }
        }
        return "";
    }

    /** Every value of a repeated form field (the request keeps only the first). */
    private static List<String> formValues(String body, String name) {
        List<String> values = new ArrayList<>();
        if (body == null) return values;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static boolean within(JsonElement date, Date from, Date to) throws ParseException {
        Date d = new SimpleDateFormat(DATE_TIME, Locale.US).parse(date.getAsString());
        return !d.before(from) && d.before(to);
    }

    private static boolean parses(String date) {
        try {
            return date != null && new SimpleDateFormat(DATE_TIME, Locale.US).parse(date) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * The seed's appointments are written for one month ("yyyy-MM" = seedMonth); they are moved
     * to the current month (same day and time) when the server starts, so a schedule opened today
     * has them.
     */
    private static void rebaseToThisMonth(ApiServer s) {
        if (!s.store.has("appointments")) return;
        JsonObject section = section(s);
        String seedMonth = section.get("seedMonth").getAsString();
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        for (String[] list : new String[][]{{"events", "startDate", "endDate"}, {"googleEvents", "start", "end"}}) {
            for (JsonElement e : section.getAsJsonArray(list[0])) {
                JsonObject o = e.getAsJsonObject();
                for (int i = 1; i < list.length; i++) {
                    o.addProperty(list[i], o.get(list[i]).getAsString().replace(seedMonth, month));
                }
            }
        }
    }
}
