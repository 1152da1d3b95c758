// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// a connection over server-sent events. start() opens GET url/connect?transport=...&<query> on a
// background thread; its future ends when the stream's response headers arrive, or with the error
// when it can't connect. Each "data:" line is parsed as JSON and handed to received(...).
// stop() ends delivery at once and asks the server to abort the stream (POST url/abort), since a
// blocked read can't be closed from another thread.
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import microsoft.aspnet.signalr.client.transport.ClientTransport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Connection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    /**
     * The connection token is a random UUID made locally in this stub; the SignalR client instead
     * gets its token from the server's negotiate response before it opens the transport.
     */
    private final String connectionToken = UUID.randomUUID().toString();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String transportName;
    private MessageReceivedHandler onReceived;
    private ErrorCallback onError;
    private StateChangedCallback onStateChanged;
    private Runnable onConnected;
    /**
     * The connectionSlow, reconnected and reconnecting handlers are only stored and never run in
     * this stub, and the state never becomes Reconnecting; the SignalR client runs them when
     * keep-alives lapse or the transport reconnects.
     */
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

    private synchronized boolean changeState(ConnectionState from, ConnectionState newState) {
        if (from != null && state != from) return false;
        ConnectionState old = state;
        state = newState;
        if (old != newState && onStateChanged != null) {
            onStateChanged.stateChanged(old, newState);
        }
        return true;
    }

    /** One message of the stream; a HubConnection also hands it to its hubs. */
    protected void onReceived(JsonElement message) {
        if (onReceived != null) onReceived.onMessageReceived(message);
    }

    public SignalRFuture<Void> start(ClientTransport transport) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        transportName = transport.getName();
        changeState(null, ConnectionState.Connecting);
        Thread reader = new Thread(() -> read(future), "signalr-" + transportName);
        reader.setDaemon(true);
        reader.start();
        return future;
    }

    private void read(SignalRFuture<Void> future) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url + "/connect?transport=" + transportName + "&" + queryString
                    + "&connectionToken=" + connectionToken).openConnection();
            http.setRequestProperty("Accept", "text/event-stream");
            http.setConnectTimeout(5000);
            if (http.getResponseCode() != 200) throw new IOException(url + "/connect answered " + http.getResponseCode());
            try (BufferedReader in = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
                if (!changeState(ConnectionState.Connecting, ConnectionState.Connected)) throw new IOException("Stopped while connecting");
                future.setResult(null);
                if (onConnected != null) onConnected.run();
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("data:") && state == ConnectionState.Connected) onReceived(JsonParser.parseString(line.substring(5).trim()));
                }
            }
        } catch (Exception e) {
            if (logger != null) logger.log(e.toString(), LogLevel.Critical);
            if (state != ConnectionState.Disconnected && onError != null) onError.onError(e);
            if (!future.isDone()) future.triggerError(e);
        }
        close(false); // the stream ended (server gone or aborted)
    }

    public void stop() {
        close(true);
    }

    public void disconnect() {
        stop();
    }

    private void close(boolean abort) {
        boolean wasConnected = changeState(ConnectionState.Connected, ConnectionState.Disconnected);
        if (!wasConnected && !changeState(ConnectionState.Connecting, ConnectionState.Disconnected)) return;
        if (abort && wasConnected) {
            Thread aborter = new Thread(() -> {
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(url + "/abort?transport=" + transportName + "&connectionToken=" + connectionToken).openConnection();
                    http.setRequestMethod("POST");
                    http.setDoOutput(true);
                    http.getOutputStream().close();
                    http.getResponseCode();
                    http.disconnect();
                } catch (IOException e) {
                    if (logger != null) logger.log(e.toString(), LogLevel.Information);
                }
            }, "signalr-abort");
            aborter.setDaemon(true);
            aborter.start();
        }
        if (onClosed != null) onClosed.run();
    }
}
