package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.syvalix.cincagent.login.LoginActivity;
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

@RunWith(RobolectricTestRunner.class)
public class LeadDetailsTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        CincLeads.getInstance().main.resetLeads();
        JsonObject agent = server.store.getAsJsonArray("agents").get(0).getAsJsonObject();
        agent.addProperty("user_CanAssignLeads", true);
        agent.addProperty("user_CanModifyAutotracks", true);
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

    /** Opens Maria Lopez (L5001) from the loaded lead list, as LeadsActivity does. */
    private LeadDetailActivity openMaria() throws InterruptedException {
        return openMariaController().get();
    }

    private ActivityController<LeadDetailActivity> openMariaController() throws InterruptedException {
        List<Lead> leads = new ArrayList<>();
        boolean[] done = {false};
        LocationService.getInstance().fetchLeads(false, "", false, RuntimeEnvironment.getApplication(), l -> {
            leads.addAll(l);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        int index = 0;
        while (!leads.get(index).mdid.equals("L5001")) index++;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadDetailActivity.class);
        intent.putExtra("getLeads", true);
        intent.putExtra("launchpad", false);
        intent.putExtra("index", index);
        ActivityController<LeadDetailActivity> controller = Robolectric.buildActivity(LeadDetailActivity.class, intent).setup();
        waitFor(() -> {
            TextView name = controller.get().findViewById(R.id.leadName);
            return name != null && name.getText().toString().contains("Maria");
        });
        return controller;
    }

    /** The next screen the app started that is of the given class (the sign-in's restart is skipped). */
    private static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !expected.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertTrue(expected.getName() + " was not started", next != null);
        return next;
    }

    /** Clicks a row of the detail and starts the screen it opens. */
    private <T extends Activity> T follow(Activity from, int rowId, Class<T> expected) {
        from.findViewById(rowId).performClick();
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    private JsonArray stored(String key, String mdid) {
        return server.store.getAsJsonObject(key).getAsJsonArray(mdid);
    }

    @Test
    public void openingALeadShowsItsDetails() throws Exception {
        LeadDetailActivity detail = openMaria();
        assertEquals("Maria Lopez", ((TextView) detail.findViewById(R.id.leadName)).getText().toString());
    }

    @Test
    public void addingANoteSavesItAndEmptyNotesAreRefused() throws Exception {
        NotesActivity notes = follow(openMaria(), R.id.leadNotes, NotesActivity.class);
        ListView list = notes.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        ((FloatingActionMenu) notes.findViewById(R.id.detailsFab)).open(false);
        shadowOf(Looper.getMainLooper()).idle();
        NoteDetailActivityActivity editor = Robolectric.buildActivity(NoteDetailActivityActivity.class,
                started(notes, NoteDetailActivityActivity.class)).setup().get();
        int before = server.handled();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        assertEquals("Please add note text", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.handled());

        ((EditText) editor.findViewById(R.id.addNoteEditText)).setText("Wants a pool");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(() -> stored("notes", "L5001").size() == 3);
        assertEquals("Wants a pool", stored("notes", "L5001").get(2).getAsJsonObject().get("note").getAsString());
    }

    @Test
    public void addingAReminderSavesItWithItsDate() throws Exception {
        ReminderActivity reminders = follow(openMaria(), R.id.leadReminders, ReminderActivity.class);
        reminders.findViewById(R.id.reminderFab).performClick();
        EditReminderActivity editor = Robolectric.buildActivity(EditReminderActivity.class,
                started(reminders, EditReminderActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.nameEditText)).setText("Send listings");
        ((EditText) editor.findViewById(R.id.noteEditText)).setText("Three bedrooms");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(editor::isFinishing);

        assertTrue(editor.isFinishing());
        assertEquals(2, stored("reminders", "L5001").size());
        assertEquals("Send listings", stored("reminders", "L5001").get(1).getAsJsonObject().get("name").getAsString());
        assertTrue(!stored("reminders", "L5001").get(1).getAsJsonObject().get("date").getAsString().isEmpty());
    }

    @Test
    public void autoTracksListTheLeadsTracks() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void customFieldsShowTheLeadsValues() throws Exception {
        CustomFieldsActivity fields = follow(openMaria(), R.id.leadCustomFields, CustomFieldsActivity.class);
        RecyclerView list = fields.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void swipingThePagerShowsTheNextLead() throws Exception {
        LeadDetailActivity detail = openMaria();
        ViewPager pager = detail.findViewById(R.id.pager);
        int other = pager.getCurrentItem() == 0 ? 1 : pager.getCurrentItem() - 1;
        pager.setCurrentItem(other);
        waitFor(() -> false);
        assertEquals(other, pager.getCurrentItem());
    }

    @Test
    public void historyListsTheLeadsActivity() throws Exception {
        HistoryActivity history = follow(openMaria(), R.id.leadHistory, HistoryActivity.class);
        ListView list = history.findViewById(R.id.historyListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        assertTrue(list.getAdapter().getCount() >= 2);
    }

    @Test
    public void statsShowTheLeadsTotals() throws Exception {
        StatsActivity stats = follow(openMaria(), R.id.leadStats, StatsActivity.class);
        ListView list = stats.findViewById(R.id.listView);
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void appointmentsListTheLeadsAppointments() throws Exception {
        AppointmentsActivity appointments = follow(openMaria(), R.id.leadAppointments, AppointmentsActivity.class);
        ExpandableListView list = appointments.findViewById(R.id.appointmentsExpandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);
    }

    @Test
    public void dripCampaignsListTheSubscriptions() throws Exception {
        DripCampaignActivity drips = follow(openMaria(), R.id.leadDrips, DripCampaignActivity.class);
        ListView list = drips.findViewById(R.id.dripsListView);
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
        int before = server.store.getAsJsonObject("appointments").getAsJsonArray("events").size();
        ((EditText) editor.findViewById(R.id.eventNameEditText)).setText("Second showing");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(() -> server.store.getAsJsonObject("appointments").getAsJsonArray("events").size() > before);
        JsonArray events = server.store.getAsJsonObject("appointments").getAsJsonArray("events");
        assertEquals("Second showing", events.get(events.size() - 1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void subscribingToADripCampaignSavesIt() throws Exception {
        DripCampaignActivity drips = follow(openMaria(), R.id.leadDrips, DripCampaignActivity.class);
        drips.findViewById(R.id.reminderFab).performClick();
        AddDripCampaignActivity add = Robolectric.buildActivity(AddDripCampaignActivity.class,
                started(drips, AddDripCampaignActivity.class)).setup().get();
        ListView list = add.findViewById(R.id.campaignListView);
        waitFor(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 1);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitFor(() -> stored("campaignSubscriptions", "L5001").size() == 2);
        assertEquals(2, stored("campaignSubscriptions", "L5001").size());
    }

    private JsonObject storedLead(String mdid) {
        for (com.google.gson.JsonElement e : server.store.getAsJsonArray("leads")) {
            if (e.getAsJsonObject().get("mdid").getAsString().equals(mdid)) return e.getAsJsonObject();
        }
        return null;
    }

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
        waitFor(() -> storedLead("L5001").get("sellerLead").getAsBoolean());
        assertTrue(storedLead("L5001").get("sellerLead").getAsBoolean());
        assertTrue(!storedLead("L5001").get("buyerLead").getAsBoolean());
    }

    @Test
    public void openingAnAutoTrackShowsItsSteps() throws Exception {
        AutoTracksActivity tracks = follow(openMaria(), R.id.autoTracks, AutoTracksActivity.class);
        RecyclerView list = tracks.findViewById(R.id.autoTracksList);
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
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = ((androidx.fragment.app.DialogFragment) tracks.getSupportFragmentManager()
                .findFragmentByTag("AutoTracksMenu")).getDialog().findViewById(R.id.list);
        options.getChildAt(0).findViewById(R.id.autotrack_action).performClick();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.select).performClick();
        waitFor(() -> stored("autoTracks", "L5001").size() == 3);
        assertEquals("ATG-3", stored("autoTracks", "L5001").get(2).getAsJsonObject().get("campaignTemplateGUID").getAsString());
    }

    @Test
    public void changingTheAssignedAgentSavesIt() throws Exception {
        Spinner agents = spinnerIn(openMaria().findViewById(R.id.agentStatus));
        assertEquals("Lead Routing", agents.getAdapter().getItem(1));
        agents.setSelection(1);
        waitFor(() -> "routingengine".equals(storedLead("L5001").get("agentMDID").getAsString()));
        assertEquals("routingengine", storedLead("L5001").get("agentMDID").getAsString());
    }

    @Test
    public void a401RestartsThroughSplash() throws Exception {
        ActivityController<LeadDetailActivity> detail = openMariaController();
        detail.pause();
        server.store.getAsJsonArray("agents").get(0).getAsJsonObject().addProperty("gkdid", "revoked");
        detail.resume();
        waitFor(() -> false);
        started(detail.get(), SplashActivity.class);
    }
}
