// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// what a platform provides.
package microsoft.aspnet.signalr.client;

public interface PlatformComponent {
    String getOSName();
}
