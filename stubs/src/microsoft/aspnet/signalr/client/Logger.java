// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// receives the client's log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
