// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// one hub: keeps the handlers registered for each method name and runs them when the hub invokes
// it, the first argument converted to the registered class with Gson.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class HubProxy {
    private static final Gson GSON = new Gson();
    private final String hubName;
    private final Map<String, List<Consumer<JsonArray>>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    public String getHubName() {
        return hubName;
    }

    public void on(String eventName, SubscriptionHandler handler) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(), k -> new CopyOnWriteArrayList<>()).add(args -> handler.run());
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(), k -> new CopyOnWriteArrayList<>())
                .add(args -> handler.run(args.size() > 0 ? GSON.fromJson(args.get(0), parameter1) : null));
    }

    /** Runs the handlers of this method; one whose argument doesn't convert is skipped. */
    void invokeEvent(String eventName, JsonArray args) {
        for (Consumer<JsonArray> handler : subscriptions.getOrDefault(eventName.toLowerCase(), List.of())) {
            try {
                handler.accept(args);
            } catch (RuntimeException e) {
                // e.g. an object argument for a String handler
            }
        }
    }
}
