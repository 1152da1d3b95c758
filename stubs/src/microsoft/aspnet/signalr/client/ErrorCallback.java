// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// told of each error.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
