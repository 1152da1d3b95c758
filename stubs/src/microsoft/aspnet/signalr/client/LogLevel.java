// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// how much a log line matters.
package microsoft.aspnet.signalr.client;

public enum LogLevel { Critical, Information, Verbose }
