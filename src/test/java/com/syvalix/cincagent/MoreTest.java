/*
 * Robolectric tests cover the More menu and the screens it opens against a stub API server, with a
 * sign-in through LoginActivity before every test. more() builds the menu and waits for the
 * agent's name to appear, and open() clicks a row and builds whichever activity that click
 * started, using its intent. Assertions read both the UI and server.store, the live JSON the
 * server changes as requests arrive. For that reason tests wait on store values rather than
 * checking them at once, and they call Waits.settle where one screen's requests must finish before
 * another's start.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.more.MoreActivity;
import com.syvalix.cincagent.more.ui.MoreOptionRowTwoLine;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;
import com.syvalix.tardigrade.views.TitleSpinnerRangeVG;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        // The correct password signs in, so every test begins with a signed-in account.
        logIn("demo-pass-1");
    }

    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    private LoginActivity logIn(String password) throws InterruptedException {
        // Clears toasts from earlier sign-ins so an old toast cannot end the wait below early.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // Waiting for either a started activity or a toast returns after a refused sign-in as well
        // as an accepted one.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Clicks the row and starts the screen it opens. */
    private Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        // Takes and removes the intent the click started, so a later call sees only newer intents.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component name; asSubclass fails with
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passes the intent so the new screen receives the same extras a real launch would.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception makes the test fail with the cause attached.
            throw new AssertionError(e);
        }
    }

    private MoreActivity more() throws InterruptedException {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TextView signout = more.findViewById(R.id.signout);
        // The agent's first name appears in the sign-out label once account data has reached the
        // menu, so callers start from a loaded screen.
        waitFor(() -> signout.getText().toString().contains("Alex"));
        return more;
    }

    private static EditText field(Activity a, int id) {
        // The ids passed here belong to TextInputLayouts; the text lives in their inner EditText.
        return ((TextInputLayout) a.findViewById(id)).getEditText();
    }

    private JsonObject profile() {
        // Returns the live store object for agent profile "1001", so reads reflect later server
        // writes.
        return server.store.getAsJsonObject("agentProfiles").getAsJsonObject("1001");
    }

    @Test
    public void menuShowsTheAgentDomainVersionAndLeadRouting() throws Exception {
        MoreActivity more = more();
        MoreOptionRowTwoLine website = more.findViewById(R.id.website);
        // The lead routing row only becomes visible after a load, so it is awaited before the
        // assertions.
        waitFor(() -> more.findViewById(R.id.lead_routing).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) more.findViewById(R.id.signout)).getText().toString().contains("Alex"));
        assertEquals("demo-realty.example", website.getSubtitle());
        assertEquals(View.VISIBLE, more.findViewById(R.id.lead_routing).getVisibility());
        assertFalse(((TextView) more.findViewById(R.id.app_version)).getText().toString().isEmpty());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        MoreActivity more = more();
        JsonObject agent = server.store.getAsJsonArray("agents").get(0).getAsJsonObject();
        // Registering the push token with the server happens after sign-in, so the store is polled
        // for it.
        waitFor(() -> agent.has("deviceToken"));
        assertEquals(more.getSharedPreferences("push", Context.MODE_PRIVATE).getString("TOKEN", null), agent.get("deviceToken").getAsString());
        more.findViewById(R.id.signout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyAccount.getInstance().isSignedIn());
        // Server-side removal of the device token can land after the UI change, so it is awaited.
        waitFor(() -> !agent.has("deviceToken"));
        assertFalse(agent.has("deviceToken"));
    }

    @Test
    public void profileShowsTheAgentsSubdomain() throws Exception {
        Activity profile = open(more(), R.id.profile);
        MoreOptionRowTwoLine row = profile.findViewById(R.id.subdomainRow);
        waitFor(() -> "alex.demo-realty.example".equals(row.getSubtitle()));
        assertEquals("alex.demo-realty.example", row.getSubtitle());
    }

    @Test
    public void editPersonalInfoSavesToTheServer() throws Exception {
        Activity edit = open(open(more(), R.id.profile), R.id.editPersonalInfoRow);
        // Waiting for the loaded title puts it in place before the test types over it.
        waitFor(() -> "Listing Agent".equals(field(edit, R.id.title).getText().toString()));
        field(edit, R.id.title).setText("Broker");
        edit.findViewById(R.id.done).performClick();
        waitFor(() -> "Broker".equals(profile().get("title").getAsString()));
        assertEquals("Broker", profile().get("title").getAsString());
        // The save changed the title but left the agent's first name as it was.
        assertEquals("Alex", server.store.getAsJsonArray("agents").get(0).getAsJsonObject().get("firstName").getAsString());
    }

    @Test
    public void changedPasswordIsCheckedAtTheNextSignIn() throws Exception {
        Activity change = open(open(more(), R.id.profile), R.id.changePasswordRow);
        field(change, R.id.new_password).setText("New!pass42");
        field(change, R.id.reenter_password).setText("New!pass42");
        assertTrue(change.findViewById(R.id.continue_label).isEnabled()); // the password meets the shown rules
        change.findViewById(R.id.continue_label).performClick();
        waitFor(() -> "Change Password Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Change Password Successful", ShadowToast.getTextOfLatestToast());

        // Signs out locally so the two following sign-ins run against the changed password.
        com.syvalix.core.account.MyAccount.getInstance().logout();
        LoginActivity old = logIn("demo-pass-1");
        waitFor(() -> "The email or password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The email or password is incorrect.", ShadowToast.getTextOfLatestToast());
        // logIn already waited for a started activity, so the intent can be read directly.
        LoginActivity fresh = logIn("New!pass42");
        assertEquals(SplashActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeSubdomainSavesOnTheServer() throws Exception {
        Activity change = open(open(more(), R.id.profile), R.id.subdomainRow);
        // The current subdomain is loaded from the server before the field is edited.
        waitFor(() -> "alex".equals(field(change, R.id.subdomain).getText().toString()));
        assertEquals("alex", field(change, R.id.subdomain).getText().toString());
        field(change, R.id.subdomain).setText("team-alex");
        change.findViewById(R.id.save).performClick();
        waitFor(() -> "Subdomain Changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("team-alex", profile().get("subDomain").getAsString());
    }
    @Test
    public void leadRoutingListsAgentsAndSwitchesRouting() throws Exception {
        Waits.settle(server); // the sign-in's preload refills the agents; the routing screen's list must land after it
        Activity routing = open(more(), R.id.lead_routing);
        Waits.settle(server);
        routing.findViewById(R.id.agentsRow).performClick();
        RecyclerView list = routing.findViewById(R.id.agentsList);
        waitFor(() -> {
            // Without a measure and layout pass the RecyclerView attaches no view holders, so
            // position 0 would stay null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alex Sample", ((TextView) first.findViewById(R.id.agentNameTextView)).getText().toString());
        ((Switch) first.findViewById(R.id.agentSwitch)).toggle();
        JsonObject alex = server.store.getAsJsonArray("routingAgents").get(0).getAsJsonObject();
        // The toggle's save flips lR_Status for the first routing agent in the store.
        waitFor(() -> !alex.get("lR_Status").getAsBoolean());
        assertFalse(alex.get("lR_Status").getAsBoolean());

        // a save that fails puts the switch back to the saved state
        server.stop();
        ((Switch) first.findViewById(R.id.agentSwitch)).toggle();
        // Kept so the wait below can detect when the list receives a new adapter instance after
        // the failed save.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        waitFor(() -> list.getAdapter() != shown);
        // The new adapter needs its own layout pass before its first row can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertFalse(((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.agentSwitch)).isChecked());
    }

    @Test
    public void aRefusedPersonalInfoShowsTheServersMessage() throws Exception {
        // Changing the stored gkdid means the server no longer matches the signed-in account, so
        // the menu's profile request is refused.
        server.store.getAsJsonArray("agents").get(0).getAsJsonObject().addProperty("gkdid", "gk-signed-out");
        Robolectric.buildActivity(MoreActivity.class).setup();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Not signed in"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not signed in"));
    }

    @Test
    public void weakOrMismatchedPasswordsAreRefusedByTheRules() throws Exception {
        Activity change = open(open(more(), R.id.profile), R.id.changePasswordRow);
        View go = change.findViewById(R.id.continue_label);
        assertFalse(((TextView) change.findViewById(R.id.rules)).getText().toString().isEmpty());
        // too short, no upper, no lower, no digit, no symbol, a space; then a mismatch
        String[][] refused = {{"Ab1!xyz", "Ab1!xyz"}, {"abcdef1!", "abcdef1!"}, {"ABCDEF1!", "ABCDEF1!"},
                {"Abcdefg!", "Abcdefg!"}, {"Abcdefg1", "Abcdefg1"}, {"Abc def1!", "Abc def1!"}, {"Abcdef1!", "Abcdef1@"}};
        // Each pair must leave Continue disabled; idling runs any work the field changes posted.
        for (String[] pair : refused) {
            field(change, R.id.new_password).setText(pair[0]);
            field(change, R.id.reenter_password).setText(pair[1]);
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the pair, so a failure shows which input was accepted.
            assertFalse(pair[0] + " / " + pair[1], go.isEnabled());
        }
        // The last pair typed "Abcdef1!" as the new password, so matching it here leaves only
        // valid input.
        field(change, R.id.reenter_password).setText("Abcdef1!");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(go.isEnabled());
    }

    @Test
    public void leadRoutingHoursSaveOnTheServerAndLoadAgain() throws Exception {
        Activity routing = open(more(), R.id.lead_routing);
        Waits.settle(server);
        ((TitleSpinnerRangeVG) routing.findViewById(R.id.ssTimeframeRange)).setSelection(true, 9);
        JsonObject hours = server.store.getAsJsonObject("leadRouting");
        waitFor(() -> hours.get("leadAlertCallStartHour").getAsInt() == 9);
        assertEquals(9, hours.get("leadAlertCallStartHour").getAsInt());
        assertEquals(20, hours.get("leadAlertCallEndHour").getAsInt());
        // Lets the save finish before the screen is opened again, so the reload reads the stored
        // hours.
        Waits.settle(server);

        Activity again = open(more(), R.id.lead_routing);
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened screen restores the start selection from the server's saved hours.
        assertEquals(9, ((TitleSpinnerRangeVG) again.findViewById(R.id.ssTimeframeRange)).getSelectedPosition(true));
    }

    /** The names the lead routing list shows once laid out. */
    private static java.util.List<String> names(RecyclerView list) {
        // Only rows attached after laying out 1000 by 1000 pixels are read, so rows beyond that
        // area are not returned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.agentNameTextView)).getText().toString());
        }
        return names;
    }

    @Test
    public void partnersAndListingAgentsListAndSearch() throws Exception {
        Waits.settle(server);
        Activity routing = open(more(), R.id.lead_routing);
        Waits.settle(server);
        routing.findViewById(R.id.partnersRow).performClick();
        RecyclerView partners = routing.findViewById(R.id.agentsList);
        waitFor(() -> names(partners).contains("Blair Partner"));
        assertEquals(java.util.Arrays.asList("Blair Partner"), names(partners));

        // Going back returns to the routing menu, where the listing agents row can be clicked.
        routing.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        routing.findViewById(R.id.listingAgentsRow).performClick();
        RecyclerView listing = routing.findViewById(R.id.agentsList);
        waitFor(() -> names(listing).contains("Casey Lister"));
        ((EditText) routing.findViewById(R.id.searchEditText)).setText("zz");
        waitFor(() -> names(listing).isEmpty());
        assertTrue(names(listing).isEmpty());
        ((EditText) routing.findViewById(R.id.searchEditText)).setText("cas");
        waitFor(() -> !names(listing).isEmpty());
        assertEquals(java.util.Arrays.asList("Casey Lister"), names(listing));
    }

    @Test
    public void phoneOptionsShowsTheDialerNumberAndOpensTheDialer() throws Exception {
        // The menu is built only once the session reports the dialer, and the phone options row is
        // asserted visible right after.
        waitFor(SessionManager::isOnDialer);
        MoreActivity more = more();
        assertEquals(View.VISIBLE, more.findViewById(R.id.phone_options).getVisibility());
        Activity options = open(more, R.id.phone_options);
        // The preferred dialer number is read from the "mainPrefs" store that the options screen
        // uses.
        assertEquals("5551234567(Cell)(Default)", options.getSharedPreferences("mainPrefs", 0).getString("preferredDialerNumber", ""));
        options.findViewById(R.id.callerIdView).performClick();
        assertEquals("com.syvalix.cincagent.dialer.DialerPlusActivity", shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpOpensTheHelpSiteAndOffersSupport() throws Exception {
        Activity help = open(more(), R.id.help);
        assertEquals(View.VISIBLE, help.findViewById(R.id.callSupportLayout).getVisibility());
        help.findViewById(R.id.helpView).performClick();
        Intent site = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString().startsWith("http"));
    }

    @Test
    public void switchDomainMovesTheAccountToTheOtherSite() throws Exception {
        Activity switcher = open(more(), R.id.website);
        androidx.recyclerview.widget.RecyclerView list = switcher.findViewById(R.id.domainRecyclerView);
        // Waits until the adapter holds exactly the two domains the switch screen lists.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // A layout pass attaches the rows so they can be searched by their domain text.
        list.layout(0, 0, 720, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks only the row for the target domain; the other row is left untouched.
            if ("second-office.example".equals(((TextView) row.findViewById(R.id.domain_name)).getText().toString())) {
                row.performClick();
            }
        }
        waitFor(() -> "Domain Changed".equals(ShadowToast.getTextOfLatestToast()));
        // The account singleton now reports the chosen domain.
        assertEquals("second-office.example", com.syvalix.core.account.MyAccount.getInstance().getDomain());
    }
}
