// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// told of each error.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
