/*
 * Robolectric tests for the filter screens against the stub server. Before each test the server is
 * started, spinners are switched to real selection, the agent is signed in, Realm is cleared and
 * the active lead is set. Tests find views by their shown text or by type rather than by id, then
 * check the server's "savedSearches" or the Realm working copy whose id is "editing". The working
 * copy helpers open and close their own Realm for each read.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.cincagent.model.savedfilter.ClearAllTransaction;
import com.syvalix.filters_android.filters.FiltersActivity;
import com.syvalix.filters_android.realm.entity.SavedFilterModel;
import com.syvalix.stubserver.ApiServer;
import com.syvalix.tardigrade.views.TitleSingleSpinnerVG;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The property search filters (create, edit, advanced, multi-select, sort, locations, reset), signed in, for lead L5001. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * Stub server for the current test; savedSearches in its store is what the assertions read.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        // A spinner's setSelection reports the pick after layout, as on a device (Robolectric's
        // default calls the listener at once, before the spinner has a child view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The spinner property is set before sign-in and before any screen is built.
        Waits.logInAsAgent();
        Realm realm = Realm.getDefaultInstance();
        // Realm instances are counted, so the instance opened here is closed once the transaction
        // is done.
        realm.executeTransaction(ClearAllTransaction.INSTANCE);
        realm.close();
        // what the lead's saved searches screen does before opening the filters
        new ActiveLeadStore(RuntimeEnvironment.getApplication()).setActiveLeadMdid("L5001");
    }

    @After
    public void stopServer() {
        // System properties outlive the test, so this one is cleared before other tests in the
        // same JVM run.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        Waits.stopServer(server);
    }

    /**
     * Depth-first walk that includes the root itself and keeps only shown views; children of a
     * hidden view are walked but fail isShown too.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Matches the trimmed text exactly against every shown TextView in the window.
     */
    static boolean shows(Activity a, String text) {
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class)) {
            if (v.getText().toString().trim().equals(text)) return true;
        }
        return false;
    }

    /** The clickable row that shows the text. */
    static View row(Activity a, String text) {
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class)) {
            if (!v.getText().toString().trim().equals(text)) continue;
            View row = v;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        return null;
    }

    /**
     * A null id opens a new search; the "Baths" row appearing is taken as the screen having
     * loaded.
     */
    private FiltersActivity open(String savedSearchId) throws Exception {
        Intent intent = FiltersActivity.createIntent(RuntimeEnvironment.getApplication(), savedSearchId, true);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        waitFor(() -> shows(filters, "Baths"));
        return filters;
    }

    /**
     * Returns the first stored search with this exact title, or null.
     */
    private JsonObject savedSearch(String title) {
        for (JsonElement e : server.store.getAsJsonArray("savedSearches")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Same walk as in the dialer tests: the last AlertDialog still showing, or null.
     */
    private static AlertDialog saveDialog() {
        AlertDialog found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        }
        return found;
    }

    /**
     * Types the title into the dialog's name field, confirms, and waits until the server has a
     * search with that title.
     */
    private void saveInDialog(String title) throws Exception {
        waitFor(() -> saveDialog() != null);
        AlertDialog dialog = saveDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(title);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> savedSearch(title) != null);
    }

    /** Picks an entry in the basic filter row with this title, as a user does in its spinner. */
    private static void pick(Activity a, String row, int position) {
        // Every row with the title gets the selection; with real spinner selection, the listener
        // fires after layout.
        for (TitleSingleSpinnerVG v : all(a.getWindow().getDecorView(), TitleSingleSpinnerVG.class)) {
            if (v.getTitle().equals(row)) v.setSelection(position);
        }
    }

    @Test
    public void createASavedSearchPostsItForTheLead() throws Exception {
        FiltersActivity filters = open(null);
        // Position 2 in the Baths row is saved as "baths=2".
        pick(filters, "Baths", 2);
        shadowOf(filters).clickMenuItem(R.id.actionSave);
        saveInDialog("Two baths");
        JsonObject saved = savedSearch("Two baths");
        // The search is tied to the lead made active in signIn.
        assertEquals("L5001", saved.get("mdid").getAsString());
        assertTrue(saved.get("strCrit").getAsString().contains("baths=2"));
    }

    @Test
    public void theSaveDialogOpenWhenTheScreenIsRecreatedIsClosed() throws Exception {
        Intent intent = FiltersActivity.createIntent(RuntimeEnvironment.getApplication(), null, true);
        ActivityController<FiltersActivity> controller = Robolectric.buildActivity(FiltersActivity.class, intent).setup();
        waitFor(() -> shows(controller.get(), "Baths"));
        shadowOf(controller.get()).clickMenuItem(R.id.actionSave);
        waitFor(() -> saveDialog() != null);
        // recreate destroys the activity and builds a new one with saved state.
        controller.recreate(); // e.g. the phone is turned
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the "Save Search" fragment nor its dialog may survive the recreation.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("Save Search"));
        assertNull(saveDialog());
        shadowOf(controller.get()).clickMenuItem(R.id.actionSave); // and opened again, it saves
        saveInDialog("After turning");
    }

    @Test
    public void editASavedSearchPutsTheChange() throws Exception {
        FiltersActivity filters = open("SS-302");
        filters.findViewById(R.id.saveSearchText).performClick();
        saveInDialog("Round Rock 2+ baths");
        JsonObject saved = savedSearch("Round Rock 2+ baths");
        assertEquals("SS-302", saved.get("did").getAsString());
        // Still two searches, so the edit replaced SS-302 instead of adding one.
        assertEquals(2, server.store.getAsJsonArray("savedSearches").size());
        assertFalse(saved.get("strCrit").getAsString(), saved.get("strCrit").getAsString().contains("mlsstatus")); // Status stays "Any"
        assertEquals("Round Rock, any price", saved.get("searchDescription").getAsString()); // described as the seed's are
    }

    @Test
    public void aSavedSearchShowsItsSavedValues() throws Exception {
        FiltersActivity filters = open("SS-301"); // city=Austin&minbeds=3&maxprice=500000
        assertTrue(shows(filters, "3+") && shows(filters, "$500,000"));
    }

    /** Taps the check box of the choice row with this title. */
    private static void check(Activity a, String title) {
        // Uses the first matching title only; its row must sit inside a TitleCheckboxVG, whose
        // first CheckBox is clicked.
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class)) {
            if (!v.getText().toString().trim().equals(title)) continue;
            View box = v;
            while (!(box instanceof com.syvalix.tardigrade.views.TitleCheckboxVG)) box = (View) box.getParent();
            all(box, android.widget.CheckBox.class).get(0).performClick();
            return;
        }
    }

    /** The toolbar of the filter screen on top (its tag), as the user sees it. */
    private static Toolbar toolbar(FiltersActivity filters, String tag) {
        // The fragment with this tag must be added and have a view, or this lookup fails.
        return filters.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.toolbar);
    }

    static void tapMenu(FiltersActivity filters, String tag, int item) {
        // Runs the menu item's action by id, as a tap on it would, with flags 0.
        toolbar(filters, tag).getMenu().performIdentifierAction(item, 0);
    }

    private static void tapBack(FiltersActivity filters, String tag) {
        // The navigation button is an ImageButton child of the toolbar, so every such child is
        // clicked.
        Toolbar bar = toolbar(filters, tag);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
    }

    @Test
    public void advancedSwitchesAndTagsGoIntoTheNewSearch() throws Exception {
        FiltersActivity filters = open(null);
        filters.findViewById(R.id.basicFiltersDisclosure).performClick();
        waitFor(() -> shows(filters, "Stories"));
        // The switch inside each row container is found by type, since the row's own id is a
        // wrapper.
        all(filters.findViewById(R.id.open_houses), androidx.appcompat.widget.SwitchCompat.class).get(0).performClick();
        all(filters.findViewById(R.id.exclude_no_photos), androidx.appcompat.widget.SwitchCompat.class).get(0).performClick();
        filters.findViewById(R.id.tags_disclosure).performClick();
        waitFor(() -> shows(filters, "Waterfront"));
        check(filters, "Pool");
        tapMenu(filters, "TagFragment", R.id.menu_done);
        // The tags screen has closed and the advanced screen is showing again.
        waitFor(() -> shows(filters, "Stories") && !shows(filters, "Waterfront"));
        // Saving from the advanced screen uses the default title "Saved Search" with no dialog.
        tapMenu(filters, "AdvancedFilterFragment", R.id.menu_save);
        waitFor(() -> savedSearch("Saved Search") != null);
        String crit = savedSearch("Saved Search").get("strCrit").getAsString();
        assertTrue(crit, crit.contains("openhouse=1") && crit.contains("photos=1") && crit.contains("pool=1"));
    }

    @Test
    public void multiSelectAndSortGoIntoTheNewSearch() throws Exception {
        FiltersActivity filters = open(null);
        row(filters, "Property Type").performClick();
        waitFor(() -> shows(filters, "Townhome"));
        check(filters, "Condo");
        tapBack(filters, "MultiSelectFragment");
        // Back from the multi-select screen, the row sums up the choice as a count.
        waitFor(() -> shows(filters, "1 selected"));
        assertTrue(shows(filters, "1 selected"));
        filters.findViewById(R.id.detailView).performClick();
        waitFor(() -> shows(filters, "Lowest Price"));
        row(filters, "Lowest Price").performClick();
        // An empty back stack with the basic rows showing means the sort screen has closed.
        waitFor(() -> filters.getSupportFragmentManager().getBackStackEntryCount() == 0 && shows(filters, "Property Type"));
        assertTrue(shows(filters, "Lowest Price"));
        shadowOf(filters).clickMenuItem(R.id.actionSave);
        saveInDialog("Condos");
        String crit = savedSearch("Condos").get("strCrit").getAsString();
        assertTrue(crit, crit.contains("proptype=") && crit.contains("sortby=lowestprice"));
    }

    @Test
    public void typingAPlaceListsTheServersAutocompleteGroups() throws Exception {
        FiltersActivity filters = open(null);
        filters.findViewById(R.id.advancedFiltersDisclosure).performClick();
        waitFor(() -> filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment") != null);
        Fragment locations = filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment");
        Toolbar toolbar = locations.requireView().findViewById(R.id.toolbar);
        // The SearchView belongs to a collapsed menu item, so it is expanded before the query is
        // set.
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("Aus", false);
        waitFor(() -> shows(filters, "Austin"));
        assertTrue(shows(filters, "Austin"));
        // Results are grouped, and "City" is the header of the group holding Austin.
        assertTrue(shows(filters, "City"));
    }

    @Test
    public void pickingAPlaceAddsALocationChipAndRemovingItDropsIt() throws Exception {
        FiltersActivity filters = open(null);
        filters.findViewById(R.id.advancedFiltersDisclosure).performClick();
        waitFor(() -> filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment") != null);
        View locations = filters.getSupportFragmentManager().findFragmentByTag("AutocompleteFragment").requireView();
        Toolbar toolbar = locations.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("Aus", false);
        waitFor(() -> shows(filters, "Austin"));
        row(filters, "Austin").performClick();
        // The pick must reach the Realm working copy and show a chip with a delete button.
        waitFor(() -> workingCopyLocations().equals("Austin") && locations.findViewById(R.id.delete_button) != null);
        locations.findViewById(R.id.delete_button).performClick();
        // Deleting the chip empties the stored locations and removes the chip.
        waitFor(() -> workingCopyLocations().isEmpty() && locations.findViewById(R.id.delete_button) == null);
        assertFalse(shows(filters, "Austin"));
    }

    /**
     * The value is read before close, because a managed Realm object cannot be used after its
     * Realm is closed; with no working copy it gives "".
     */
    private static String workingCopyLocations() {
        Realm realm = Realm.getDefaultInstance();
        SavedFilterModel editing = realm.where(SavedFilterModel.class).equalTo("id", "editing").findFirst();
        String locations = editing == null ? "" : editing.getLocations();
        realm.close();
        return locations;
    }

    @Test
    public void aMaximumBelowTheMinimumIsDroppedOnSave() throws Exception {
        FiltersActivity filters = open(null);
        com.syvalix.tardigrade.views.TitleSpinnerRangeVG price = null;
        for (com.syvalix.tardigrade.views.TitleSpinnerRangeVG v : all(filters.getWindow().getDecorView(), com.syvalix.tardigrade.views.TitleSpinnerRangeVG.class)) {
            if (v.getTitle().trim().equals("Price")) price = v;
        }
        // true selects the minimum side: $500,000 at position 5 and $200,000 at position 2.
        price.setSelection(true, 5);   // $500,000
        price.setSelection(false, 2);  // $200,000
        shadowOf(Looper.getMainLooper()).idle();
        // The lower maximum still shows on screen; it is only dropped when the search is saved.
        assertEquals(2, price.getSelectedPosition(false));
        shadowOf(filters).clickMenuItem(R.id.actionSave);
        saveInDialog("Upside-down price");
        String crit = savedSearch("Upside-down price").get("strCrit").getAsString();
        // Only the minimum is saved, and the maximum below it is dropped.
        assertTrue(crit, crit.contains("minprice=500000") && !crit.contains("maxprice="));
    }

    @Test
    public void leavingWithoutSavingDiscardsTheWorkingCopy() throws Exception {
        FiltersActivity filters = open(null);
        // opening another screen keeps the rows as the working copy "editing"
        filters.findViewById(R.id.basicFiltersDisclosure).performClick();
        waitFor(() -> shows(filters, "Stories"));
        // Opening the advanced screen has written the working copy to Realm.
        assertTrue(workingCopyExists());
        filters.finish();
        waitFor(filters::isFinishing);
        // Finishing without saving removes the working copy.
        assertFalse(workingCopyExists());
    }

    /**
     * True when a SavedFilterModel with id "editing" exists; its Realm is closed before returning.
     */
    private static boolean workingCopyExists() {
        Realm realm = Realm.getDefaultInstance();
        boolean found = realm.where(SavedFilterModel.class).equalTo("id", "editing").findFirst() != null;
        realm.close();
        return found;
    }
}
