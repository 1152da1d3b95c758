// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// what a platform provides.
package microsoft.aspnet.signalr.client;

public interface PlatformComponent {
    String getOSName();
}
