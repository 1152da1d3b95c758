// Part of the API stand-in server: the Properties area's endpoints. Listings come from the seed's
// "properties" (pdid, address, price, beds, baths, photos, lat/lng, schools), what leads did with
// them from "propertyHistory" ({leadmdid, pdid, type, viewCount, date}), their saved searches from
// "savedSearches" and school reports from "schools".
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
            Map<String, String> crit = criteria(r.param("strcrit"));
            int page = Math.max(1, parseInt(r.param("page"), 1));
            int perPage = Math.max(1, parseInt(r.param("perpage"), 50));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : array(s, "properties")) {
                if (matches(e.getAsJsonObject(), crit)) found.add(e.getAsJsonObject());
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
                // Its places, as the search screens read them: the city, zip and subdivision of its criteria.
                JsonObject search = e.getAsJsonObject().deepCopy();
                JsonArray locations = new JsonArray();
                String[][] kinds = {{"city", "City"}, {"zip", "Zip Code"}, {"subdivision", "Subdivision"}};
                Map<String, String> crit = search.has("strCrit") ? criteria(search.get("strCrit").getAsString()) : new LinkedHashMap<>();
                for (String[] kind : kinds) {
                    if (!crit.containsKey(kind[0])) continue;
                    JsonObject location = new JsonObject();
                    location.addProperty("display", crit.get(kind[0]));
                    location.addProperty("inputName", kind[0]);
                    location.addProperty("inputNameFriendly", kind[1]);
                    locations.add(location);
                }
                search.add("locations", locations);
                res.add(search);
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

    private static Map<String, String> criteria(String strcrit) {
        Map<String, String> crit = new LinkedHashMap<>();
        if (strcrit == null) return crit;
        for (String pair : strcrit.split("[&;]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) crit.put(pair.substring(0, eq).trim().toLowerCase(Locale.US), decode(pair.substring(eq + 1).trim()));
        }
        return crit;
    }

    private static boolean matches(JsonObject p, Map<String, String> crit) {
        for (Map.Entry<String, String> c : crit.entrySet()) {
            String v = c.getValue();
            switch (c.getKey()) {
                case "city": case "state": case "zip": case "subdivision":
                    if (!p.has(c.getKey()) || !p.get(c.getKey()).getAsString().equalsIgnoreCase(v)) return false;
                    break;
                case "minprice":
                    if (p.get("price").getAsInt() < parseInt(v, 0)) return false;
                    break;
                case "maxprice":
                    if (p.get("price").getAsInt() > parseInt(v, Integer.MAX_VALUE)) return false;
                    break;
                case "beds": case "baths":
                    if (Double.parseDouble(p.get(c.getKey()).getAsString()) < parseInt(v.replace("+", ""), 0)) return false;
                    break;
                default:
                    break;
            }
        }
        return true;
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
