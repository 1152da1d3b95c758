// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// a connection to a set of hubs.
package microsoft.aspnet.signalr.client.hubs;

import java.util.HashMap;
import java.util.Map;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.Logger;

public class HubConnection extends Connection {
    private final Map<String, HubProxy> hubs = new HashMap<>();

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        super(useDefaultUrl ? url + "/signalr" : url, queryString, logger);
    }

    public HubProxy createHubProxy(String hubName) {
        return hubs.computeIfAbsent(hubName.toLowerCase(), k -> new HubProxy(hubName));
    }
}
