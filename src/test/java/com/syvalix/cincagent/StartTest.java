/*
 * Tests what the app does at launch with Robolectric: the launcher intent opens SplashActivity,
 * which routes to the login screen, the leads list or one lead's details, depending on sign-in
 * state and an optional push payload. Each test signs out first, may sign in by setting a GKDID on
 * the shared MyAccount singleton, and then reads the activity that the splash started next.
 */
package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.core.account.MyAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * MyAccount is a process-wide singleton, so sign-in state from one test would leak into the
     * next without this logout before each test.
     */
    @Before
    public void signOut() {
        MyAccount.getInstance().logout();
    }

    /**
     * Runs the splash through its full setup lifecycle and returns the intent it started; the
     * splash must finish itself so it does not stay on the back stack.
     */
    private Intent launchAfterSplash(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherSendsSignedOutUserToLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CincAgentApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to SplashActivity, so this checks the real
        // entry point rather than assuming it.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The login screen is built from the exact intent the splash sent, so any extras it
        // carried reach LoginActivity.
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

    @Test
    public void signedInUserGoesToLeadsTab() {
        // A non-null GKDID on the account is what this test relies on to count as signed in when
        // the splash decides where to go.
        MyAccount.getInstance().setGKDID("gk-demo-0001");
        Intent next = launchAfterSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(LeadsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappedLeadPushOpensThatLead() {
        MyAccount.getInstance().setGKDID("gk-demo-0001");
        // The "cinc" extra holds a push payload as JSON; its "did" names the lead to open and its
        // "action" picks which part of the detail screen to show.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("cinc", "{\"title\":\"New lead\",\"category\":\"lead\",\"action\":\"newleadnote\",\"did\":\"L5001\"}");
        Intent next = launchAfterSplash(push);
        assertEquals(LeadDetailActivity.class.getName(), next.getComponent().getClassName());
        // The lead arrives as a Parcelable, and its mdid is taken from the payload's "did".
        assertEquals("L5001", ((Lead) next.getParcelableExtra("lead")).mdid);
        // The payload action "newleadnote" is expected to arrive as the leadAction "notes".
        assertEquals("notes", next.getStringExtra("leadAction"));
    }
}
