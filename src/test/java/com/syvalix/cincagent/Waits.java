package com.syvalix.cincagent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.syvalix.cincagent.login.LoginActivity;

import com.syvalix.stubserver.ApiServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Lets the main looper and the app's background work run until a condition holds (30 s at most). */
final class Waits {
    private Waits() {
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the API stand-in and points the app's base-URL setting at it. */
    static ApiServer startServer() throws java.io.IOException {
        ApiServer server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        return server;
    }

    static void stopServer(ApiServer server) {
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    /** Waits until the stand-in server has been idle for half a second, its answers delivered. */
    static void settle(ApiServer server) throws InterruptedException {
        int[] last = {-1}, quiet = {0};
        waitFor(() -> {
            int handled = server.handled();
            quiet[0] = handled == last[0] && server.inFlight() == 0 ? quiet[0] + 1 : 0;
            last[0] = handled;
            return quiet[0] >= 10;
        });
    }

    /**
     * Signs in as the stand-in's agent through the login screen, and waits for the login's restart
     * through SplashActivity, which is then taken off Robolectric's (process-wide) started list.
     */
    static void logInAsAgent() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).clearNextStartedActivities();
    }
}
