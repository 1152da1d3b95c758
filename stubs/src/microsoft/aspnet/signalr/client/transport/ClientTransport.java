// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// a way of carrying messages.
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport {
    String getName();
}
