// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// the states of a connection.
package microsoft.aspnet.signalr.client;

public enum ConnectionState { Connecting, Connected, Reconnecting, Disconnected }
