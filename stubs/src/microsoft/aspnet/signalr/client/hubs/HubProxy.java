// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// one hub: keeps the handlers registered for each method name.
package microsoft.aspnet.signalr.client.hubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HubProxy {
    private final String hubName;
    private final Map<String, List<Object>> subscriptions = new HashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    public String getHubName() {
        return hubName;
    }

    public void on(String eventName, SubscriptionHandler handler) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(), k -> new ArrayList<>()).add(handler);
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(), k -> new ArrayList<>()).add(handler);
    }
}
