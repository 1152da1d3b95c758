// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (a Google push service, not
// usable here): a plain Service; nothing delivers pushes, but a caller (or test) may hand one to
// onMessageReceived. FirebaseInstanceId hands a new token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
