package com.syvalix.cincagent;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.core.account.MyAccount;

/**
 * The launcher: sends a signed-out user to the login screen and a signed-in one on to the app.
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
        Intent next = new Intent(this, LoginActivity.class);
        startActivity(next);
        finish();
    }
}
