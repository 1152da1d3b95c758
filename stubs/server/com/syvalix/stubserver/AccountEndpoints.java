// Part of the API stand-in server: sign-in, the account and the start-up loads that follow it,
// and forgot password. Agents, their passwords and domains come from the seed's "agents".
package com.syvalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** The legacy interface.aspx calls, by "object/action" (lower case); areas add theirs. */
    static final Map<String, ApiServer.Handler> INTERFACE_ACTIONS = new HashMap<>();

    static void register(ApiServer s) {
        INTERFACE_ACTIONS.put("messagetemplates/gettemplates", r -> {
            JsonObject agent = signedIn(s, r);
            if (agent == null) return ApiServer.Response.ok(error("unauthorized"));
            JsonObject data = new JsonObject();
            data.add("templates", s.store.has("templates") ? s.store.get("templates") : new JsonArray());
            JsonObject res = new JsonObject();
            res.add("data", data);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/cincapi/interface.aspx", r -> {
            String key = (r.param("object") + "/" + r.param("action")).toLowerCase();
            ApiServer.Handler handler = INTERFACE_ACTIONS.get(key);
            return handler == null ? ApiServer.Response.error(404, "Unknown action " + key) : handler.handle(r);
        });
        s.route("GET", "/api/dashboard/appointment/gcalheaders", r -> {
            JsonObject agent = signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(agent.has("calendars") ? agent.get("calendars") : new JsonArray());
        });
        s.route("GET", "/api/dashboard/pipelines", r -> {
            if (signedIn(s, r) == null) return ApiServer.Response.error(401, "unauthorized");
            return ApiServer.Response.ok(s.store.has("pipelines") ? s.store.get("pipelines") : new JsonArray());
        });
        s.route("POST", "/api/account/silentlogin", r -> {
            JsonObject agent = byEmail(s, r.param("email"));
            JsonObject res = new JsonObject();
            // A signed-in agent (gkdid header) moving to another of their domains needs no password.
            boolean switching = agent != null && agent == signedIn(s, r) && hasDomain(agent, r.param("domainname"));
            if (switching) {
                agent.addProperty("domain", r.param("domainname"));
            }
            if (agent == null || !switching && !agent.get("password").getAsString().equals(r.param("password"))) {
                res.addProperty("status", "failure");
                res.addProperty("isSuccess", false);
                res.addProperty("description", "The email or password is incorrect.");
                return ApiServer.Response.ok(res);
            }
            res.addProperty("status", "success");
            res.addProperty("isSuccess", true);
            res.add("userInfo", userInfo(agent));
            JsonArray domains = new JsonArray();
            for (JsonElement d : agent.getAsJsonArray("domains")) domains.add(d);
            res.add("domains", domains);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/account/userinfoextended", r -> {
            JsonObject agent = signedIn(s, r);
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject res = new JsonObject();
            res.add("userInfo", userInfo(agent));
            JsonObject site = new JsonObject();
            site.addProperty("domainName", agent.get("domain").getAsString());
            JsonObject profile = MoreEndpoints.profile(s, agent);
            site.addProperty("subdomain", profile.has("subDomain") ? profile.get("subDomain").getAsString() : "");
            site.addProperty("country", "US");
            JsonObject routing = s.store.getAsJsonObject("leadRouting");
            for (String hour : new String[]{"leadAlertCallStartHour", "leadAlertCallEndHour"}) site.add(hour, routing.get(hour));
            res.add("siteInfo", site);
            return ApiServer.Response.ok(res);
        });
        s.route("GET", "/api/gatekeeper/{gkdid}/accountdetails", r -> {
            JsonObject agent = byField(s, "gkdid", r.param("gkdid"));
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            JsonObject res = new JsonObject();
            res.add("userInfo", userInfo(agent));
            JsonObject details = new JsonObject();
            details.add("googletaskheaders", new JsonArray());
            details.add("googlecalenderheaders", new JsonArray());
            details.addProperty("truetext", agent.has("truetext") && agent.get("truetext").getAsBoolean());
            details.addProperty("onainc", false);
            res.add("details", details);
            return ApiServer.Response.ok(res);
        });
        s.route("POST", "/api/account/deviceInfo/", r -> {
            JsonObject agent = byField(s, "gkdid", r.param("gkdid"));
            if (agent == null) return ApiServer.Response.error(401, "unauthorized");
            agent.addProperty("deviceToken", r.param("deviceToken"));
            JsonObject res = new JsonObject();
            res.addProperty("deviceToken", r.param("deviceToken"));
            return ApiServer.Response.ok(res);
        });
        // Sign-out: pushes stop going to that device (an empty token names none).
        ApiServer.Handler deregister = r -> {
            for (JsonElement e : s.store.getAsJsonArray("agents")) {
                JsonObject agent = e.getAsJsonObject();
                if (agent.has("deviceToken") && agent.get("deviceToken").getAsString().equals(r.param("token"))) {
                    agent.remove("deviceToken");
                }
            }
            return ApiServer.Response.ok(new JsonObject());
        };
        s.route("DELETE", "/api/account/deviceInfo/{token}", deregister);
        s.route("DELETE", "/api/account/deviceInfo/", deregister);
        s.route("GET", "/api/account/getagentsites", r -> {
            JsonArray sites = new JsonArray();
            JsonObject agent = byEmail(s, r.param("agentemail"));
            if (agent != null) {
                for (JsonElement d : agent.getAsJsonArray("domains")) {
                    JsonObject site = new JsonObject();
                    site.addProperty("domainName", d.getAsString());
                    site.addProperty("email", agent.get("email").getAsString());
                    site.addProperty("firstName", agent.get("firstName").getAsString());
                    site.addProperty("lastName", agent.get("lastName").getAsString());
                    site.addProperty("mdid", agent.get("mdid").getAsString());
                    site.addProperty("cellphone", agent.get("cellPhone").getAsString());
                    sites.add(site);
                }
            }
            return ApiServer.Response.ok(sites);
        });
        s.route("POST", "/api/account/forgot/recoveryoptions", r -> {
            JsonObject agent = byEmail(s, r.param("Email"));
            JsonObject res = new JsonObject();
            boolean valid = agent != null && agent.get("mdid").getAsString().equals(r.param("MDID"));
            res.addProperty("isValid", valid);
            res.addProperty("message", valid ? "A recovery link was sent." : "No account matches that email.");
            return ApiServer.Response.ok(res);
        });
    }

    /** The agent whose gkdid the request carries in its header or parameters, or null. */
    static JsonObject signedIn(ApiServer s, ApiServer.Request r) {
        String gkdid = r.header("gkdid") != null ? r.header("gkdid") : r.param("gkdid");
        return byField(s, "gkdid", gkdid);
    }

    private static boolean hasDomain(JsonObject agent, String domain) {
        for (JsonElement d : agent.getAsJsonArray("domains")) {
            if (d.getAsString().equalsIgnoreCase(domain)) return true;
        }
        return false;
    }

    static JsonObject error(String error) {
        JsonObject res = new JsonObject();
        res.addProperty("error", error);
        return res;
    }

    static JsonObject byEmail(ApiServer s, String email) {
        for (JsonElement e : s.store.getAsJsonArray("agents")) {
            if (email != null && e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byField(ApiServer s, String field, String value) {
        for (JsonElement e : s.store.getAsJsonArray("agents")) {
            if (value != null && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userInfo(JsonObject agent) {
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : agent.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("domains") && !e.getKey().equals("domain")) {
                info.add(e.getKey(), e.getValue());
            }
        }
        info.addProperty("domainName", agent.get("domain").getAsString());
        return info;
    }
}
