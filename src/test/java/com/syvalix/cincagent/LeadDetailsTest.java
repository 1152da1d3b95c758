/*
 * Robolectric tests drive a lead's detail screen and each screen it opens against an in-process
 * stub API server, then check both what the views show and what the server's JSON store holds
 * afterwards. Every test starts a fresh server, clears the cached lead list and signs in, then
 * opens lead L5001 through openMariaController. Robolectric does not launch activities by itself,
 * so each step clicks a view, takes the Intent the app asked to start, and builds the next
 * Activity from it by hand, as follow does. The shared state is the server field and its live
 * store, read through stored, storedLead and storedTrack, plus app singletons that setup, teardown
 * or single tests reset. The view helpers search view trees by type or text, confirm dialogs and
 * force a layout, so that the tests can reach rows a list would otherwise never create.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Switch;
import com.syvalix.cincagent.leads.details.AutoTracksChecklistActivity;
import com.syvalix.cincagent.leads.details.AgentSingleSelectActivity;
import com.syvalix.cincagent.leads.details.AppointmentRequestActivity;
import com.syvalix.cincagent.leads.details.AppointmentResponsesActivity;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity;
import com.syvalix.cincagent.leads.details.LongFormsActivity;
import com.syvalix.cincagent.leads.details.MoreActivity;
import com.syvalix.cincagent.leads.details.PipelineActivity;
import com.syvalix.cincagent.leads.details.PlansActivity;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.Pipelines;
import com.syvalix.cincagent.model.plans.PlanRegistry;
import com.syvalix.inbox.controllers.ComposeActivity;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionMenu;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvalix.cincagent.leads.details.AddDripCampaignActivity;
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity;
import com.syvalix.cincagent.leads.details.AppointmentsActivity;
import com.syvalix.cincagent.leads.details.AutoTracksActivity;
import com.syvalix.cincagent.leads.details.AutoTracksApplyActivity;
import com.syvalix.cincagent.leads.details.AutoTracksStepsActivity;
import com.syvalix.cincagent.leads.details.DripCampaignActivity;
import com.syvalix.cincagent.leads.details.HistoryActivity;
import com.syvalix.cincagent.leads.details.StatsActivity;
import com.syvalix.cincagent.leads.details.CustomFieldsActivity;
import com.syvalix.cincagent.leads.details.EditReminderActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.NoteDetailActivityActivity;
import com.syvalix.cincagent.leads.details.NotesActivity;
import com.syvalix.cincagent.leads.details.ReminderActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric runner gives each test a simulated Android application with a main Looper that
 * the tests drain by hand through shadowOf(Looper.getMainLooper()).idle(), so work the app posts
 * to the UI thread runs only at those points.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailsTest {
    /**
     * Stub API server for the current test; its store is a JsonObject that the helpers below read
     * directly, so assertions see exactly what the app's requests changed.
     */
    private ApiServer server;

    /**
     * The server is started first so a new store is in place before anything else runs; the main
     * lead list kept by the CincLeads singleton is then cleared so leads fetched in an earlier
     * test cannot shift the index openMariaController computes, and only then is the agent signed
     * in.
     */
    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        CincLeads.getInstance().main.resetLeads();
        Waits.logInAsAgent();
    }

    /**
     * FilterManager is reset before the server stops so filter choices made by one test (for
     * example in thePipelineChoiceIsApplied) do not narrow the lead fetch of the next.
     */
    @After
    public void stopServer() {
        FilterManager.reset();
        Waits.stopServer(server);
    }

    /** Opens Maria Lopez (L5001) from the loaded lead list, as LeadsActivity does. */
    private LeadDetailActivity openMaria() throws InterruptedException {
        // Only the Activity is needed here; tests that must pause and resume the screen call
        // openMariaController directly to keep the controller.
        return openMariaController().get();
    }

    /**
     * Fetches the lead list the same way the list screen would, finds L5001's position in it, and
     * starts the detail screen at that position, returning once the header shows the lead's name.
     */
    private ActivityController<LeadDetailActivity> openMariaController() throws InterruptedException {
        List<Lead> leads = new ArrayList<>();
        // A one-element array stands in for a mutable flag because the callbacks are lambdas and
        // may only capture effectively final locals.
        boolean[] done = {false};
        // The success and error callbacks both set the flag, so the wait below ends either way;
        // after an error the list stays empty and the search below fails with an
        // IndexOutOfBoundsException rather than hanging.
        LocationService.getInstance().fetchLeads(false, "", false, RuntimeEnvironment.getApplication(), l -> {
            leads.addAll(l);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        int index = 0;
        while (!leads.get(index).mdid.equals("L5001")) index++;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadDetailActivity.class);
        // These extras select the lead by its position in the list just fetched, so the index is
        // only right if the detail screen sees the same list in the same order.
        intent.putExtra("getLeads", true);
        intent.putExtra("launchpad", false);
        intent.putExtra("index", index);
        // setup() runs the Activity through create, start, resume and the first layout, so its
        // views can be queried straight away.
        ActivityController<LeadDetailActivity> controller = Robolectric.buildActivity(LeadDetailActivity.class, intent).setup();
        // The header text only contains the name once the lead's data is bound; the null check
        // covers the moment before the layout holds that view.
        waitFor(() -> {
            TextView name = controller.get().findViewById(R.id.leadName);
            return name != null && name.getText().toString().contains("Maria");
        });
        return controller;
    }

    /** The next screen the app started that is of the given class (the sign-in's restart is skipped). */
    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes each Intent it returns, so Intents skipped here are gone
        // for later calls; a test that needs two screens must ask for them in the order they were
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !expected.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // Fails the test with the expected class name when the queue runs out without a match.
        assertTrue(expected.getName() + " was not started", next != null);
        return next;
    }

    /** The next screen the app started with the given action. */
    private static Intent started(Activity from, String action) {
        // Same draining as above but matched on the Intent action, for implicit Intents such as a
        // call or a contact insert; an Intent with no action never matches, since action is always
        // non-null here.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !action.equals(next.getAction())) next = shadowOf(from).getNextStartedActivity();
        assertTrue(action + " was not started", next != null);
        return next;
    }

    /** Clicks a row of the detail and starts the screen it opens. */
    private <T extends Activity> T follow(Activity from, int rowId, Class<T> expected) {
        // The click only records the start request; building the target from that Intent runs its
        // lifecycle with the extras the detail screen put in it.
        from.findViewById(rowId).performClick();
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /**
     * The store keeps one JSON object per key, with an array per lead mdid; the returned array is
     * the server's own element, so reading it again after a request shows the server's changes,
     * and it is null when the lead has no entry.
     */
    private JsonArray stored(String key, String mdid) {
        return server.store.getAsJsonObject(key).getAsJsonArray(mdid);
    }

    @Test
    public void openingALeadShowsItsDetails() throws Exception {
        // The expected counts below come from the stub server's fixture data for L5001.
        LeadDetailActivity detail = openMaria();
        assertEquals("Maria Lopez", ((TextView) detail.findViewById(R.id.leadName)).getText().toString());
        // DisclosureIconTitleDetailVG rows show a title with a detail string, and getDetail
        // returns that detail, here the count of notes in its singular or plural form.
        assertEquals("2 Notes", ((com.syvalix.tardigrade.views.DisclosureIconTitleDetailVG) detail.findViewById(R.id.leadNotes)).getDetail());
        assertEquals("1 Reminder", ((com.syvalix.tardigrade.views.DisclosureIconTitleDetailVG) detail.findViewById(R.id.leadReminders)).getDetail());
        assertEquals("3 Views, 1 Fav", ((com.syvalix.tardigrade.views.DisclosureIconTitleDetailVG) detail.findViewById(R.id.leadProperties)).getDetail());
    }

    @Test
    public void addingANoteSavesItAndEmptyNotesAreRefused() throws Exception {
        LeadDetailActivity maria = openMaria();
        maria.findViewById(R.id.leadNotes).performClick();
        // The controller is kept so the list can later be paused and resumed to make it reload.
        ActivityController<NotesActivity> shown = Robolectric.buildActivity(NotesActivity.class, started(maria, NotesActivity.class)).setup();
        NotesActivity notes = shown.get();
        ListView list = notes.findViewById(R.id.listView);
        // The notes arrive asynchronously, so the count is awaited before it is asserted; the
        // assertion fails the test if the wait ended without it.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        ((FloatingActionMenu) notes.findViewById(R.id.detailsFab)).open(false);
        shadowOf(Looper.getMainLooper()).idle();
        NoteDetailActivityActivity editor = Robolectric.buildActivity(NoteDetailActivityActivity.class,
                started(notes, NoteDetailActivityActivity.class)).setup().get();
        // Snapshot of how many requests the server has handled, so the check after the empty save
        // proves no request was sent.
        int before = server.handled();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // Saving with no text must only show this toast.
        assertEquals("Please add note text", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.handled());

        ((EditText) editor.findViewById(R.id.addNoteEditText)).setText("Wants a pool");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // The fixture's two notes plus the new one make three, and the new note is appended at
        // index 2.
        waitFor(() -> stored("notes", "L5001").size() == 3);
        assertEquals("Wants a pool", stored("notes", "L5001").get(2).getAsJsonObject().get("note").getAsString());
        // Pausing and resuming the list Activity is what makes it fetch the notes again, so the
        // third row only appears after this.
        shown.pause().resume(); // back on the list, which reloads
        waitFor(() -> list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            // getView with a null convertView inflates a fresh row for position i, so each header
            // is read even though no layout pass has placed the rows.
            TextView header = list.getAdapter().getView(i, null, list).findViewById(R.id.headerTextView);
            // Every header, the fixture notes' and the new one's alike, is expected to end with
            // the signed-in agent's name.
            assertTrue(header.getText().toString(), header.getText().toString().endsWith("added by Alex Sample"));
        }
    }

    @Test
    public void addingAReminderSavesItWithItsDate() throws Exception {
        ReminderActivity reminders = follow(openMaria(), R.id.leadReminders, ReminderActivity.class);
        reminders.findViewById(R.id.reminderFab).performClick();
        EditReminderActivity editor = Robolectric.buildActivity(EditReminderActivity.class,
                started(reminders, EditReminderActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.nameEditText)).setText("Send listings");
        ((EditText) editor.findViewById(R.id.noteEditText)).setText("Three bedrooms");
        // The reminder date is left at whatever the editor fills in by default; the last assertion
        // only checks that some date was sent.
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // The editor finishes itself only once the save has completed, which makes isFinishing a
        // usable signal that the request is done.
        waitFor(editor::isFinishing);

        assertTrue(editor.isFinishing());
        // One fixture reminder plus the new one; the new reminder is appended at index 1.
        assertEquals(2, stored("reminders", "L5001").size());
        assertEquals("Send listings", stored("reminders", "L5001").get(1).getAsJsonObject().get("name").getAsString());
        assertTrue(!stored("reminders", "L5001").get(1).getAsJsonObject().get("date").getAsString().isEmpty());
    }

    @Test
    public void autoTracksListTheLeadsTracks() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        // The adapter is attached asynchronously, so it is null-checked before its count; the
        // fixture gives L5001 two tracks.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void customFieldsShowTheLeadsValues() throws Exception {
        CustomFieldsActivity fields = follow(openMaria(), R.id.leadCustomFields, CustomFieldsActivity.class);
        RecyclerView list = fields.findViewById(R.id.recyclerView);
        // The fixture lead has two custom field values, one row each.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void swipingThePagerShowsTheNextLead() throws Exception {
        LeadDetailActivity detail = openMaria();
        ViewPager pager = detail.findViewById(R.id.pager);
        // Picks a page other than the current one: from page 0 it moves to 1, from page 3 it moves
        // back to 2.
        int other = pager.getCurrentItem() == 0 ? 1 : pager.getCurrentItem() - 1;
        pager.setCurrentItem(other);
        // The condition never holds, so this call gives the pager and any posted work the whole
        // time waitFor allows before the page is checked.
        waitFor(() -> false);
        assertEquals(other, pager.getCurrentItem());
    }

    @Test
    public void historyListsTheLeadsActivity() throws Exception {
        HistoryActivity history = follow(openMaria(), R.id.leadHistory, HistoryActivity.class);
        ListView list = history.findViewById(R.id.historyListView);
        // At least two rows, since the history adapter may add a row after the events (see
        // historyFiltersNarrowTheList).
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        assertTrue(list.getAdapter().getCount() >= 2);
    }

    @Test
    public void statsShowTheLeadsTotals() throws Exception {
        StatsActivity stats = follow(openMaria(), R.id.leadStats, StatsActivity.class);
        ListView list = stats.findViewById(R.id.listView);
        // No wait here: the test expects all nine stat rows to be present as soon as setup()
        // returns.
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void appointmentsListTheLeadsAppointments() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ExpandableListView list = appointments.findViewById(R.id.appointmentsExpandableListView);
        // Appointments are grouped, and any group at all means the lead's appointments arrived.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);
    }

    @Test
    public void aLabelWithoutAColorIsShownOnTheLead() throws Exception {
        // Blanks the colour of the first stored label, then signs in again so the app reloads
        // labels from the store.
        server.store.getAsJsonArray("labels").get(0).getAsJsonObject().addProperty("labelColor", "");
        Waits.logInAsAgent();
        // Waits until the label repository holds the blanked colour for label L1;
        // realmGet$labelColor is the accessor on the stored label object.
        waitFor(() -> "".equals(LabelRepository.findLabelByLdid("L1").realmGet$labelColor()));
        LeadDetailActivity detail = openMaria();
        ViewGroup chips = detail.findViewById(R.id.PlainLeadLabelsIndicator);
        // The first chip shows the label's name even though it has no colour.
        assertEquals("Hot", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void dripCampaignsListTheSubscriptions() throws Exception {
        DripCampaignActivity drips = follow(openMaria(), R.id.leadDrips, DripCampaignActivity.class);
        ListView list = drips.findViewById(R.id.dripsListView);
        // The fixture has one drip subscription for L5001.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void creatingAnAppointmentSavesIt() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ((FloatingActionMenu) appointments.findViewById(R.id.detailsFab)).open(false);
        appointments.findViewById(R.id.detailFabAppointment).performClick();
        AppointmentCreateActivity editor = Robolectric.buildActivity(AppointmentCreateActivity.class,
                started(appointments, AppointmentCreateActivity.class)).setup().get();
        // Counted before saving so the wait below can detect the new event however many events the
        // fixture holds.
        int before = server.store.getAsJsonObject("appointments").getAsJsonArray("events").size();
        ((EditText) editor.findViewById(R.id.eventNameEditText)).setText("Second showing");
        // The start time the form shows before saving; the appointment listed later must start at
        // this same time.
        String start = ((TextView) editor.findViewById(R.id.startTimePickerFrame).findViewById(R.id.timeTextView)).getText().toString();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(() -> server.store.getAsJsonObject("appointments").getAsJsonArray("events").size() > before);
        JsonArray events = server.store.getAsJsonObject("appointments").getAsJsonArray("events");
        // The new event is appended, so it is the last element of the events array.
        assertEquals("Second showing", events.get(events.size() - 1).getAsJsonObject().get("title").getAsString());

        // Listed among the lead's appointments at the time the form showed.
        ExpandableListView list = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class).findViewById(R.id.appointmentsExpandableListView);
        // The first group must now hold two appointments, the fixture's one and the new one.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0 && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        // A child view for group 0, child 1 is built with no convertView, so the new appointment's
        // row is inflated directly.
        View made = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        // The row shows a time range such as "10:00 AM - 11:00 AM"; splitting on " - " and taking
        // element 0 leaves "10:00 AM", which must equal the start time read from the form.
        assertEquals("Second showing " + start, ((TextView) made.findViewById(R.id.eventTextView)).getText() + " "
                + ((TextView) made.findViewById(R.id.timeTextView)).getText().toString().split(" - ")[0]);
    }

    @Test
    public void subscribingToADripCampaignSavesIt() throws Exception {
        DripCampaignActivity drips = follow(openMaria(), R.id.leadDrips, DripCampaignActivity.class);
        // The add button on this screen has the id reminderFab.
        drips.findViewById(R.id.reminderFab).performClick();
        AddDripCampaignActivity add = Robolectric.buildActivity(AddDripCampaignActivity.class,
                started(drips, AddDripCampaignActivity.class)).setup().get();
        ListView list = add.findViewById(R.id.campaignListView);
        // More than one row is awaited so that position 1 exists before it is clicked.
        waitFor(() -> list.getAdapter().getCount() > 1);
        // performItemClick takes the list position and row id; position and id 1 pick the second
        // campaign offered.
        list.performItemClick(null, 1, 1);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // The existing subscription plus the new one make two entries.
        waitFor(() -> stored("campaignSubscriptions", "L5001").size() == 2);
        assertEquals(2, stored("campaignSubscriptions", "L5001").size());
    }

    /**
     * Linear search of the stored leads by mdid; it returns the server's own object, or null when
     * no lead matches, so callers chaining .get on the result would then throw.
     */
    private JsonObject storedLead(String mdid) {
        for (com.google.gson.JsonElement e : server.store.getAsJsonArray("leads")) {
            if (e.getAsJsonObject().get("mdid").getAsString().equals(mdid)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first Spinner at or under view; the
     * instanceof test in the loop condition means a plain View skips the loop and yields null.
     */
    private static Spinner spinnerIn(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Spinner found = spinnerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void changingTheLeadTypeSavesIt() throws Exception {
        LeadDetailActivity detail = openMaria();
        detail.findViewById(R.id.leadType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // The flag is read from the server's copy, so it only turns true once the update request
        // was handled.
        waitFor(() -> storedLead("L5001").get("sellerLead").getAsBoolean());
        assertTrue(storedLead("L5001").get("sellerLead").getAsBoolean());
        assertTrue(!storedLead("L5001").get("buyerLead").getAsBoolean());
    }

    @Test
    public void openingAnAutoTrackShowsItsSteps() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        // getChildCount counts laid-out rows, unlike the adapter count, so this wait also makes
        // sure getChildAt(0) below returns a row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.auto_track_layout).performClick();
        AutoTracksStepsActivity steps = Robolectric.buildActivity(AutoTracksStepsActivity.class,
                started(tracks, AutoTracksStepsActivity.class)).setup().get();
        RecyclerView stepsList = steps.findViewById(R.id.stepsList);
        waitFor(() -> stepsList.getAdapter() != null && stepsList.getAdapter().getItemCount() > 0);
        assertTrue(stepsList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void pausingAnAutoTrackSavesIt() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.menu).performClick();
        // Idling lets the menu dialog fragment be committed and shown before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The row menu is a DialogFragment tagged AutoTracksMenu, and its options are a
        // RecyclerView inside that dialog.
        RecyclerView options = ((androidx.fragment.app.DialogFragment) tracks.getSupportFragmentManager()
                .findFragmentByTag("AutoTracksMenu")).getDialog().findViewById(R.id.list);
        options.getChildAt(0).findViewById(R.id.autotrack_action).performClick();
        // Taken before the request completes; the wait below can only succeed if the server
        // changes this same object rather than replacing it.
        JsonObject track = stored("autoTracks", "L5001").get(0).getAsJsonObject();
        waitFor(() -> track.get("statusId").getAsString().equals("Paused"));
        assertEquals("Paused", track.get("statusId").getAsString());
    }

    @Test
    public void applyingAnAutoTrackSavesIt() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        shadowOf(tracks).clickMenuItem(R.id.apply_autotrack);
        AutoTracksApplyActivity apply = Robolectric.buildActivity(AutoTracksApplyActivity.class,
                started(tracks, AutoTracksApplyActivity.class)).setup().get();
        RecyclerView list = apply.findViewById(R.id.autoTracksList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A RecyclerView creates child views only during layout, so without measuring and laying
        // it out getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.select).performClick();
        // Two fixture tracks plus the applied one make three, and the new one is appended at index
        // 2.
        waitFor(() -> stored("autoTracks", "L5001").size() == 3);
        // The second row of the apply list is expected to carry the ATG-3 template.
        assertEquals("ATG-3", stored("autoTracks", "L5001").get(2).getAsJsonObject().get("campaignTemplateGUID").getAsString());
    }

    @Test
    public void changingTheAssignedAgentSavesIt() throws Exception {
        // spinnerIn is used because the agent picker sits somewhere inside the agentStatus view
        // rather than being that view.
        Spinner agents = spinnerIn(openMaria().findViewById(R.id.agentStatus));
        // Entry 1 of the agent spinner is the routing option, which the next lines select.
        assertEquals("Lead Routing", agents.getAdapter().getItem(1).toString());
        assertEquals("Alex Sample", agents.getSelectedItem().toString()); // the site's agents come with the sign-in preload
        // Changing the selection fires the spinner's listener, which is what sends the update; the
        // store is expected to then hold routingengine as the lead's agent.
        agents.setSelection(1);
        waitFor(() -> "routingengine".equals(storedLead("L5001").get("agentMDID").getAsString()));
        assertEquals("routingengine", storedLead("L5001").get("agentMDID").getAsString());
    }

    @Test
    public void a401RestartsThroughSplash() throws Exception {
        ActivityController<LeadDetailActivity> detail = openMariaController();
        // While the screen is paused, the first stored agent's gkdid is changed, so later requests
        // no longer match the agent the app signed in as.
        detail.pause();
        server.store.getAsJsonArray("agents").get(0).getAsJsonObject().addProperty("gkdid", "revoked");
        // On resume the app is expected to meet the changed agent record and restart through
        // SplashActivity.
        detail.resume();
        // The condition never holds, so this call leaves the whole wait period for the restart to
        // happen before the started screens are checked.
        waitFor(() -> false);
        started(detail.get(), SplashActivity.class);
    }

    /** The first view under root showing exactly this text. */
    private static TextView textView(View view, String text) {
        // Exact, whole-string match on the shown text, depth-first, returning the first hit or
        // null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Idles before looking up the dialog so one that was only posted is shown, then clicks its
     * positive button.
     */
    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // androidx and framework AlertDialog are unrelated classes with their own getButton, so
        // both kinds are handled; any other dialog type would throw a ClassCastException here.
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again runs the work the positive button posts, such as the request it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fixed 1080 by 1920 exact sizes give the list room to create its visible rows; callers use
     * this before reading children of a RecyclerView, ListView or ExpandableListView.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Each call opens a new detail screen and tracks list, so calling it twice in one test works
     * on freshly built activities with freshly loaded rows.
     */
    private AutoTracksActivity openTrackMenu(int row) throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        // Waits until the row at this index has been laid out, so getChildAt(row) is not null.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tracks;
    }

    /**
     * Returns the clickable action view of the given option in the row menu opened by
     * openTrackMenu; the menu must already be showing.
     */
    private static View trackOption(AutoTracksActivity tracks, int option) {
        RecyclerView options = ((androidx.fragment.app.DialogFragment) tracks.getSupportFragmentManager()
                .findFragmentByTag("AutoTracksMenu")).getDialog().findViewById(R.id.list);
        return options.getChildAt(option).findViewById(R.id.autotrack_action);
    }

    /**
     * Finds a stored track of L5001 by its campaignInstanceId, or null if there is none.
     */
    private JsonObject storedTrack(int id) {
        for (com.google.gson.JsonElement e : stored("autoTracks", "L5001")) {
            if (e.getAsJsonObject().get("campaignInstanceId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void reactivatingAndDeletingAutoTracksSavesThem() throws Exception {
        // The test expects the second row to be track 702, for which the first menu option
        // reactivates it.
        AutoTracksActivity tracks = openTrackMenu(1);
        trackOption(tracks, 0).performClick();
        waitFor(() -> storedTrack(702).get("statusId").getAsString().equals("Active"));
        assertEquals("Active", storedTrack(702).get("statusId").getAsString());

        // The first row is expected to be track 701; its second option deletes, which asks for
        // confirmation first.
        tracks = openTrackMenu(0);
        trackOption(tracks, 1).performClick();
        confirmLatestDialog();
        waitFor(() -> storedTrack(701).get("statusId").getAsString().equals("Deleted"));
        assertEquals("Deleted", storedTrack(701).get("statusId").getAsString());
    }

    @Test
    public void checkingAChecklistStepCompletesIt() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        // Tapping the second track's row is expected to open that track's checklist rather than
        // its steps list.
        list.getChildAt(1).findViewById(R.id.auto_track_layout).performClick();
        AutoTracksChecklistActivity checklist = Robolectric.buildActivity(AutoTracksChecklistActivity.class,
                started(tracks, AutoTracksChecklistActivity.class)).setup().get();
        RecyclerView steps = checklist.findViewById(R.id.autoTrackStepList);
        // The step list is laid out before the wait so rows can be created once the steps arrive.
        layout(steps);
        waitFor(() -> steps.getChildCount() > 0);
        assertEquals("Order the home inspection", ((TextView) steps.getChildAt(0).findViewById(R.id.name)).getText().toString());
        ((CheckBox) steps.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        // The first step of track 702 in the store, read live so the wait sees the server's
        // in-place change.
        JsonObject step = storedTrack(702).getAsJsonArray("steps").get(0).getAsJsonObject();
        waitFor(() -> step.get("statusId").getAsString().equals("Completed"));
        assertEquals("Completed", step.get("statusId").getAsString());
    }

    @Test
    public void longFormsShowTheLeadsAnswers() throws Exception {
        LongFormsActivity forms = follow(openMaria(), R.id.leadLongForms, LongFormsActivity.class);
        RecyclerView list = forms.findViewById(R.id.long_forms_recyclerView);
        // Laid out first so the two answer rows are created as children and can be searched for
        // text.
        layout(list);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(textView(list, "Within 3 months") != null);
    }

    @Test
    public void pausingAndResumingADripCampaignSavesIt() throws Exception {
        DripCampaignActivity drips = follow(openMaria(), R.id.leadDrips, DripCampaignActivity.class);
        ListView list = drips.findViewById(R.id.dripsListView);
        // The child count is awaited rather than the adapter count, because the switch is read
        // from the laid-out row below.
        waitFor(() -> list.getChildCount() == 1);
        // The server's own subscription object; its Status field changes in place with each
        // request.
        JsonObject sub = stored("campaignSubscriptions", "L5001").get(0).getAsJsonObject();
        Switch toggle = list.getChildAt(0).findViewById(R.id.campaignSwitch);
        // A click flips the switch; the first click is expected to disable the subscription and
        // the second to enable it again.
        toggle.performClick();
        waitFor(() -> sub.get("Status").getAsString().equals("Disabled"));
        assertEquals("Disabled", sub.get("Status").getAsString());
        toggle.performClick();
        waitFor(() -> sub.get("Status").getAsString().equals("Active"));
        assertEquals("Active", sub.get("Status").getAsString());
    }

    @Test
    public void editingAReminderSavesIt() throws Exception {
        ReminderActivity reminders = follow(openMaria(), R.id.leadReminders, ReminderActivity.class);
        ListView list = reminders.findViewById(R.id.reminderListView);
        // The fixture has exactly one reminder for L5001, so its row is child 0.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.reminderRowLinearLayout).performClick();
        EditReminderActivity editor = Robolectric.buildActivity(EditReminderActivity.class,
                started(reminders, EditReminderActivity.class)).setup().get();
        // The editor is filled from the tapped reminder, so its name field starts with the
        // fixture's name.
        assertEquals("Follow up", ((EditText) editor.findViewById(R.id.nameEditText)).getText().toString());
        ((EditText) editor.findViewById(R.id.nameEditText)).setText("Follow up twice");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(editor::isFinishing);
        // Still one reminder, which shows the save updated the existing entry instead of adding
        // one.
        assertEquals(1, stored("reminders", "L5001").size());
        assertEquals("Follow up twice", stored("reminders", "L5001").get(0).getAsJsonObject().get("name").getAsString());
        // The date was not touched in the editor, so the stored date must still be the fixture's.
        assertEquals("2030-06-10T10:00:00", stored("reminders", "L5001").get(0).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void completingAndDeletingAReminderSavesIt() throws Exception {
        ReminderActivity reminders = follow(openMaria(), R.id.leadReminders, ReminderActivity.class);
        ListView list = reminders.findViewById(R.id.reminderListView);
        waitFor(() -> list.getChildCount() == 1);
        // The server's own reminder object, so the dismissed flag can be watched as it changes.
        JsonObject reminder = stored("reminders", "L5001").get(0).getAsJsonObject();
        // Marking the reminder complete asks for confirmation before any request is made.
        list.getChildAt(0).findViewById(R.id.markCompleteLinearLayout).performClick();
        confirmLatestDialog();
        waitFor(() -> reminder.get("dismissed").getAsBoolean());
        assertTrue(reminder.get("dismissed").getAsBoolean());

        // Row 0 is still there after completing, so the same row's delete button can be used.
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        confirmLatestDialog();
        waitFor(() -> stored("reminders", "L5001").size() == 0);
        assertEquals(0, stored("reminders", "L5001").size());
        // After the delete the list itself must also empty, not only the server's store.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void historyFiltersNarrowTheList() throws Exception {
        HistoryActivity history = follow(openMaria(), R.id.leadHistory, HistoryActivity.class);
        ListView list = history.findViewById(R.id.historyListView);
        // The adapter adds a loading row after the events.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        assertEquals(5, list.getAdapter().getCount());
        shadowOf(history).clickMenuItem(R.id.menu_filter);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        layout(options);
        // Toggles every filter option from index 1 to the end; option 0 is left as it is.
        for (int i = 1; i < options.getAdapter().getCount(); i++) options.performItemClick(null, i, i);
        confirmLatestDialog();
        // The narrowed list is expected to hold three rows, loading row included.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void plansAreListedAssignedAndTheirTasksCompleted() throws Exception {
        // Empties the shared plan registry first, so plans kept from an earlier test cannot count
        // toward the groups below.
        PlanRegistry.getInstance().plans.clear();
        PlansActivity plans = follow(openMaria(), R.id.leadPlans, PlansActivity.class);
        ExpandableListView list = plans.findViewById(R.id.listView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        // Child 0 of group 0 is the first task of the lead's first plan.
        View task = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        task.findViewById(R.id.markCompleteTextView).performClick();
        confirmLatestDialog();
        // The first task of the first stored plan, read live so the completed flag can be awaited.
        JsonObject first = stored("plans", "L5001").get(0).getAsJsonObject().getAsJsonArray("Tasks").get(0).getAsJsonObject();
        waitFor(() -> first.get("IsCompleted").getAsBoolean());
        assertTrue(first.get("IsCompleted").getAsBoolean());

        plans.findViewById(R.id.fab).performClick();
        // The add button shows a list dialog, so the wait is for a showing androidx AlertDialog
        // before an item is picked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the first plan is expected to ask for a start date next.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The date picker is confirmed with its default date, which the test expects to be today.
        confirmLatestDialog();
        waitFor(() -> stored("plans", "L5001").size() == 2 && list.getExpandableListAdapter().getGroupCount() == 2);
        // The start is sent as today's ISO date followed by T00:00:00, so it carries no time of
        // day.
        assertEquals(java.time.LocalDate.now() + "T00:00:00", stored("plans", "L5001").get(1).getAsJsonObject().get("StartDT").getAsString());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void markingTheEmailInvalidSavesIt() throws Exception {
        LeadDetailActivity detail = openMaria();
        // Tapping the email text opens a list of actions for it.
        textView(detail.findViewById(R.id.leadEmail), "maria.lopez@example.net").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        // The server stores validEmail as the string False, not as a JSON boolean.
        waitFor(() -> storedLead("L5001").get("validEmail").getAsString().equals("False"));
        assertEquals("False", storedLead("L5001").get("validEmail").getAsString());
    }

    @Test
    public void changingThePipelineStageSavesIt() throws Exception {
        Spinner stages = spinnerIn(openMaria().findViewById(R.id.leadPipeline));
        // Four stages are offered, and the lead's current stage is selected on opening.
        assertEquals(4, stages.getAdapter().getCount());
        assertEquals("Contacted", ((Pipelines.PipeItem) stages.getSelectedItem()).outcomeName);
        int showing = 0;
        while (!((Pipelines.PipeItem) stages.getAdapter().getItem(showing)).outcomeName.equals("Showing")) showing++;
        stages.setSelection(showing);
        // Selecting Showing is expected to store p3 as the lead's stage id.
        waitFor(() -> storedLead("L5001").get("odid").getAsString().equals("p3"));
        assertEquals("p3", storedLead("L5001").get("odid").getAsString());
    }

    @Test
    public void callingTheLeadAsksPermissionDialsAndSavesACallNote() throws Exception {
        LeadDetailActivity detail = openMaria();
        // The number is looked up in the form PhoneNumberUtils gives for the US region, so it must
        // match the shown text exactly.
        textView(detail.findViewById(R.id.leadPhone), android.telephony.PhoneNumberUtils.formatNumber("5550101000", "US")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // not with the dialer number
        shadowOf(Looper.getMainLooper()).idle();
        // The call first triggers a runtime permission request, recorded by the shadow, whose code
        // and permission list are replayed below.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Each 0 equals PackageManager.PERMISSION_GRANTED, so the Activity sees the request as
        // granted.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // A further dialog appears after the grant, and it has to be confirmed before the call
        // starts.
        confirmLatestDialog();
        Intent call = started(detail, Intent.ACTION_CALL);
        // The dial URI carries the plain digits, not the formatted text that was tapped.
        assertEquals("tel:5550101000", call.getDataString());
        waitFor(() -> stored("notes", "L5001").size() == 3);
        // Placing the call also adds a third note with the category call.
        assertEquals("call", stored("notes", "L5001").get(2).getAsJsonObject().get("category").getAsString());
    }

    @Test
    public void emailingAndTextingTheLeadOpenCompose() throws Exception {
        LeadDetailActivity detail = openMaria();
        textView(detail.findViewById(R.id.leadEmail), "maria.lopez@example.net").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The compose screen takes isText as a string, 0 for an email.
        assertEquals("0", started(detail, ComposeActivity.class).getStringExtra("isText"));

        textView(detail.findViewById(R.id.leadPhone), android.telephony.PhoneNumberUtils.formatNumber("5550101000", "US")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("1", started(detail, ComposeActivity.class).getStringExtra("isText"));
    }

    @Test
    public void theMoreScreenShowsKeyInfoAndTrashesTheLead() throws Exception {
        MoreActivity more = follow(openMaria(), R.id.leadMore, MoreActivity.class);
        assertTrue(textView(more.findViewById(R.id.nameVG), "Maria Lopez") != null);
        more.findViewById(R.id.deleteButton).performClick();
        confirmLatestDialog();
        // Trashing the lead is a status change, so the stored lead stays and its leadStatus
        // becomes trash.
        waitFor(() -> storedLead("L5001").get("leadStatus").getAsString().equals("trash"));
        assertEquals("trash", storedLead("L5001").get("leadStatus").getAsString());
    }

    @Test
    public void thePipelineChoiceIsApplied() throws Exception {
        // Clearing the selected pipes first means the only pipeline chosen is the one this test
        // picks.
        LeadFilter.getInstance().selectedPipes = "";
        // The pipeline list must be loaded before the filter screens can offer its stages.
        waitFor(() -> !Pipelines.getInstance().pipeItems.isEmpty());
        // Built with no Intent, since this filter screen is opened directly rather than from the
        // detail screen.
        FiltersGroupActivity group = Robolectric.buildActivity(FiltersGroupActivity.class).setup().get();
        RecyclerView rows = group.findViewById(R.id.filterGroupListView);
        layout(rows);
        waitFor(() -> rows.getChildCount() > 1);
        // The second filter row opens the pipeline choice.
        rows.getChildAt(1).performClick();
        PipelineActivity pick = Robolectric.buildActivity(PipelineActivity.class, started(group, PipelineActivity.class)).setup().get();
        // The stage list is the first child of the content view, so it is reached by position
        // rather than by id.
        ListView stages = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        // Picking item 2 is expected to finish the screen at once, with p2 stored in the shared
        // LeadFilter.
        stages.performItemClick(null, 2, 2);
        assertTrue(pick.isFinishing());
        assertEquals("p2", LeadFilter.getInstance().selectedPipes);
        // The filter rows are rebound and laid out again so the row text shows the new choice.
        rows.getAdapter().notifyDataSetChanged();
        layout(rows);
        assertTrue(textView(rows, "Pipeline: Contacted") != null);
    }

    /** Clicks a child row of an expandable list, as a tap on it does. */
    private static void clickChild(ExpandableListView list, int group, int child) {
        // performItemClick takes a flat position counting group rows and expanded children; with
        // group 0 expanded and holding two children, group 1 child 0 is flat position 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestingAnAppointmentFromAgentsSavesIt() throws Exception {
        // The agent picker lists agents from the repository, so it must be filled before the
        // request form opens.
        waitFor(() -> !AgentRepository.getInstance().getAllAgents().isEmpty());
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ((FloatingActionMenu) appointments.findViewById(R.id.detailsFab)).open(false);
        appointments.findViewById(R.id.detailFabAppointmentRequest).performClick();
        AppointmentRequestActivity request = Robolectric.buildActivity(AppointmentRequestActivity.class,
                started(appointments, AppointmentRequestActivity.class)).setup().get();
        request.findViewById(R.id.agentLayout).performClick();
        Intent pickIntent = started(request, AgentSingleSelectActivity.class);
        AgentSingleSelectActivity pick = Robolectric.buildActivity(AgentSingleSelectActivity.class, pickIntent).setup().get();
        ExpandableListView agents = pick.findViewById(R.id.expandableListView);
        layout(agents);
        // Clicks the second row of the picker's list, after layout has created the rows.
        agents.getChildAt(1).performClick();
        // Going back is what sets the picker's result Intent read on the next line.
        pick.onBackPressed();
        // The request form was built separately from the picker, so the result has to be handed to
        // it by hand.
        shadowOf(request).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        ((EditText) request.findViewById(R.id.notesEditText)).setText("Third showing");
        shadowOf(request).clickMenuItem(R.id.menu_save);
        // The fixture's one request plus the new one make two, and the new one is appended at
        // index 1.
        waitFor(() -> stored("appointmentRequests", "L5001").size() == 2);
        JsonObject saved = stored("appointmentRequests", "L5001").get(1).getAsJsonObject();
        assertEquals("Third showing", saved.get("notes").getAsString());
        // The one agent picked becomes the request's only attendee.
        assertEquals(1, saved.getAsJsonArray("attendees").size());
    }

    @Test
    public void assigningAnAppointmentResponseSavesIt() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ExpandableListView list = appointments.findViewById(R.id.appointmentsExpandableListView);
        // The wait also needs the first child of group 1, which is the request that gets opened
        // below.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2
                && list.getExpandableListAdapter().getChild(1, 0) != null);
        clickChild(list, 1, 0);
        AppointmentResponsesActivity responses = Robolectric.buildActivity(AppointmentResponsesActivity.class,
                started(appointments, AppointmentResponsesActivity.class)).setup().get();
        ExpandableListView answers = responses.findViewById(R.id.appointmentResponsesExpandableListView);
        // The responses screen is expected to show three groups of answers.
        waitFor(() -> answers.getExpandableListAdapter() != null && answers.getExpandableListAdapter().getGroupCount() == 3);
        clickChild(answers, 0, 0);
        // Assigning the picked response asks for confirmation first.
        confirmLatestDialog();
        // The fixture's first request, read live so the added responderMDID can be awaited.
        JsonObject saved = stored("appointmentRequests", "L5001").get(0).getAsJsonObject();
        waitFor(() -> saved.has("responderMDID"));
        assertEquals("1001", saved.get("responderMDID").getAsString());
        // The condition never holds, so the full wait passes before checking that the screen went
        // on to create an appointment.
        waitFor(() -> false);
        started(responses, AppointmentCreateActivity.class);
    }

    @Test
    public void anAppointmentRequestWithoutAgentsIsRefused() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ((FloatingActionMenu) appointments.findViewById(R.id.detailsFab)).open(false);
        appointments.findViewById(R.id.detailFabAppointmentRequest).performClick();
        AppointmentRequestActivity request = Robolectric.buildActivity(AppointmentRequestActivity.class,
                started(appointments, AppointmentRequestActivity.class)).setup().get();
        // Called before the request count is taken, so the count compared after the save starts
        // from a settled state.
        Waits.settle(server);
        int before = server.handled();
        shadowOf(request).clickMenuItem(R.id.menu_save);
        // A request with no agent picked only shows this toast, and the unchanged count shows
        // nothing was sent.
        assertEquals("Select an agent", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.handled());
        // Only the fixture's request remains stored.
        assertEquals(1, stored("appointmentRequests", "L5001").size());
    }

    @Test
    public void aRequestsStartAfterItsEndMovesOnlyTheEnd() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ((FloatingActionMenu) appointments.findViewById(R.id.detailsFab)).open(false);
        appointments.findViewById(R.id.detailFabAppointmentRequest).performClick();
        AppointmentRequestActivity request = Robolectric.buildActivity(AppointmentRequestActivity.class,
                started(appointments, AppointmentRequestActivity.class)).setup().get();
        // Two days ahead from now; Calendar.add rolls over month and year ends.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        // Tapping the start picker opens a date dialog and, once that is confirmed, a time dialog.
        request.findViewById(R.id.startTimePickerFrame).findViewById(R.id.mainRelativeLayout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // Confirming the date is what makes the time dialog appear, once the Looper is idled.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10:00 is the new start, which the test expects to fall after the request's current end.
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each picker frame holds a fragment whose getCalendar gives the time it currently shows.
        java.util.Calendar start = ((com.syvalix.cincagent.utilities.DateTimePickerFragment) request.getSupportFragmentManager()
                .findFragmentById(R.id.startTimePickerFrame)).getCalendar();
        java.util.Calendar end = ((com.syvalix.cincagent.utilities.DateTimePickerFragment) request.getSupportFragmentManager()
                .findFragmentById(R.id.endTimePickerFrame)).getCalendar();
        assertEquals(10, start.get(java.util.Calendar.HOUR_OF_DAY));
        // Only the end moves, to one hour after the new start: 10:00 gives 11:00.
        assertEquals(11, end.get(java.util.Calendar.HOUR_OF_DAY));
    }

    /** Picks the item with this label in the latest list dialog. */
    private static void pickItem(String label) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by their toString, so the label must match the shown text
            // exactly.
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching here means no item had this label, which fails the test with the label named.
        throw new AssertionError(label + " is not offered");
    }

    @Test
    public void sendingTheAppLinkCopyingAndAddingToContacts() throws Exception {
        LeadDetailActivity detail = openMaria();
        detail.findViewById(R.id.leadSendApp).performClick();
        // Sending the app link adds a third history entry with the title checked below.
        waitFor(() -> stored("history", "L5001").size() == 3);
        assertEquals("App link sent by Text", stored("history", "L5001").get(2).getAsJsonObject().get("title").getAsString());

        TextView phone = textView(detail.findViewById(R.id.leadPhone), android.telephony.PhoneNumberUtils.formatNumber("5550101000", "US"));
        phone.performClick();
        pickItem("Copy Phone Number");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text is the formatted number as it is shown, not the plain digits.
        assertEquals(phone.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.performClick();
        pickItem("Add to Contacts");
        Intent contact = started(detail, android.provider.ContactsContract.Intents.Insert.ACTION);
        assertEquals("Maria Lopez", contact.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME));
        // The contact insert gets the lead's full name and the number as plain digits.
        assertEquals("5550101000", contact.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void textingTheLeadOpensATextToIt() throws Exception {
        LeadDetailActivity detail = openMaria();
        detail.findViewById(R.id.contactLeadButton).performClick();
        // Picking Text from the contact menu opens compose in text mode, with isText 1.
        pickItem("Text");
        assertEquals("1", started(detail, ComposeActivity.class).getStringExtra("isText"));
    }

    @Test
    public void messagingTheLeadOpensOrStartsAConversation() throws Exception {
        LeadDetailActivity detail = openMaria();
        detail.findViewById(R.id.contactLeadButton).performClick();
        // Picking the messaging item asks whether to open an existing conversation or start a new
        // one.
        pickItem("Etta Message");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((AlertDialog) choice).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C7001", started(detail, com.syvalix.cincagent.inbox.AgentConversationActivity.class).getStringExtra("conversationDID"));

        // Counted before starting a new conversation so the new one is found at index before once
        // it is appended.
        int before = server.store.getAsJsonArray("conversations").size();
        detail.findViewById(R.id.contactLeadButton).performClick();
        pickItem("Etta Message");
        // The first choice dialog stays the latest until a new one shows, so the wait also needs a
        // different dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != choice);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first-message dialog holds the message field inside its window's view tree, so it is
        // found by type.
        editTextIn(first.getWindow().getDecorView()).setText("Hello Maria");
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store.getAsJsonArray("conversations").size() == before + 1);
        JsonObject made = server.store.getAsJsonArray("conversations").get(before).getAsJsonObject();
        // The conversation screen is started only after the create request returns, so the wait
        // peeks without removing the Intent that started reads next.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(made.get("conversationDID").getAsString(),
                started(detail, com.syvalix.cincagent.inbox.AgentConversationActivity.class).getStringExtra("conversationDID"));
        // The text typed in the dialog becomes the first message of the new conversation.
        assertEquals("Hello Maria", made.getAsJsonArray("messages").get(0).getAsJsonObject().get("body").getAsString());
    }

    /**
     * Depth-first search returning the first EditText at or under view, or null.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aNoteNotifiesTheAgentsPickedForIt() throws Exception {
        LeadDetailActivity detail = openMaria();
        detail.findViewById(R.id.addNoteButton).performClick();
        NoteDetailActivityActivity editor = Robolectric.buildActivity(NoteDetailActivityActivity.class,
                started(detail, NoteDetailActivityActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.addNoteEditText)).setText("Call her back");
        editor.findViewById(R.id.notifyLayout).performClick();
        Intent pickIntent = started(editor, AgentSingleSelectActivity.class);
        AgentSingleSelectActivity pick = Robolectric.buildActivity(AgentSingleSelectActivity.class, pickIntent).setup().get();
        ExpandableListView agents = pick.findViewById(R.id.expandableListView);
        layout(agents);
        // Rows 1 and 2 pick two agents, since the picker allows more than one for notes.
        agents.getChildAt(1).performClick();
        agents.getChildAt(2).performClick();
        pick.onBackPressed();
        // The picker's result is handed to the editor by hand, as in the appointment request test.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(() -> stored("notes", "L5001").size() == 3);
        JsonObject saved = stored("notes", "L5001").get(2).getAsJsonObject();
        new com.syvalix.cincagent.leads.model.Note().resetAgentAssignments();
        assertEquals("Call her back", saved.get("note").getAsString());
        // The picked agents are stored as their ids joined by a comma, in the order they were
        // picked.
        assertEquals("1001,1009", saved.get("alertAgentMDID").getAsString());
    }

    @Test
    public void listingAgentPairsSortByTheirSecondValue() {
        java.util.List<androidx.core.util.Pair<String, String>> pairs = new java.util.ArrayList<>(java.util.Arrays.asList(
                androidx.core.util.Pair.create("1", "Reed"), androidx.core.util.Pair.create("2", "Adams"), androidx.core.util.Pair.create("3", null)));
        // The comparator orders pairs by their second value with null first, then by name, so
        // Adams comes before Reed; the expected order of first values is therefore 3, 2, 1.
        pairs.sort(new com.syvalix.cincagent.leads.details.ui.ListingAgentSortComparator<>());
        assertEquals(java.util.Arrays.asList("3", "2", "1"), pairs.stream().map(p -> p.first).collect(java.util.stream.Collectors.toList()));
    }
}
