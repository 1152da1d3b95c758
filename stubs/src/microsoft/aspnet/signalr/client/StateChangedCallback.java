// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// told of each state change.
package microsoft.aspnet.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
