// Part of the API stand-in server: the More area's endpoints (profile, personal info, password,
// subdomain, lead routing). Profile fields beyond sign-in live in the seed's "agentProfiles" (by
// mdid); names, cell phone and password are kept on the agent itself so sign-in sees them.
// Routing agents and the site's lead alert hours are the seed's "routingAgents" and "leadRouting".
package com.syvalix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MoreEndpoints {
    private MoreEndpoints() {
    }

    private static final String[] AGENT_FIELDS = {"firstName", "lastName", "cellPhone"};
    private static final String[] PROFILE_FIELDS = {"homePhone", "officePhone", "title", "licenseNumber", "description"};

    static void register(ApiServer s) {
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

    private static JsonObject profile(ApiServer s, JsonObject agent) {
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
}
