// Part of the API stand-in server: the Properties area's endpoints. Listings come from the seed's
// "properties" (pdid, address, price, beds, baths, photos, open-house schedules, lat/lng, schools),
// what leads did with them from "propertyHistory" ({leadmdid, pdid, type, viewCount, date}), their
// saved searches from "savedSearches" and school reports from "schools".
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PropertiesEndpoints {
    private PropertiesEndpoints() {
    }

    static void register(ApiServer s) {
        // The lead's viewed, favourite, inquired, disliked or recommended listings, by flag, sorted
        // by view count ("count") or by latest activity ("recent").
        s.route("GET", "/api/dashboard/history/getprophistory", r -> {
            String lead = r.param("leadmdid");
            if (lead == null) return ApiServer.Response.error(400, "leadmdid is required");
            Map<String, String> flags = new LinkedHashMap<>();
            flags.put("view", "propViews");
            flags.put("inquiry", "propInquiries");
            flags.put("favorite", "propFavs");
            flags.put("dislike", "propDislikes");
            flags.put("recommend", "propRecommends");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : array(s, "propertyHistory")) {
                JsonObject h = e.getAsJsonObject();
                String type = h.get("type").getAsString();
                if (!lead.equals(h.get("leadmdid").getAsString()) || !"true".equals(r.param(flags.get(type)))) continue;
                JsonObject property = property(s, h.get("pdid").getAsString());
                if (property == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("viewCount", h.get("viewCount").getAsInt());
                row.addProperty("type", type);
                row.addProperty("date", h.get("date").getAsString());
                row.add("property", property);
                rows.add(row);
            }
            if ("recent".equals(r.param("sortBy"))) {
                rows.sort(Comparator.comparing((JsonObject o) -> o.get("date").getAsString()).reversed());
            } else {
                rows.sort(Comparator.comparing((JsonObject o) -> o.get("viewCount").getAsInt()).reversed());
            }
            JsonArray res = new JsonArray();
            rows.forEach(res::add);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/details/{pdid}", r -> {
            JsonObject property = property(s, r.param("pdid"));
            return property == null ? ApiServer.Response.error(404, "No such property") : ApiServer.Response.ok(property);
        });
        s.route("GET", "/api/school/{id}", r -> {
            for (JsonElement e : array(s, "schools")) {
                if (r.param("id").equals(e.getAsJsonObject().get("schoolId").getAsString())) return ApiServer.Response.ok(e);
            }
            return ApiServer.Response.error(404, "No such school");
        });
        // Listings matching the criteria ("city=Austin&minprice=300000&beds=3"...), a page at a time.
        s.route("POST", "/api/search", r -> {
            List<String[]> crit = criteria(r.param("strcrit"));
            int page = Math.max(1, parseInt(r.param("page"), 1));
            int perPage = Math.max(1, parseInt(r.param("perpage"), 50));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : array(s, "properties")) {
                if (matches(e.getAsJsonObject(), crit)) found.add(e.getAsJsonObject());
            }
            for (String[] c : crit) {
                if (c[0].equals("sortby") && SORTS.containsKey(c[1].toLowerCase(Locale.US))) found.sort(SORTS.get(c[1].toLowerCase(Locale.US)));
            }
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) results.add(found.get(i));
            JsonObject res = new JsonObject();
            res.add("results", results);
            res.addProperty("totalResults", found.size());
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/dashboard/savedsearches/all", r -> {
            String mdid = r.param("MDID");
            JsonArray res = new JsonArray();
            for (JsonElement e : array(s, "savedSearches")) {
                if (mdid == null || !mdid.equals(e.getAsJsonObject().get("mdid").getAsString())) continue;
                res.add(withLocations(e.getAsJsonObject()));
            }
            return ApiServer.Response.ok(res);
        });
        // Cities, zip codes and subdivisions of the listings that contain the typed text.
        s.route("GET", "/api/search/autocomplete/acl_kw/{q}", r -> {
            String q = r.param("q").toLowerCase(Locale.US);
            JsonArray groups = new JsonArray();
            String[][] kinds = {{"city", "City"}, {"zip", "Zip Code"}, {"subdivision", "Subdivision"}};
            for (String[] kind : kinds) {
                JsonArray values = new JsonArray();
                for (JsonElement e : array(s, "properties")) {
                    JsonElement v = e.getAsJsonObject().get(kind[0]);
                    if (v != null && v.getAsString().toLowerCase(Locale.US).contains(q) && !values.contains(v)) values.add(v);
                }
                if (values.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("friendlyName", kind[1]);
                group.addProperty("friendlyNameSingular", kind[1]);
                group.addProperty("inputName", kind[0]);
                group.add("values", values);
                groups.add(group);
            }
            JsonObject res = new JsonObject();
            res.add("schoolGroups", groups);
            res.add("groups", groups); // the search filters' locations read this key
            return ApiServer.Response.ok(res);
        });
    }

    static JsonArray array(ApiServer s, String key) {
        return s.store.has(key) ? s.store.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject property(ApiServer s, String pdid) {
        for (JsonElement e : array(s, "properties")) {
            if (e.getAsJsonObject().get("pdid").getAsString().equals(pdid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A saved search with its places, as the search screens read them: the city, zip and subdivision of its criteria. */
    static JsonObject withLocations(JsonObject saved) {
        JsonObject search = saved.deepCopy();
        JsonArray locations = new JsonArray();
        Map<String, String> kinds = Map.of("city", "City", "zip", "Zip Code", "subdivision", "Subdivision");
        for (String[] c : criteria(search.has("strCrit") ? search.get("strCrit").getAsString() : null)) {
            if (!kinds.containsKey(c[0])) continue;
            JsonObject location = new JsonObject();
            location.addProperty("display", c[1]);
            location.addProperty("inputName", c[0]);
            location.addProperty("inputNameFriendly", kinds.get(c[0]));
            locations.add(location);
        }
        search.add("locations", locations);
        return search;
    }

    /** A saved search's description from its criteria, as the seed's read: "Austin, 3+ beds, up to $500,000". */
    static String describe(String strcrit) {
        List<String> parts = new ArrayList<>();
        Map<String, String> bounds = new LinkedHashMap<>();
        for (String[] c : criteria(strcrit)) {
            if (c[1].isEmpty() || c[1].equalsIgnoreCase("Any")) continue;
            if (PLACES.contains(c[0])) parts.add(c[1]);
            else bounds.put(c[0], c[1].replace("+", ""));
        }
        String beds = bounds.getOrDefault("minbeds", bounds.get("beds")), min = bounds.get("minprice"), max = bounds.get("maxprice");
        if (beds != null) parts.add(beds + "+ beds");
        if (bounds.containsKey("baths")) parts.add(bounds.get("baths") + "+ baths");
        parts.add(min != null && max != null ? dollars(min) + " to " + dollars(max) : min != null ? "from " + dollars(min)
                : max != null ? "up to " + dollars(max) : "any price");
        return String.join(", ", parts);
    }

    private static String dollars(String v) {
        return String.format(Locale.US, "$%,d", parseInt(v, 0));
    }

    /** The criteria's name and value pairs, in order (a place may come more than once). */
    private static List<String[]> criteria(String strcrit) {
        List<String[]> crit = new ArrayList<>();
        if (strcrit == null) return crit;
        for (String pair : strcrit.split("[&;]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) crit.add(new String[]{pair.substring(0, eq).trim().toLowerCase(Locale.US), decode(pair.substring(eq + 1).trim())});
        }
        return crit;
    }

    private static final List<String> PLACES = List.of("city", "state", "zip", "subdivision", "county");
    /** Lower bounds by criterion and the listing field they bound; the max... criteria bound from above. */
    private static final Map<String, String> AT_LEAST = Map.of("minprice", "price", "beds", "beds", "minbeds", "beds", "baths", "baths", "minsqft", "sqFt", "minyearbuilt", "yearBuilt");
    private static final Map<String, String> AT_MOST = Map.of("maxprice", "price", "maxbeds", "beds", "maxsqft", "sqFt", "maxyearbuilt", "yearBuilt");
    private static final Map<String, Comparator<JsonObject>> SORTS = Map.of(
            "highestprice", Comparator.comparingDouble((JsonObject o) -> -o.get("price").getAsDouble()),
            "lowestprice", Comparator.comparingDouble((JsonObject o) -> o.get("price").getAsDouble()),
            "beds", Comparator.comparingDouble((JsonObject o) -> -o.get("beds").getAsDouble()),
            "baths", Comparator.comparingDouble((JsonObject o) -> -o.get("baths").getAsDouble()),
            "newest", Comparator.comparingDouble((JsonObject o) -> -o.get("yearBuilt").getAsDouble()));

    /** A listing matches when it lies in one of the places named (if any) and within every bound, with a photo (photos=1)
     *  and an open house (openhouse=1) when asked; "Any" bounds nothing. */
    private static boolean matches(JsonObject p, List<String[]> crit) {
        boolean placed = false, inPlace = false;
        for (String[] c : crit) {
            String v = c[1];
            if (v.isEmpty() || v.equalsIgnoreCase("Any")) continue;
            if (PLACES.contains(c[0])) {
                placed = true;
                inPlace |= p.has(c[0]) && p.get(c[0]).getAsString().equalsIgnoreCase(v);
            } else if (c[0].equals("mlsstatus") || c[0].equals("mlsnumber")) {
                if (!p.get(c[0].equals("mlsstatus") ? "mlsStatus" : "mlsNumber").getAsString().equalsIgnoreCase(v)) return false;
            } else if (AT_LEAST.containsKey(c[0])) {
                if (p.get(AT_LEAST.get(c[0])).getAsDouble() < parseInt(v.replace("+", ""), 0)) return false;
            } else if (AT_MOST.containsKey(c[0])) {
                if (p.get(AT_MOST.get(c[0])).getAsDouble() > parseInt(v, Integer.MAX_VALUE)) return false;
            } else if (c[0].equals("photos")) {
                boolean photo = false; // a Photo among its media, as the app's gallery reads them
                for (JsonElement m : p.getAsJsonArray("media")) photo |= "Photo".equals(m.getAsJsonObject().get("mediaType").getAsString());
                if (!photo) return false;
            } else if (c[0].equals("openhouse")) {
                if (!p.has("schedules") || p.getAsJsonArray("schedules").size() == 0) return false;
            }
        }
        return !placed || inPlace;
    }

    /** Values come URL-encoded in the criteria ("city=Round%20Rock"); a "+" stays a "+" ("beds=3+"). */
    private static String decode(String v) {
        try {
            return java.net.URLDecoder.decode(v.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
