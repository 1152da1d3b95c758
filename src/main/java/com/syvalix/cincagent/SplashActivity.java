package com.syvalix.cincagent;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.launchpad.legacy.NotificationsActivity;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.core.account.MyAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: sends a signed-out user to the login screen, a tapped push notification to the
 * screen its category names, and everyone else to the leads tab.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The categories a push notification's "cinc" payload names.
     */
    public enum NotificationCategory {
        Communication, Lead, Calendar, Property, RemindersAndTasks
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next;
        if (!MyAccount.getInstance().isSignedIn()) {
            next = new Intent(this, LoginActivity.class);
        } else {
            next = notificationIntent(getIntent().getStringExtra("cinc"));
            if (next == null) {
                next = new Intent(this, LeadsActivity.class);
            }
        }
        startActivity(next);
        finish();
    }

    /**
     * The screen for a push payload ({category, action, did, ...}), or null when there is none
     * or its category is unknown.
     */
    private Intent notificationIntent(String payload) {
        if (payload == null) {
            return null;
        }
        try {
            JSONObject cinc = new JSONObject(payload);
            String did = cinc.optString("did");
            for (NotificationCategory category : NotificationCategory.values()) {
                if (category.name().equalsIgnoreCase(cinc.optString("category"))) {
                    return NotificationsActivity.createNotificationIntent(this, category.name(),
                            cinc.optString("action"), cinc.optString("mdid", did), cinc.optString("messageID", did));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
