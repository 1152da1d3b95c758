// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// a connection to a set of hubs: a message {"H": hub, "M": method, "A": [args]} also goes to the
// proxy of its hub (names match case-insensitively).
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.Logger;

public class HubConnection extends Connection {
    private final Map<String, HubProxy> hubs = new ConcurrentHashMap<>();

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        super(useDefaultUrl ? url + "/signalr" : url, queryString, logger);
    }

    public HubProxy createHubProxy(String hubName) {
        return hubs.computeIfAbsent(hubName.toLowerCase(), k -> new HubProxy(hubName));
    }

    @Override
    protected void onReceived(JsonElement message) {
        super.onReceived(message);
        JsonObject invocation = message.isJsonObject() ? message.getAsJsonObject() : new JsonObject();
        HubProxy hub = invocation.has("H") && invocation.has("M") ? hubs.get(invocation.get("H").getAsString().toLowerCase()) : null;
        if (hub != null) hub.invokeEvent(invocation.get("M").getAsString(), invocation.has("A") ? invocation.getAsJsonArray("A") : new com.google.gson.JsonArray());
    }
}
