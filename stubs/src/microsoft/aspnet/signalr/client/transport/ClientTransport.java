// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// a way of carrying messages.
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport {
    String getName();
}
