package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;
import com.syvalix.cincagent.leads.details.properties.PropDetailInfoActivity;
import com.syvalix.cincagent.leads.details.properties.PropertiesFragment;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchPropertyActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.core.account.MyAccount;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;


import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> MyAccount.getInstance().isSignedIn());
    }

    @After
    public void stopServer() {
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    private static Intent withLead(Class<?> screen) {
        Lead lead = new Lead();
        lead.mdid = "L5001";
        lead.firstName = "Ann";
        lead.lastName = "Lee";
        lead.email = "ann@example.com";
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("lead", lead);
    }

    private static PropertiesFragment list(PropertyHistoryActivity activity) {
        return (PropertiesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void historyShowsViewedPropertiesAndSendsCheckedOnes() throws Exception {
        PropertyHistoryActivity activity = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        waitFor(() -> list(activity) != null && list(activity).properties.size() == 3);

        assertEquals("Views: Ann", activity.getSupportActionBar().getTitle().toString());
        PropertiesFragment fragment = list(activity);
        assertEquals("P-5001", fragment.properties.get(0).getPdid()); // most viewed first
        fragment.properties.get(0).setSelected(true);
        fragment.propertyChecked(fragment.properties.get(0));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.selecting_option));

        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("MLS-11001", compose.getStringExtra("pdid"));
    }

    @Test
    public void selectingAPropertyOpensItsDetailLoadedFromTheServer() throws Exception {
        PropertyHistoryActivity history = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        waitFor(() -> list(history) != null && list(history).properties.size() == 3);
        history.propertySelected(list(history).properties.get(1));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals("P-5002", open.getStringExtra(PropertyDetailActivity.PDID_ARG));

        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, open).setup().get();
        waitFor(() -> "$389,000".equals(((TextView) detail.findViewById(R.id.priceTextView)).getText().toString())
                && "3 photos".equals(((TextView) detail.findViewById(R.id.photoCountTextView)).getText().toString()));

        assertEquals("22 Cedar Lane", ((TextView) detail.findViewById(R.id.streetAddressTextView)).getText().toString());
        assertEquals("3 photos", ((TextView) detail.findViewById(R.id.photoCountTextView)).getText().toString());
        detail.moreDetailsPressed(null);
        assertEquals(PropDetailInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownPropertyShowsALoadError() throws Exception {
        Realm.getDefaultInstance().executeTransaction(r -> {
            PropertyModel gone = new PropertyModel();
            gone.setPdid("P-9999");
            r.copyToRealmOrUpdate(gone);
        });
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PropertyDetailActivity.class)
                .putExtra(PropertyDetailActivity.PDID_ARG, "P-9999");
        Robolectric.buildActivity(PropertyDetailActivity.class, open).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load property details", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedSearchesListAndOpenTheirProperties() throws Exception {
        SavedSearchActivity activity = Robolectric.buildActivity(SavedSearchActivity.class, withLead(SavedSearchActivity.class)).setup().get();
        ListView searches = activity.findViewById(R.id.savedSearchListView);
        waitFor(() -> searches.getAdapter() != null && searches.getAdapter().getCount() == 2);

        searches.getAdapter().getView(0, null, searches).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(SavedSearchPropertyActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getSerializableExtra("savedSearch") != null);
    }
}
