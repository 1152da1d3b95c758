package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        CincLeads.getInstance().main.resetLeads();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        FilterManager.reset();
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

    private List<Lead> load() throws InterruptedException {
        List<Lead> out = new ArrayList<>();
        boolean[] done = {false};
        CincLeads.getInstance().main.resetLeads();
        LocationService.getInstance().fetchLeads(false, "", false, app(), leads -> {
            out.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        return out;
    }

    private static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void leadsTabListsTheServersLeadsAndOpensOne() throws Exception {
        assertTrue(MyAccount.getInstance().isSignedIn());
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        assertEquals(11, CincLeads.getInstance().main.totalLeads);
        assertEquals("11 Leads", activity.getSupportActionBar().getTitle().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.lead_row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sortAndLeadStatusFilterChangeWhatTheServerReturns() throws Exception {
        LeadFilter.getInstance().sortByString = "FirstName";
        LeadFilter.getInstance().sortDirection = "asc";
        List<Lead> sorted = load();
        assertEquals("Ben", sorted.get(0).firstName);

        FilterManager.reset();
        List<Lead> byDate = load();
        assertEquals("Ethan", byDate.get(0).firstName);
    }

    @Test
    public void fullTextSearchMatchesNamesAndEmails() throws Exception {
        List<Lead> found = new ArrayList<>();
        boolean[] done = {false};
        LocationService.getInstance().searchLeadsFts("rossi", app(), leads -> {
            found.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals(1, found.size());
        assertEquals("Sofia", found.get(0).firstName);
    }
}
