/*
 * Robolectric tests that drive the lead screens of the app against a stub API server and check
 * what the server and the local caches hold afterwards. Each test starts a fresh server, clears
 * the shared lead list and signs in before it runs; afterwards the filters are reset and the
 * server is stopped. UI steps such as clicks, menu items and typed text start asynchronous
 * requests. The tests poll with waitFor until a visible result appears. They then read the
 * server's state back through the load and search helpers, which block on the LocationService
 * callbacks.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.model.cache.SearchResults;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.tokenautocomplete.TokenCompleteTextView;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.SearchActivity;
import com.syvalix.cincagent.leads.details.EditLabelActivity;
import com.syvalix.cincagent.leads.details.EditLeadActivity;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity;
import com.syvalix.cincagent.leads.details.LabelsActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.LeadFiltersActivity;
import com.syvalix.cincagent.leads.details.NewLeadActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.db.LeadDatabase;
import com.syvalix.cincagent.model.filter.FilterGroup;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    /**
     * Replaced in every signIn; tests read its request count with handled() and edit its data
     * directly through store.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        // The main lead list lives in a process-wide singleton, so rows and paging from an earlier
        // test would otherwise still be there when this test opens the list.
        CincLeads.getInstance().main.resetLeads();
        // The day's caller-id sync counts as done, so opening the list queues no sync worker
        // (one left waiting on a stopped server would hold a WorkManager thread for minutes).
        app().getSharedPreferences("caller_id", 0).edit().putLong("last_sync", System.currentTimeMillis()).commit();
        // Sign-in comes last, once the server is running and the caches are cleared.
        Waits.logInAsAgent();
    }

    @After
    public void stopServer() {
        // Filters live in FilterManager's shared state; without this reset a filter applied by one
        // test would narrow the lists loaded by the next.
        FilterManager.reset();
        Waits.stopServer(server);
    }

    /**
     * Fetches the list as the current filters and sort define it, and blocks until either callback
     * fires; if the error callback fires, the list comes back empty. The one-element array lets
     * the lambdas set a flag, since they can only capture effectively final locals.
     */
    private List<Lead> load() throws InterruptedException {
        List<Lead> out = new ArrayList<>();
        boolean[] done = {false};
        // Clears the shared list before each fetch, so the result holds only what this request
        // returned.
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
        // The fetch is asynchronous, so the adapter may be missing or empty right after setup.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // The server reports 45 leads in total, and the action-bar title shows that total even
        // though the list pages in fewer.
        assertEquals(45, CincLeads.getInstance().main.totalLeads);
        assertEquals("45 Leads", activity.getSupportActionBar().getTitle().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.lead_row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sortAndLeadStatusFilterChangeWhatTheServerReturns() throws Exception {
        // Sort settings are set directly on LeadFilter, so the next load sends them to the server;
        // for this sort, Ben is first.
        LeadFilter.getInstance().sortByString = "FirstName";
        LeadFilter.getInstance().sortDirection = "asc";
        List<Lead> sorted = load();
        assertEquals("Ben", sorted.get(0).firstName);

        // After the reset the server's default order puts Ethan first, so the check relies on
        // FilterManager.reset also clearing the sort set above.
        FilterManager.reset();
        List<Lead> byDate = load();
        assertEquals("Ethan", byDate.get(0).firstName);
    }

    @Test
    public void searchListsTheServersMatchesFromThreeLettersAndAPickOpensTheLead() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView field = activity.findViewById(R.id.search_view);
        ListView results = activity.findViewById(R.id.searchListView);
        // A query of two letters must not reach the server: the sleep and the main-looper idle
        // give any pending search time to fire, and then the request count must be unchanged.
        int before = server.handled();
        field.setQuery("ro", false);
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.handled());

        field.setQuery("rossi", false);
        // With five letters the search runs, and "rossi" matches exactly one lead, Sofia; picking
        // her starts the detail screen.
        waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("Sofia", ((Lead) results.getAdapter().getItem(0)).firstName);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals(LeadDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Works like load, but through the full-text search call; it returns an empty list if the
     * error callback fires.
     */
    private static List<Lead> search(String text) throws InterruptedException {
        List<Lead> found = new ArrayList<>();
        boolean[] done = {false};
        LocationService.getInstance().searchLeadsFts(text, app(), leads -> {
            found.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        return found;
    }

    /**
     * Finds the item whose toString equals the given text and clicks it, passing its index as both
     * position and id. It throws AssertionError when no item matches, so a renamed menu entry
     * fails the test clearly.
     */
    private static void pickInLatestDialog(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        throw new AssertionError("no dialog item " + item);
    }

    @Test
    public void newLeadIsAddedOnTheServerAndShowsInTheList() throws Exception {
        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Nora Quinn");
        ((EditText) form.findViewById(R.id.phoneEditText)).setText("5550199000");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        // Saving is asynchronous, so the success toast is the signal that the server answered.
        waitFor(() -> "Lead added!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Lead added!", ShadowToast.getTextOfLatestToast());
        // The save marks the list for reloading, and a fresh load shows the full name split into
        // first name Nora and last name Quinn.
        assertTrue(CincLeads.getInstance().main.needsLeadRefresh);
        assertTrue(load().stream().anyMatch(l -> l.firstName.equals("Nora") && l.lastName.equals("Quinn")));
    }

    @Test
    public void newLeadWithoutPhoneIsRefused() throws Exception {
        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Nora Quinn");
        // No wait follows the save, so the refusal toast has to come from a check that runs before
        // any request.
        shadowOf(form).clickMenuItem(R.id.menu_save);

        assertEquals("Please enter a Full Name and Phone", ShadowToast.getTextOfLatestToast());
        // A search for "nora" that finds nothing shows the refused lead never reached the server.
        assertEquals(0, search("nora").size());
    }

    @Test
    public void editedLeadIsSavedOnTheServer() throws Exception {
        Lead maria = search("maria").get(0);
        // The lead found by search is handed to the form as the "lead" extra, so the form edits
        // that server record.
        Intent intent = new Intent(app(), EditLeadActivity.class).putExtra("lead", maria);
        EditLeadActivity form = Robolectric.buildActivity(EditLeadActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Marie Lopez");
        ((EditText) form.findViewById(R.id.cityEditText)).setText("Austin");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        // The form finishes once the server has accepted the edit, and its result code is checked
        // after that.
        waitFor(form::isFinishing);

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
        Lead saved = search("marie").get(0);
        // The saved lead keeps its id L5001, so the edit changed the existing record rather than
        // adding a new one.
        assertEquals("L5001", saved.mdid);
        assertEquals("Austin", saved.city);
    }

    @Test
    public void anEditedNameWithALeadingSpaceKeepsItsFirstName() throws Exception {
        Lead maria = search("maria").get(0);
        Intent intent = new Intent(app(), EditLeadActivity.class).putExtra("lead", maria);
        EditLeadActivity form = Robolectric.buildActivity(EditLeadActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText(" Marie Lopez");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        waitFor(form::isFinishing);

        Lead saved = search("marie").get(0);
        assertEquals("Marie", saved.firstName);
        assertEquals("Lopez", saved.lastName);
    }

    @Test
    public void labelsAreAssignedToALead() throws Exception {
        Lead priya = search("priya").get(0);
        assertEquals(0, priya.labels.length);
        Intent intent = new Intent(app(), LabelsActivity.class).putExtra("lead", priya);
        LabelsActivity labels = Robolectric.buildActivity(LabelsActivity.class, intent).setup().get();
        labels.findViewById(R.id.selectAllButton).performClick();
        shadowOf(labels).clickMenuItem(R.id.menu_apply);
        // Applying labels ends by starting another activity, which is the sign that the request
        // has finished.
        waitFor(() -> shadowOf(labels).peekNextStartedActivity() != null);

        List<String> saved = Arrays.asList(search("priya").get(0).labels);
        // containsAll allows other labels too; all three labels picked by select-all must be on
        // the lead.
        assertTrue(saved.containsAll(Arrays.asList("L1", "L2", "L3")));
    }

    @Test
    public void labelIsAddedRenamedAndDeleted() throws Exception {
        // Started with no "Label_ldid" extra, the screen adds a new label; with the extra it edits
        // that label.
        EditLabelActivity add = Robolectric.buildActivity(EditLabelActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.labelNameText)).setText("Open House");
        shadowOf(add).clickMenuItem(R.id.menu_apply);
        // The label store is checked through realmGet$labelName, after waiting for the
        // asynchronous save.
        waitFor(() -> LabelRepository.findAllLabels().stream().anyMatch(l -> "Open House".equals(l.realmGet$labelName())));
        assertTrue(LabelRepository.findAllLabels().stream().anyMatch(l -> "Open House".equals(l.realmGet$labelName())));

        Intent rename = new Intent(app(), EditLabelActivity.class).putExtra("Label_ldid", "L1");
        EditLabelActivity edit = Robolectric.buildActivity(EditLabelActivity.class, rename).setup().get();
        ((EditText) edit.findViewById(R.id.labelNameText)).setText("Very Hot");
        shadowOf(edit).clickMenuItem(R.id.menu_apply);
        waitFor(() -> "Very Hot".equals(LabelRepository.findLabelByLdid("L1").realmGet$labelName()));
        assertEquals("Very Hot", LabelRepository.findLabelByLdid("L1").realmGet$labelName());

        Intent delete = new Intent(app(), EditLabelActivity.class).putExtra("Label_ldid", "L2");
        EditLabelActivity gone = Robolectric.buildActivity(EditLabelActivity.class, delete).setup().get();
        gone.findViewById(R.id.deleteLabelButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> LabelRepository.findLabelByLdid("L2") == null);
        assertTrue(LabelRepository.findLabelByLdid("L2") == null);
        // After the delete, the lead found by searching "james" has no labels left.
        assertTrue(search("james").get(0).labels.length == 0);
    }

    @Test
    public void chosenFilterNarrowsTheListAndResetClearsIt() throws Exception {
        Intent intent = new Intent(app(), LeadFiltersActivity.class).putExtra("filtergroupid", "G1");
        LeadFiltersActivity filters = Robolectric.buildActivity(LeadFiltersActivity.class, intent).setup().visible().get();
        RecyclerView list = filters.findViewById(R.id.filtersFragment);
        // A RecyclerView creates its row views only when laid out; measure(0, 0) uses UNSPECIFIED
        // specs, and the layout then gives it room for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        CheckBox seller = null;
        for (CheckBox box : findCheckBoxes(list)) if (box.getText().toString().equals("Seller")) seller = box;
        // If no box is labelled "Seller", seller is still null and this call fails the test.
        seller.performClick();
        shadowOf(filters).clickMenuItem(R.id.menu_apply);

        List<Lead> sellers = load();
        // The server has 5 seller leads, so the filter must narrow the list to exactly those.
        assertEquals(5, sellers.size());
        assertTrue(sellers.stream().allMatch(l -> l.sellerLead));

        FiltersGroupActivity group = Robolectric.buildActivity(FiltersGroupActivity.class).setup().get();
        group.findViewById(R.id.resetFiltersButton).performClick();
        // After the reset, load returns the first page only: 40 of the 45 leads, as the paging
        // test shows.
        assertEquals(40, load().size());
    }

    @Test
    public void aFilterTypeInAnotherCaseIsShownAndApplied() throws Exception {
        // Sets the first filter of the first group on the server to the type "checkbox"; signing
        // in again downloads the groups again, and the wait holds until local group G1 shows the
        // new type.
        server.store.getAsJsonArray("filterGroups").get(0).getAsJsonObject().getAsJsonArray("filters")
                .get(0).getAsJsonObject().addProperty("filterType", "checkbox");
        Waits.logInAsAgent();
        waitFor(() -> "checkbox".equals(FilterGroup.getActiveRecord("G1").filters().get(0).getFilterType()));
        Intent intent = new Intent(app(), LeadFiltersActivity.class).putExtra("filtergroupid", "G1");
        LeadFiltersActivity filters = Robolectric.buildActivity(LeadFiltersActivity.class, intent).setup().visible().get();
        RecyclerView list = filters.findViewById(R.id.filtersFragment);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Clicks every box labelled Seller; if the filter were not shown, none would be clicked
        // and the 5-lead check below would fail.
        for (CheckBox box : findCheckBoxes(list)) if (box.getText().toString().equals("Seller")) box.performClick();
        shadowOf(filters).clickMenuItem(R.id.menu_apply);

        List<Lead> sellers = load();
        assertEquals(5, sellers.size());
        assertTrue(sellers.stream().allMatch(l -> l.sellerLead));
    }

    @Test
    public void savedFilterApplies() throws Exception {
        FiltersGroupActivity group = Robolectric.buildActivity(FiltersGroupActivity.class).setup().get();
        group.findViewById(R.id.savedFiltersButton).performClick();
        // The list of saved filters appears in a dialog once it has loaded, so the test waits for
        // that dialog before picking from it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pickInLatestDialog("Sellers");
        shadowOf(group).clickMenuItem(R.id.menu_apply);

        // Applying a saved filter marks the list for reloading, and the next load returns only the
        // 5 sellers.
        assertTrue(CincLeads.getInstance().main.needsLeadRefresh);
        List<Lead> sellers = load();
        assertEquals(5, sellers.size());
        assertTrue(sellers.stream().allMatch(l -> l.sellerLead));
    }

    @Test
    public void aChangedVersionShowsTheUpdateModalWithTheReleaseNotes() throws Exception {
        // The stored latest version 12.4.0 differs from the version the server reports, which
        // makes opening the list show the update modal.
        app().getSharedPreferences("versionPrefs", 0).edit().putString("latest_version", "12.4.0").commit();
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("updateModal") != null);
        View modal = activity.getSupportFragmentManager().findFragmentByTag("updateModal").requireView();
        // The release notes fill in after the modal appears, so the test waits for text before
        // comparing it.
        waitFor(() -> ((TextView) modal.findViewById(R.id.textview_updates)).length() > 0);

        assertEquals("\u2022 Bug fixes and improvements.\n", ((TextView) modal.findViewById(R.id.textview_updates)).getText().toString());
        // Once shown, the stored version becomes the server's version, 12.5.3.
        assertEquals("12.5.3", app().getSharedPreferences("versionPrefs", 0).getString("latest_version", ""));
    }

    @Test
    public void firstListLoadQueuesTheCallerIdSyncWhichFillsTheLeadCache() throws Exception {
        // With the last-sync time gone, the day's sync no longer counts as done, so opening the
        // list queues the sync worker.
        app().getSharedPreferences("caller_id", 0).edit().clear().commit();
        WorkManager work = WorkManager.getInstance(app());
        // getResult().get() blocks until the cancel and the prune are done, so the tag lookup
        // below sees only this test's worker.
        work.cancelAllWork().getResult().get(); // syncs of earlier tests, whose servers are gone
        work.pruneWork().getResult().get();
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        waitFor(() -> {
            try {
                // Workers are looked up by the worker's class name as their tag; an empty list or
                // a failed lookup counts as not finished yet, so the loop keeps polling.
                List<WorkInfo> infos = work.getWorkInfosByTag(com.syvalix.cincagent.callerid.SyncContactsWorker.class.getName()).get();
                return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                return false;
            }
        });
        List<WorkInfo> infos = work.getWorkInfosByTag(com.syvalix.cincagent.callerid.SyncContactsWorker.class.getName()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        // The cache is one database for the whole process, so leads of earlier tests may be in it too.
        int[] cached = {-1};
        // The cache is read on a thread of its own, and the join makes sure the count is set
        // before the assertion.
        Thread read = new Thread(() -> cached[0] = LeadDatabase.Companion.getDatabase(app()).leadDao().getAllLeads().size());
        read.start();
        read.join();
        assertTrue("cached " + cached[0], cached[0] >= 11);
    }

    /**
     * Measures the swipe container at exactly 480 by 700 and lays it out, so the ListView creates
     * its rows and sees the current scroll position. Calling it again after setSelection applies
     * the new position.
     */
    private static ListView laidOut(LeadsActivity activity) {
        ListView list = activity.findViewById(android.R.id.list);
        View swipe = activity.findViewById(R.id.swipe_container);
        swipe.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 480, 700);
        return list;
    }

    /**
     * visible() attaches the window. The wait ends only when the first page is in, no load is
     * running and the spinner is off, so a later step does not race the initial fetch.
     */
    private static LeadsActivity openLeadsTab() throws InterruptedException {
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().visible().get();
        CincLeads.FetchedLeads main = CincLeads.getInstance().main;
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        waitFor(() -> main.leads.size() > 0 && !main.loading && !swipe.isRefreshing());
        return activity;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        LeadsActivity activity = openLeadsTab();
        CincLeads.FetchedLeads main = CincLeads.getInstance().main;
        ListView list = laidOut(activity);
        assertEquals(40, main.leads.size());
        assertEquals(45, main.totalLeads);
        // The single footer shows that more leads remain beyond the 40 of the first page.
        assertEquals(1, list.getFooterViewsCount());

        // Selecting row 39, the last of the 40 loaded, and laying out again reaches the end of the
        // list and triggers the second page: 40 + 5 = 45 leads, page 2.
        list.setSelection(39);
        laidOut(activity);
        waitFor(() -> main.leads.size() == 45);
        assertEquals(2, main.page);
        assertEquals("Clara", main.leads.get(44).firstName); // the oldest lead
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        LeadsActivity activity = openLeadsTab();
        assertEquals("Ethan", CincLeads.getInstance().main.leads.get(0).firstName);
        for (com.google.gson.JsonElement e : server.store.getAsJsonArray("leads")) {
            // Renaming Ethan on the server lets the test tell a reloaded list apart from the
            // cached one.
            if (e.getAsJsonObject().get("firstName").getAsString().equals("Ethan")) e.getAsJsonObject().addProperty("firstName", "Evan");
        }
        ListView list = laidOut(activity);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // The pull gesture ends in the layout's refresh listener (its animation does not run here).
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout, so reflection is the only way to
        // reach the listener.
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        // The listener sets the spinner on at once, before the reload answers.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !CincLeads.getInstance().main.leads.isEmpty() && "Evan".equals(CincLeads.getInstance().main.leads.get(0).firstName));

        assertEquals("Evan", CincLeads.getInstance().main.leads.get(0).firstName);
        // A reload brings back the first page only, not both earlier pages.
        assertEquals(41, list.getAdapter().getCount()); // the first page and its footer
    }

    @Test
    public void leadsTabWithoutSignInGoesToLogin() throws Exception {
        Waits.settle(server); // the sign-in's last calls would answer 401 once signed out, restarting through Splash
        MyAccount.getInstance().logout();
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        // The version check's request is refused too, and its 401 restarts through Splash (from the
        // network thread, so in either order): every start is looked at.
        Waits.settle(server);
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every started intent, since the refused requests may start more than one
        // activity, and in any order.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()));
        // Being sent to login also shows this toast.
        assertEquals("You have been logged out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void massTextOpensComposeWithTheListedLeads() throws Exception {
        LeadsActivity activity = openLeadsTab();
        shadowOf(activity).clickMenuItem(R.id.lead_actions);
        pickInLatestDialog("Mass Text");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the text flag "1", asks the compose screen to fetch the leads itself,
        // and passes the current filter query.
        assertEquals("1", intent.getStringExtra("isText"));
        assertTrue(intent.getBooleanExtra("needsleadfetch", false));
        assertEquals(FilterManager.getInstance().buildQueryParams(), intent.getSerializableExtra("filters"));
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
        TokenCompleteTextView<?> to = compose.findViewById(R.id.recipients);
        // Compose fetches with the passed filters, so the recipients cover all 45 matching leads,
        // not just the 40 loaded in the list.
        waitFor(() -> to.getObjects().size() == 45);
        assertEquals(45, to.getObjects().size());
    }

    @Test
    public void startDialerOpensTheDialerWithTheListedLeads() throws Exception {
        LeadsActivity activity = openLeadsTab();
        shadowOf(activity).clickMenuItem(R.id.lead_actions);
        pickInLatestDialog("Start Dialer");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialerPlusActivity.class.getName(), intent.getComponent().getClassName());
        // The dialer gets the same leads the list holds, only the 40 already loaded.
        assertEquals(CincLeads.getInstance().main.leads, SearchResults.getInstance().leads);
        assertEquals(40, SearchResults.getInstance().leads.size());
    }

    /**
     * Collects checkboxes depth-first, including the view itself, in child order.
     */
    private static List<CheckBox> findCheckBoxes(android.view.View view) {
        List<CheckBox> out = new ArrayList<>();
        if (view instanceof CheckBox) out.add((CheckBox) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(findCheckBoxes(group.getChildAt(i)));
        }
        return out;
    }
}
