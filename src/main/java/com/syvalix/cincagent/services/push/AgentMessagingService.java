/*
 * Handles Firebase Cloud Messaging callbacks. A new token is saved in the private push preferences
 * and then registered through the LocationService singleton, whose result is only logged. A
 * message with a non-empty data map goes to handleDataPayload, which pulls a title and body from
 * the map. If the body is non-empty, it calls showNotification to post a notification that opens
 * SplashActivity with every data entry as a string extra. Notification payloads are only logged.
 */
package com.syvalix.cincagent.services.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.SplashActivity;
import com.syvalix.cincagent.utilities.LocationService;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.android.volley.VolleyError;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class AgentMessagingService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String s) {
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("push", MODE_PRIVATE);
        prefs.edit().putString("TOKEN", s).apply();
        // Registration starts only after the token is saved. Both callbacks below only log a debug
        // line, so a failure is neither retried nor reported further.
        LocationService.getInstance().registerPushDevice(context, this::onPushRegistered, this::onPushRegistrationFailed);

    }

    private void onPushRegistered(JSONObject jsonObject) {
        InstrumentInjector.log_d("AgentMessagingService", "Push reg succeeded");
    }
    private void onPushRegistrationFailed(VolleyError volleyError){
        InstrumentInjector.log_d("AgentMessagingService", "Push reg failed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        InstrumentInjector.log_d("AgentMessagingService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            InstrumentInjector.log_d("AgentMessagingService", "Message data payload: " + remoteMessage.getData());

            handleDataPayload(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            InstrumentInjector.log_d("AgentMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    protected void showNotification(Map<String, String> data, String title, String body)
    {
        Intent intent;
        intent = new Intent(this, SplashActivity.class);

        Bundle bundle = new Bundle();
        for(String key : data.keySet()){
            bundle.putString(key, data.get(key));
        }

        intent.putExtras(bundle);

        // Date.hashCode folds the current time in milliseconds into an int. That value serves as
        // the notification id and, for leads, as the intent action, so two calls in the same
        // millisecond share an id and the later notification replaces the earlier one.
        int notId = new Date().hashCode();

        // A cinc value that is not JSON or has no category throws and is swallowed, which leaves
        // the intent without an action. Category matching ignores case.
        if(data.containsKey("cinc")){
            try{
                JSONObject leadData = new JSONObject(bundle.getString("cinc"));
                String category = leadData.getString("category").toLowerCase();
                if(category.equals("lead")){
                    intent.setAction(String.valueOf(notId));
                }
            }
            catch(Exception e){

            }
        }

        // PendingIntents with request code 0 match when their intents are equal apart from extras.
        // Each lead gets its own PendingIntent through its unique action. Intents without an
        // action share one, and FLAG_UPDATE_CURRENT replaces its extras with the newest data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = getString(R.string.default_channel_id);

        // Channels exist from API 26 onward. The channel is built on every call, and re-creating
        // an existing id leaves its importance and vibration unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            // Create the NotificationChannel
            CharSequence name = "CINC Agent Notification Channel";
            String description = "Responsible for displaying notifications for new leads and messages";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            // Entries alternate delay and vibrate times in milliseconds: wait 500, vibrate 250,
            // repeated three times, for 2250 ms in all.
            mChannel.setVibrationPattern(new long[]{500, 250, 500, 250, 500, 250});
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(body);
        notificationBuilder.setStyle(bigStyle);
        notificationBuilder.setSmallIcon(R.drawable.ic_status);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        // Sound and vibration set on the builder apply only below API 26; from API 26 the
        // channel's settings govern.
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setVibrate(new long[]{500, 250, 500, 250, 500, 250});
        notificationBuilder.setContentIntent(pendingIntent);

        if(notificationManager != null)
            notificationManager.notify(notId, notificationBuilder.build());
    }

    protected void handleDataPayload(Map<String, String> data) {

        if(data == null)
            return;

        String message = "";
        String title = "";

        // Keys match ignoring case. The title entry's value becomes the notification body, and the
        // title field inside the cinc JSON becomes the notification title. When keys differ only
        // by case, whichever one the map iterates last wins.
        for(String key : data.keySet())
        {
            if(key.equalsIgnoreCase("title"))
                message = data.get(key);
            if(key.equalsIgnoreCase("cinc"))
            {
                try {
                    JSONObject jo = new JSONObject(data.get(key));
                    title = jo.getString("title");
                    jo.getString("did");
                } catch (Exception e) {

                }
            }
        }

        // For example, title New message plus cinc {"title":"Lead","did":"7"} posts the title Lead
        // with the body New message. Bad cinc JSON leaves the title empty, and a missing or empty
        // title entry posts nothing.
        if(message == null || message.isEmpty())
            return;
        else
            showNotification(data, title, message);

    }



}
