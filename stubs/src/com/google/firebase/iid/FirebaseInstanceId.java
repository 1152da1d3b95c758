// Stand-in for Firebase Instance ID (a Google push service, not usable here): one token per
// install (the running Application), made on first use and kept in memory. As the real service
// does on a first start, a new token is handed to the app's messaging service (the service it
// declares for com.google.firebase.MESSAGING_EVENT), created and attached as the system creates
// a service, through onNewToken.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private Application install;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Application app = ActivityThread.currentApplication();
        if (token == null || app != install) {
            install = app;
            token = UUID.randomUUID().toString();
            if (app != null) newToken(app, token);
        }
        return token;
    }

    private static void newToken(Application app, String token) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo ri : app.getPackageManager().queryIntentServices(event, 0)) {
            try {
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(ri.serviceInfo.name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                service.attach(app, ActivityThread.currentActivityThread(), ri.serviceInfo.name, null, app, null);
                service.onCreate();
                service.onNewToken(token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
