/*
 * Runs an Android service that keeps a SignalR connection to the account's dialer hub and
 * republishes incoming call updates as DialerPlusNotifierEvent posts on the default EventBus. The
 * first start command posts a connected event and spawns a worker thread that builds the
 * connection, registers handlers and waits up to 30 seconds for it to open. Each received message
 * goes through handleMessage. Destroying the service stops the connection, if one exists, and
 * posts a disconnected event.
 */
package com.syvalix.cincagent.dialer.service;

import de.greenrobot.event.EventBus;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import java.util.concurrent.TimeUnit;

public class DialerPlusCincnalR extends Service {

    /**
     * Keeps repeated start commands from opening a second connection; it is reset in onCreate for
     * each new service instance.
     */
    private boolean started = false;

    // Binder given to clients
    private final IBinder binder = new LocalBinder();

    /**
     * Volatile because connectHub writes it on the worker thread while onDestroy reads it on the
     * main thread.
     */
    private volatile HubConnection hubConnection;

    /**
     * Posts an event only when the first element of the "A" array is an object with both "DLDID"
     * and "Type". A missing "A", an empty array or a wrong JSON type throws inside the try and is
     * only printed, so that message is dropped.
     */
    public void handleMessage(JsonElement jsonObject) {
        try {
            JsonArray objectFeed = jsonObject.getAsJsonObject().get("A").getAsJsonArray();
            JsonObject data = null;
            if (objectFeed.get(0).isJsonObject())
                data = objectFeed.get(0).getAsJsonObject();

            if (data != null && data.has("DLDID") && data.has("Type")) {
                JsonElement dldidData = data.get("DLDID");
                String dldid ="";
                if(!dldidData.isJsonNull()){
                    dldid = dldidData.getAsString();
                }
                String type = data.get("Type").getAsString();
                // A JSON null or absent LeadCallStatus, like a null DLDID above, leaves the value
                // as the empty string.
                String callStatus = "";
                if(data.has("LeadCallStatus")){
                    JsonElement callStatusData = data.get("LeadCallStatus");
                    if(!callStatusData.isJsonNull())
                        callStatus = callStatusData.getAsString();
                }

                EventBus.getDefault().post(new DialerPlusNotifierEvent("connected",type,callStatus,dldid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks its thread for up to 30 seconds while the connection opens; hubConnection is set
     * before the start call, so onDestroy can stop a connection that is still starting.
     */
    public void connectHub() {
        Platform.loadPlatformComponent(new AndroidPlatformComponent());

        String url = CincApiClient.getInstance().getDomainUrl() + "/signalr";
        String queryString = "gkdid=" + MyAccount.getInstance().getGKDID() + "&isapp=true";

        String _hubName = "dialerHub";

        // connection log output is ignored
        final HubConnection connection = new HubConnection(url,queryString, false, (message, logLevel) -> {
        });

        connection.createHubProxy(_hubName);
        hubConnection = connection;

        SignalRFuture<Void> connectFuture = connection
                .start(new ServerSentEventsTransport(connection.getLogger()));

        try {
            connection.error(e -> {
                InstrumentInjector.log_e("DialerPlusCincnalR","error in dialer+ signalR");
                e.printStackTrace();
            });

            connection.received(new MessageReceivedHandler() {
                @Override
                public void onMessageReceived(JsonElement jsonElement) {
                    System.out.println("DialerPlusCinnalR RAW received message: " + jsonElement.toString());
                    handleMessage(jsonElement);
                }
            });

            connection.stateChanged((oldState, newState) -> InstrumentInjector.log_v("DialerPlusCincnalR",
                    "state  changed from  " + oldState + " to " + newState));
            try {
                // A timeout or failure is only logged, and the lifecycle callbacks below are still
                // registered.
                connectFuture.get(30, TimeUnit.SECONDS);
            } catch (
                    Exception e) {
                InstrumentInjector.log_e("DialerPlusCincnalR",e.toString());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        connection.connected(new MessageRunnable("DialerPlusCincnalR connected"));
        connection.connectionSlow(new MessageRunnable("DialerPlusCincnalR connection slow"));
        connection.reconnected(new MessageRunnable("DialerPlusCincnalR reconnected"));
        connection.reconnecting(new MessageRunnable("DialerPlusCincnalR reconnecting"));
        connection.closed(new MessageRunnable("DialerPlusCincnalR closed"));
    }

    private static class MessageRunnable implements Runnable
    {
        @Override
        public void run()
        {
            System.out.println(this.message);
        }

        MessageRunnable(String message)
        {
            this.message = message;
        }

        private final String message;
    }

    /**
     * Class used for the client Binder.
     */
    private class LocalBinder extends Binder {
    }

    /**
     * Every client receives the same binder, which exposes no methods.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        started = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hubConnection != null) {
            hubConnection.stop();
        }
        EventBus.getDefault().post(new DialerPlusNotifierEvent("disconnected", "", "", ""));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            EventBus.getDefault().post(new DialerPlusNotifierEvent("connected", "", "", ""));
            started = true;
            new Thread(this::connectHub).start();
        }
        // START_STICKY has the system recreate the service after it is killed, and the new
        // instance's onCreate resets started, so it connects again.
        return START_STICKY;
    }



}
