// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served; no
// SignalR server exists here):
// a connection that keeps its handlers and state. start() fails at once (its future ends with
// an error and the error callback hears of it), since there is no server to reach.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class Connection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private ConnectionState state = ConnectionState.Disconnected;
    private MessageReceivedHandler onReceived;
    private ErrorCallback onError;
    private StateChangedCallback onStateChanged;
    private Runnable onConnected;
    private Runnable onConnectionSlow;
    private Runnable onReconnected;
    private Runnable onReconnecting;
    private Runnable onClosed;

    public Connection(String url, String queryString, Logger logger) {
        this.url = url;
        this.queryString = queryString;
        this.logger = logger;
    }

    public Logger getLogger() { return logger; }
    public String getUrl() { return url; }
    public String getQueryString() { return queryString; }
    public ConnectionState getState() { return state; }

    public void received(MessageReceivedHandler handler) { onReceived = handler; }
    public void error(ErrorCallback handler) { onError = handler; }
    public void stateChanged(StateChangedCallback handler) { onStateChanged = handler; }
    public void connected(Runnable handler) { onConnected = handler; }
    public void connectionSlow(Runnable handler) { onConnectionSlow = handler; }
    public void reconnected(Runnable handler) { onReconnected = handler; }
    public void reconnecting(Runnable handler) { onReconnecting = handler; }
    public void closed(Runnable handler) { onClosed = handler; }

    private void changeState(ConnectionState newState) {
        ConnectionState old = state;
        state = newState;
        if (old != newState && onStateChanged != null) {
            onStateChanged.stateChanged(old, newState);
        }
    }

    public SignalRFuture<Void> start(ClientTransport transport) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        changeState(ConnectionState.Connecting);
        String reason = "No SignalR server to connect to at " + url + " (" + transport.getName() + ")";
        if (logger != null) {
            logger.log(reason, LogLevel.Critical);
        }
        changeState(ConnectionState.Disconnected);
        Exception failure = new java.io.IOException(reason);
        if (onError != null) {
            onError.onError(failure);
        }
        future.triggerError(failure);
        return future;
    }

    public void stop() {
        if (state != ConnectionState.Disconnected) {
            changeState(ConnectionState.Disconnected);
            if (onClosed != null) {
                onClosed.run();
            }
        }
    }

    public void disconnect() {
        stop();
    }
}
