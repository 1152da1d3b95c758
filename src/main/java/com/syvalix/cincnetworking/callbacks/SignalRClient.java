/*
 * Maintains a SignalR hub connection for one device and turns conversationHub notify frames into
 * message, conversation and member updates passed on as JSON text. getInstance holds the current
 * client, start posts connection setup to a Handler, and setupConnection opens the hub over
 * server-sent events and routes every received frame through onMessage to processJsonMessage. The
 * started flag, shared by start and stop, makes repeated calls do nothing, and stop also drops a
 * setup that was posted but has not yet run.
 */
package com.syvalix.cincnetworking.callbacks;

import android.os.Handler;

import com.syvalix.cincnetworking.CincApiClient;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import java.util.concurrent.TimeUnit;

public class SignalRClient {

    private HubConnection hubConnection;
    /**
     * Receives the JSON text of each message, conversation and member list that processJsonMessage
     * pulls out of a notify frame.
     */
    private StringCallback conversationUpdates;

    private static SignalRClient instance = null;
    private boolean started = false;
    /**
     * Bound to the Looper of the thread that builds this client, so setupConnection runs on
     * that thread without waiting for the connection.
     */
    private Handler handler = new Handler();
    private String deviceId;

    /**
     * Held in a field so stop can pass the same object to removeCallbacks.
     */
    private Runnable connectRunnable = () -> runConnect();


    public SignalRClient(String deviceId) {
        this.deviceId = deviceId;
        this.conversationUpdates = new ConversationUpdates();

    }


    private void runConnect() {
        InstrumentInjector.log_i("SIGNALR", "run");
        setupConnection();

    }

    private void onMessage(JsonElement json) {
        InstrumentInjector.log_v("SIGNALR", json.toString());
        processJsonMessage(json);
    }

    /**
     * A different deviceId stops the previous instance and replaces it. A null
     * deviceId throws.
     */
    public static SignalRClient getInstance(String deviceId) {

        if (instance == null || !deviceId.equals(instance.deviceId)) {
            if (instance != null) {
                instance.stop();
            }
            instance = new SignalRClient(deviceId);
        }

        return instance;
    }

    private void setupConnection() {
        InstrumentInjector.log_i("SIGNALR", "setupSignalR");
        Platform.loadPlatformComponent(new AndroidPlatformComponent());

        String url = CincApiClient.getInstance().getDomainUrl() + "/signalr";
        // For deviceId "abc" this yields gkdid=abc&isapp=true; the id is appended as is.
        String queryString = "gkdid=" + deviceId + "&isapp=true";

        InstrumentInjector.log_i("SIGNALR", "Setting Up SignalR");
        InstrumentInjector.log_i("SIGNALR", "SignalR URL: " + url);
        InstrumentInjector.log_i("SIGNALR", "Query String: " + queryString);

        // Each setup builds a new HubConnection, so a start after stop replaces the previous one.
        hubConnection = new HubConnection(url, queryString, false, (message, level) -> InstrumentInjector.log_v("SIGNALR", message));

        try {

            // Every raw frame, whatever its hub or method, reaches onMessage here; the proxy
            // handlers below do nothing with their payloads.
            hubConnection.received(response -> SignalRClient.this.onMessage(response));

            HubProxy signalRProxy = hubConnection.createHubProxy("conversationHub");

            SignalRFuture<Void> response = hubConnection.start(new ServerSentEventsTransport(hubConnection.getLogger()));
            // Does not wait for the connection. A failure is only logged, and the
            // registrations below still run.
            response.onError(error -> InstrumentInjector.log_e("SIGNALR", error.toString()));

            // Six notify subscriptions follow: two with no argument, two typed as String, one as
            // JsonObject and one as JsonArray, each backed by a no-op handler.
            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.ClosedNotifyHandler.INSTANCE
            );

            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.StringNotifyHandler.INSTANCE, String.class
            );

            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.JsonObjectNotifyHandler.INSTANCE, com.google.gson.JsonObject.class
            );

            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.JsonArrayNotifyHandler.INSTANCE, com.google.gson.JsonArray.class
            );

            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.EmptyNotifyHandler.INSTANCE
            );

            signalRProxy.on(
                    "notify", com.syvalix.cincnetworking.callbacks.RawStringNotifyHandler.INSTANCE, String.class
            );


        } catch (Exception e) {
            // Setup errors are only printed; started stays true, so start will not post again
            // until stop runs.
            e.printStackTrace();
        }
    }

    /**
     * Returns true for any conversationHub notify frame, matched ignoring case, even one with no
     * usable argument, and false for other hubs or methods or when parsing throws; a missing H, M,
     * A, conversationDID or conversation key throws and yields false. For A =
     * [{conversationDID:"x", conversation:{message:{...}, conversation:null,
     * conversationMembers:[...]}}] it sends the message and member list and skips the JSON-null
     * conversation.
     */
    public boolean processJsonMessage(JsonElement json) {

        InstrumentInjector.log_i("SIGNALR", "processJsonMessage");
        try {

            JsonObject rootJson = json.getAsJsonObject();
            String hub = rootJson.get("H").getAsString();  // H = hub
            String method = rootJson.get("M").getAsString();  // M = method
            JsonArray args = rootJson.get("A").getAsJsonArray(); // A = args

            if (hub.equalsIgnoreCase("conversationHub") && method.equalsIgnoreCase("notify")) {


                if (args != null && args.size() > 0) {
                    // A first argument that is not a JSON object is ignored, leaving the frame
                    // handled with no updates.
                    JsonObject arg1 = args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : null;
                    if (arg1 != null) {
                        String conversationDID = arg1.get("conversationDID").getAsString();
                        JsonObject conversation = arg1.getAsJsonObject("conversation");

                        // update the message record if the message is not null
                        JsonElement message = conversation.get("message");
                        // The three records are checked in order; an absent key makes get return
                        // null and the check throw, so records already sent stay sent while later
                        // ones are skipped.
                        if (!message.isJsonNull() && message.isJsonObject()) {
                            conversationUpdates.updateMessage(message.toString());
                        }

                        // update the conversation record if the conversation is not null
                        JsonElement conversationElement = conversation.get("conversation");
                        if (!conversationElement.isJsonNull() && conversationElement.isJsonObject()) {
                            conversationUpdates.updateConversation(conversationElement.toString());
                        }

                        // update the conversation member record if not null
                        JsonElement conversationMemberElement = conversation.get("conversationMembers");
                        if (!conversationMemberElement.isJsonNull() && conversationMemberElement.isJsonArray()) {
                            conversationUpdates.updateConversationMembers(conversationMemberElement.toString());
                        }


                    }
                }


                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    public void start() {
        InstrumentInjector.log_i("SIGNALR", "start");
        // Keeps a second setup from being posted while one is pending or running.
        if (!started) {
            started = true;

            handler.post(connectRunnable);
        }


    }

    public void stop() {
        InstrumentInjector.log_i("SIGNALR", "stop");
        if (started) {
            // Null until the first posted setup has run.
            if (hubConnection != null) {
                hubConnection.disconnect();
            }

            // Drops the setup if it is still queued, so a quick start then stop never connects.
            handler.removeCallbacks(connectRunnable);
            // Resetting the flag lets a later start post a fresh setup.
            started = false;
        }
    }

}
