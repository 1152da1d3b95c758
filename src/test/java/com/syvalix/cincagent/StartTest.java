package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.syvalix.cincagent.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSendsSignedOutUserToLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CincAgentApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText email = login.findViewById(R.id.emailField);
        EditText password = login.findViewById(R.id.passwordField);
        Button logIn = login.findViewById(R.id.loginButton);
        TextView forgot = login.findViewById(R.id.forgotPassword);
        assertEquals("Email", email.getHint().toString());
        assertEquals("Password", password.getHint().toString());
        assertEquals("Log In", logIn.getText().toString());
        assertEquals("Forgot password?", forgot.getText().toString());
    }
}
