/*
 * Robolectric tests drive the sign-in and forgot-password screens against a stub API server that
 * is started before each test and stopped after it. Each test builds an activity, fills its fields
 * and clicks a button. It then waits for the outcome it expects (a started activity, a toast or a
 * pager page) before it asserts. The outcome is read from the UI, from the MyAccount singleton,
 * from shared preferences and from the server's request count.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.syvalix.cincagent.login.ForgotPasswordActivity;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before every test, so counts read from handled() only cover the current test's
     * requests.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Waits.startServer();
    }

    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /**
     * Does not wait for the sign-in result; each caller waits for the specific outcome it checks,
     * whether a started activity, a toast or none at all.
     */
    private LoginActivity logIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText(email);
        ((EditText) login.findViewById(R.id.passwordField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void goodPasswordSignsInAndRestartsThroughSplash() throws Exception {
        LoginActivity login = logIn("agent@example.com", "demo-pass-1");
        // peek leaves the intent queued, so getNextStartedActivity below still returns it and
        // removes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MyAccount.getInstance().isSignedIn());
        assertEquals("gk-demo-0001", MyAccount.getInstance().getGKDID());
        // A fresh login screen shows the email prefilled, which only holds if the successful
        // sign-in stored it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("agent@example.com", ((EditText) again.findViewById(R.id.emailField)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = logIn("agent@example.com", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The email or password is incorrect.", ShadowToast.getTextOfLatestToast());
        // Null means no screen was started, so the user stays on the login page.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The "" default is returned when no GKDID was saved, which shows the refused sign-in
        // stored nothing.
        assertEquals("", login.getSharedPreferences("loginPrefs", 0).getString("GKDID", ""));
    }

    @Test
    public void invalidEmailIsRefusedBeforeAnyRequest() throws Exception {
        // The count is taken before the click, so equality afterwards proves no request reached
        // the server.
        int before = server.handled();
        logIn("not-an-email", "x");
        // No network call is expected, so idling the main looper is enough to run the posted toast
        // instead of waiting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Invalid Email Address", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.handled());
    }

    @Test
    public void forgotPasswordFindsTheAgentsSitesAndSendsTheLink() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEdittext)).setText("agent@example.com");
        activity.findViewById(R.id.nextButton).performClick();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Page 1 is the site choice, reached after the server finds sites for the email.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("Select your site", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.nextButton).performClick();
        // Runs the queued page change before the send option on the next page is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Chooses the email option; the prompt checked below names email delivery accordingly.
        activity.findViewById(R.id.email_layout).performClick();
        activity.findViewById(R.id.nextButton).performClick();
        waitFor(() -> pager.getCurrentItem() == 3);
        assertEquals("Done", ((TextView) activity.findViewById(R.id.cancelButton)).getText().toString());
        // The prompt view may exist only after the last page is built, so it is awaited separately
        // from the page index.
        waitFor(() -> activity.findViewById(R.id.link_sent_prompt) != null);
        assertEquals("A reset link was sent to agent@example.com by email.",
                ((TextView) activity.findViewById(R.id.link_sent_prompt)).getText().toString());
    }

    /**
     * Starts the forgot-password flow for an email and returns without waiting, so callers pick
     * which page or toast to await.
     */
    private ForgotPasswordActivity forgotPasswordFor(String email) throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEdittext)).setText(email);
        activity.findViewById(R.id.nextButton).performClick();
        return activity;
    }

    @Test
    public void forgotPasswordWithOneSiteSkipsToSendingAndCanResend() throws Exception {
        ForgotPasswordActivity activity = forgotPasswordFor("solo@example.com");
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // With a single site the pager jumps from page 0 straight to page 2, skipping the site
        // choice.
        waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals("Send reset link", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.phone_layout).performClick();
        activity.findViewById(R.id.nextButton).performClick();
        waitFor(() -> pager.getCurrentItem() == 3 && activity.findViewById(R.id.link_sent_prompt) != null);
        assertTrue(((TextView) activity.findViewById(R.id.link_sent_prompt)).getText().toString().endsWith("by text message."));
        // Counted just before resend, so exactly one more handled request means the resend made
        // one call.
        int sent = server.handled();
        activity.findViewById(R.id.resend).performClick();
        waitFor(() -> "Link was resent.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Link was resent.", ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, server.handled());
    }

    @Test
    public void forgotPasswordWithOneSiteWaitsForASendOption() throws Exception {
        ForgotPasswordActivity activity = forgotPasswordFor("solo@example.com");
        ViewPager2 pager = activity.findViewById(R.id.pager);
        waitFor(() -> pager.getCurrentItem() == 2);
        // Next stays disabled until a send option is picked, as the following click shows.
        assertFalse(activity.findViewById(R.id.nextButton).isEnabled());
        activity.findViewById(R.id.phone_layout).performClick();
        assertTrue(activity.findViewById(R.id.nextButton).isEnabled());
    }

    @Test
    public void forgotPasswordForUnknownEmailShowsToastAndStays() throws Exception {
        ForgotPasswordActivity activity = forgotPasswordFor("nobody@example.com");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No account was found for that email.", ShadowToast.getTextOfLatestToast());
        // The unknown email leaves the pager on its first page.
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
