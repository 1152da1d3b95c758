package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonArray;
import com.syvalix.cincagent.leads.details.AutoTracksActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LeadDetailsTest {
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

    /** Opens Maria Lopez (L5001) from the loaded lead list, as LeadsActivity does. */
    private LeadDetailActivity openMaria() throws InterruptedException {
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
        LeadDetailActivity detail = Robolectric.buildActivity(LeadDetailActivity.class, intent).setup().get();
        waitFor(() -> {
            TextView name = detail.findViewById(R.id.leadName);
            return name != null && name.getText().toString().contains("Maria");
        });
        return detail;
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
}
