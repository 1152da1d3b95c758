package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.cincagent.model.savedfilter.ClearAllTransaction;
import com.syvalix.core.account.MyAccount;
import com.syvalix.filters_android.filters.FiltersActivity;
import com.syvalix.filters_android.realm.entity.SavedFilterModel;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The property search filters (create, edit, advanced, multi-select, sort, locations, reset), signed in, for lead L5001. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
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
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(ClearAllTransaction.INSTANCE);
        realm.close();
        // what the lead's saved searches screen does before opening the filters
        new ActiveLeadStore(RuntimeEnvironment.getApplication()).setActiveLeadMdid("L5001");
    }

    @After
    public void stopServer() {
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static boolean shows(Activity a, String text) {
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class)) {
            if (v.getText().toString().trim().equals(text)) return true;
        }
        return false;
    }

    /** The clickable row that shows the text. */
    private static View row(Activity a, String text) {
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class)) {
            if (!v.getText().toString().trim().equals(text)) continue;
            View row = v;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        return null;
    }

    private FiltersActivity open(String savedSearchId) throws Exception {
        Intent intent = FiltersActivity.createIntent(RuntimeEnvironment.getApplication(), savedSearchId, true);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        waitFor(() -> shows(filters, "Baths"));
        return filters;
    }

    private JsonObject savedSearch(String title) {
        for (JsonElement e : server.store.getAsJsonArray("savedSearches")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        return null;
    }

    private void saveInDialog(String title) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(title);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> savedSearch(title) != null);
    }

    @Test
    public void typingAPlaceListsTheServersAutocompleteGroups() throws Exception {
        FiltersActivity filters = open(null);
        filters.findViewById(R.id.advancedFiltersDisclosure).performClick();
        waitFor(() -> filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment") != null);
        Fragment locations = filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment");
        Toolbar toolbar = locations.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("Aus", false);
        waitFor(() -> shows(filters, "Austin"));
        assertTrue(shows(filters, "Austin"));
        assertTrue(shows(filters, "City"));
    }

    @Test
    public void leavingWithoutSavingDiscardsTheWorkingCopy() throws Exception {
        FiltersActivity filters = open(null);
        // opening another screen keeps the rows as the working copy "editing"
        filters.findViewById(R.id.basicFiltersDisclosure).performClick();
        waitFor(() -> shows(filters, "Stories"));
        assertTrue(workingCopyExists());
        filters.finish();
        waitFor(filters::isFinishing);
        assertFalse(workingCopyExists());
    }

    private static boolean workingCopyExists() {
        Realm realm = Realm.getDefaultInstance();
        boolean found = realm.where(SavedFilterModel.class).equalTo("id", "editing").findFirst() != null;
        realm.close();
        return found;
    }
}
