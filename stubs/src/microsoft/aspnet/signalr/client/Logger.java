// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// receives the client's log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
