// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// holds the loaded platform component.
package microsoft.aspnet.signalr.client;

public final class Platform {
    private static PlatformComponent component;

    private Platform() {
    }

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static String getOSName() {
        return component == null ? "java" : component.getOSName();
    }
}
