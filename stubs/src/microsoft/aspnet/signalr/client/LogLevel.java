// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// how much a log line matters.
package microsoft.aspnet.signalr.client;

public enum LogLevel { Critical, Information, Verbose }
