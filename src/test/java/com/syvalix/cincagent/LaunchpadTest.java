package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LaunchpadTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void dashboardShowsTheAgentSectionsFromTheServer() throws Exception {
        LaunchpadActivity launchpad = Robolectric.buildActivity(LaunchpadActivity.class).setup().get();
        RecyclerView sections = list(launchpad, R.id.launchpadRecyclerView);
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);

        // Four agent sections (the broker one is filtered out), each a header, its rows and a footer.
        assertEquals(4 * 3, sections.getAdapter().getItemCount());
        assertTrue(server.handled() > 0);
    }
}
