// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// the states of a connection.
package microsoft.aspnet.signalr.client;

public enum ConnectionState { Connecting, Connected, Reconnecting, Disconnected }
