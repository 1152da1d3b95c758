/*
 * Drives the calendar screens with Robolectric against a local API server. Each test signs in
 * first and checks both what the views show and what the server's JSON store holds. Before each
 * test, the server is started, an agent signs in and the app's preferences are cleared. After each
 * test, the server is stopped. The withText and dayCells helpers find shown views by their exact
 * text. schedule builds on them to open the calendar, let the month's data load and tap a day so
 * the agenda scrolls to it. Tests that edit server.store do so before opening the screen that
 * reads that data. The last three agenda tests call AgendaBuilder directly, with no server use.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvalix.cincagent.calendar.AgentCalendarsActivity;
import com.syvalix.cincagent.calendar.AgentSearchActivity;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.calendar.CalendarFilterActivity;
import com.syvalix.cincagent.calendar.CreateAppointmentActivity;
import com.syvalix.cincagent.calendar.GoogleCalendarsActivity;
import com.syvalix.cincagent.calendar.LeadSearchActivity;
import com.syvalix.cincagent.calendar.ViewAppointmentActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment;
import com.syvalix.cinccalendar.data.Appointment;
import com.syvalix.cinccalendar.schedule.YearMonth;
import com.syvalix.cinccalendar.schedule.agenda.AgendaBuilder;
import com.syvalix.cinccalendar.schedule.agenda.AgendaDay;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The calendar screens, signed in, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Each test gets its own server. Its store is the JSON that tests edit to set up data and read
     * to check results.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        logIn();
    }

    private void logIn() throws Exception {
        Waits.logInAsAgent();
        // The preferences are cleared after signing in, so the agentIDs and googleCalendarIDs
        // selections written by other tests start empty. The agent-picker test calls this again
        // after it adds an agent.
        RuntimeEnvironment.getApplication().getSharedPreferences("cincAgentSharedPrefs", 0).edit().clear().commit();
    }

    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /** The shown views under root with this text. */
    private static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        // A view counts only when its whole text matches and it and its ancestors are visible, so
        // hidden rows and partial matches are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            // Searches depth-first, so matches come in layout order and get(0) is the first one in
            // the tree.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    private static View root(android.app.Activity a) {
        // The decor view covers the whole activity window, including bars outside the content
        // view.
        return a.getWindow().getDecorView();
    }

    private JsonObject appointments() {
        // Gson returns the live member object, not a copy, so edits made through it change what
        // the server holds.
        return server.store.getAsJsonObject("appointments");
    }

    private boolean hasEvent(String title) {
        // Reads the server's events array, so the result reflects server state and not what any
        // screen shows.
        for (JsonElement e : appointments().getAsJsonArray("events")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) return true;
        }
        return false;
    }

    /** Opens the schedule and taps a day of this month in the month grid, which scrolls the agenda to it. */
    private CalendarActivity schedule(int day, String expected) throws InterruptedException {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // The expected text may already be showing, for example for today's day. Otherwise this
        // waits for the day's cell to appear in the grid.
        waitFor(() -> !withText(root(calendar), expected).isEmpty() || !dayCells(calendar, day).isEmpty());
        // The month's appointments first, so the agenda has the day's rows to scroll to.
        Waits.settle(server);
        dayCells(calendar, day).get(0).performClick();
        waitFor(() -> !withText(root(calendar), expected).isEmpty());
        return calendar;
    }

    /** The on-screen grid cells of this month showing the day number. */
    private static List<View> dayCells(CalendarActivity calendar, int day) {
        List<View> cells = new ArrayList<>();
        for (View v : withText(root(calendar), String.valueOf(day))) {
            // Light gray day numbers and cells with no visible area are skipped. This leaves only
            // this month's on-screen cell; for example, a gray 30 is skipped.
            if (v.getId() == R.id.day && ((TextView) v).getCurrentTextColor() != android.graphics.Color.LTGRAY
                    && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                // The click goes to the parent, the cell that holds the day-number text.
                cells.add((View) v.getParent());
            }
        }
        return cells;
    }

    @Test
    public void scheduleShowsTheMonthsAppointmentsFromTheServer() throws Exception {
        CalendarActivity calendar = schedule(5, "Showing at 100 Oak St");
        assertFalse(withText(root(calendar), "Showing at 100 Oak St").isEmpty());
        dayCells(calendar, 12).get(0).performClick();
        waitFor(() -> !withText(root(calendar), "Listing consultation").isEmpty());
        assertFalse(withText(root(calendar), "Listing consultation").isEmpty());
        // Another agent's appointment is not on the signed-in agent's own schedule.
        dayCells(calendar, 18).get(0).performClick();
        // The looper is idled instead of waiting, because the check is that text stays absent, and
        // a wait for absence would pass too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withText(root(calendar), "Blair Partner").isEmpty());

        calendar.findViewById(R.id.go_to_today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only checks that going back to today fills in a month title.
        assertFalse(((TextView) calendar.findViewById(R.id.month)).getText().toString().isEmpty());
    }

    @Test
    public void choosingAnAgentCalendarAddsItsAppointmentsToTheSchedule() throws Exception {
        CalendarFilterActivity filter = Robolectric.buildActivity(CalendarFilterActivity.class).setup().get();
        filter.findViewById(R.id.cincCalendarsContainer).performClick();
        // The tap only records the started intent. Each next screen is built from that intent by
        // hand.
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(AgentCalendarsActivity.class.getName(), next.getComponent().getClassName());

        AgentCalendarsActivity agents = Robolectric.buildActivity(AgentCalendarsActivity.class, next).setup().get();
        waitFor(() -> !withText(root(agents), "Blair Partner").isEmpty());
        View row = (View) withText(root(agents), "Blair Partner").get(0).getParent();
        ((CheckBox) row.findViewById(R.id.calendarSelected)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The checked agent's id 1002 is saved in the agentIDs set in preferences.
        assertTrue(agents.getSharedPreferences("cincAgentSharedPrefs", 0).getStringSet("agentIDs", null).contains("1002"));

        // Blair's appointment is private: it shows its time and owner, not its title.
        CalendarActivity calendar = schedule(18, "Blair Partner");
        assertFalse(withText(root(calendar), "Blair Partner").isEmpty());
        assertTrue(withText(root(calendar), "Open house prep").isEmpty());
    }

    @Test
    public void choosingAGoogleCalendarAddsItsEventsToTheSchedule() throws Exception {
        CalendarFilterActivity filter = Robolectric.buildActivity(CalendarFilterActivity.class).setup().get();
        filter.findViewById(R.id.googleCalendarsContainer).performClick();
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(GoogleCalendarsActivity.class.getName(), next.getComponent().getClassName());

        // Only the Google calendars of the server's list are offered, not the agent ones.
        GoogleCalendarsActivity google = Robolectric.buildActivity(GoogleCalendarsActivity.class, next).setup().get();
        waitFor(() -> !withText(root(google), "alex.sample@gmail.example").isEmpty());
        // The adapter holds exactly one row, the single calendar of that kind in the server's
        // list.
        assertEquals(1, ((RecyclerView) google.findViewById(R.id.googleCalendars)).getAdapter().getItemCount());
        View row = (View) withText(root(google), "alex.sample@gmail.example").get(0).getParent();
        ((CheckBox) row.findViewById(R.id.calendar_selected)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The checked calendar's id, the same text its row shows, is saved in the
        // googleCalendarIDs set.
        assertTrue(google.getSharedPreferences("cincAgentSharedPrefs", 0).getStringSet("googleCalendarIDs", null).contains("alex.sample@gmail.example"));

        // The schedule now asks for that calendar's events too.
        CalendarActivity calendar = schedule(8, "Dentist");
        assertFalse(withText(root(calendar), "Dentist").isEmpty());
    }

    @Test
    public void createAppointmentPostsItAndTheScheduleShowsIt() throws Exception {
        CreateAppointmentActivity create = Robolectric.buildActivity(CreateAppointmentActivity.class).setup().get();
        // Idles the looper so the fragment finishes setting up its fields and default times before
        // the test types into them.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) create.findViewById(R.id.event)).setText("Closing walkthrough");
        ((EditText) create.findViewById(R.id.location)).setText("9 Elm St");
        // picking the start time after typing keeps the typed title
        create.findViewById(R.id.start_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.save).performClick();
        // Waits for the next screen to start, then checks the server store for the posted event.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);

        assertEquals(CalendarActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hasEvent("Closing walkthrough"));
        // A new calendar screen loads from the server, so it shows the saved event only if the
        // post reached the store.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> !withText(root(calendar), "Closing walkthrough").isEmpty());
        assertFalse(withText(root(calendar), "Closing walkthrough").isEmpty());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        CreateAppointmentActivity create = Robolectric.buildActivity(CreateAppointmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditAppointmentFragment fragment = (EditAppointmentFragment) create.getSupportFragmentManager()
                .findFragmentById(R.id.create_appointment_fragment);
        ((EditText) create.findViewById(R.id.event)).setText("Backwards");
        // The end time picker's call: the end becomes 00:00 of the start day, before the start.
        fragment.viewModel.updateEndTime(0, 0);
        // The number of requests the server has handled so far. It is compared below to show that
        // the refused save sent none.
        int before = server.handled();
        create.findViewById(R.id.save).performClick();
        // The refusal appears as a toast, so the test waits for one before checking its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("End Date Must Come After Start Date", ShadowToast.getTextOfLatestToast());
        assertFalse(hasEvent("Backwards"));
        assertEquals(before, server.handled());
    }

    /** A finger's tap on a row, as the list's selection tracker reads it. */
    private static void tap(RecyclerView list, View row) {
        long t = android.os.SystemClock.uptimeMillis();
        // The centre of the row. getX and getY are relative to the parent, which is the list, so
        // the event lands in the list's own coordinates.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, well under the long-press timeout, so it reads
        // as a tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leadPickerSearchesTheServerAndSetsTheLead() throws Exception {
        // The controller is kept so the creating activity can be paused and resumed around the
        // picker, as it would be behind a real launch.
        org.robolectric.android.controller.ActivityController<CreateAppointmentActivity> create =
                Robolectric.buildActivity(CreateAppointmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        create.get().findViewById(R.id.lead).performClick();
        Intent picker = shadowOf(create.get()).getNextStartedActivity();
        assertEquals(LeadSearchActivity.class.getName(), picker.getComponent().getClassName());
        create.pause();

        org.robolectric.android.controller.ActivityController<LeadSearchActivity> controller =
                Robolectric.buildActivity(LeadSearchActivity.class, picker).setup();
        LeadSearchActivity search = controller.get();
        RecyclerView results = search.findViewById(R.id.lead_search_results);
        // a second search replaces the first one's list; a tap is handled once, for the shown list
        for (String query : new String[]{"maria", "ma"}) {
            RecyclerView.Adapter<?> before = results.getAdapter();
            // Delivers the query as an ACTION_SEARCH intent, the way a search widget would send it
            // to a running activity.
            controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
            // Comparing against the previous adapter object tells a new result list from the old
            // one, since both may hold rows.
            waitFor(() -> results.getAdapter() != before && results.getAdapter().getItemCount() > 0);
        }
        assertEquals(View.VISIBLE, results.getVisibility());
        // Waits until at least two rows are laid out, so index 1 exists.
        waitFor(() -> results.getChildCount() > 1);
        TextView row = (TextView) results.getChildAt(1); // a row the first search's list does not have
        tap(results, row);

        // the picker closes back to the appointment being made, which shows the lead
        assertTrue(search.isFinishing());
        // No activity starts, because the picker finishes and returns to the screen below instead
        // of opening another.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        create.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the resume, the lead field shows exactly the tapped row's text.
        assertEquals(row.getText().toString(), ((TextView) create.get().findViewById(R.id.lead)).getText().toString());
    }

    @Test
    public void viewThenDeleteRemovesTheAppointmentOnTheServer() throws Exception {
        CalendarActivity calendar = schedule(5, "Showing at 100 Oak St");
        ((View) withText(root(calendar), "Showing at 100 Oak St").get(0).getParent()).performClick();
        Intent next = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ViewAppointmentActivity.class.getName(), next.getComponent().getClassName());

        ViewAppointmentActivity view = Robolectric.buildActivity(ViewAppointmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Showing at 100 Oak St", ((TextView) view.findViewById(R.id.event)).getText().toString());
        assertEquals("Bring the disclosures", ((TextView) view.findViewById(R.id.notes)).getText().toString());

        view.findViewById(R.id.lead).performClick();
        Intent lead = shadowOf(view).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), lead.getComponent().getClassName());
        // The lead's id travels to the detail screen in the mdid extra.
        assertEquals("L5001", lead.getStringExtra("mdid"));

        view.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirms the delete, which goes to the server asynchronously, so the next step polls the
        // store.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !hasEvent("Showing at 100 Oak St"));
        assertFalse(hasEvent("Showing at 100 Oak St"));
    }

    @Test
    public void pagingToTheNextMonthLoadsItsAppointmentsAndTodayComesBack() throws Exception {
        Calendar next = Calendar.getInstance();
        // The 9th is set before adding a month, so the result is the 9th of next month. For
        // example, on the 31st the day becomes 9 first, and adding a month cannot overflow.
        next.set(Calendar.DAY_OF_MONTH, 9);
        next.add(Calendar.MONTH, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime());
        // A deep copy of an existing event keeps all its other fields valid and leaves the
        // original untouched.
        JsonObject later = appointments().getAsJsonArray("events").get(0).getAsJsonObject().deepCopy();
        later.addProperty("aptdid", "APT-NEXT");
        later.addProperty("title", "Next month walkthrough");
        later.addProperty("startDate", day + "T10:00:00");
        later.addProperty("endDate", day + "T11:00:00");
        appointments().getAsJsonArray("events").add(later);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> !dayCells(calendar, 5).isEmpty());
        TextView month = calendar.findViewById(R.id.month);
        String thisMonth = month.getText().toString();
        ((ViewPager) calendar.findViewById(R.id.calendar_pager)).setCurrentItem(51, false);
        waitFor(() -> !month.getText().toString().equals(thisMonth) && !dayCells(calendar, 9).isEmpty());
        // The title is the month alone within this year, or the short month plus year otherwise,
        // for example when paging from December into a new year.
        assertEquals(new SimpleDateFormat(next.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "MMMM" : "MMM, yyyy",
                Locale.getDefault()).format(next.getTime()), month.getText().toString());
        dayCells(calendar, 9).get(0).performClick();
        waitFor(() -> !withText(root(calendar), "Next month walkthrough").isEmpty());
        assertFalse(withText(root(calendar), "Next month walkthrough").isEmpty());

        calendar.findViewById(R.id.go_to_today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to today returns the title to the month first shown.
        assertEquals(thisMonth, month.getText().toString());
    }

    @Test
    public void theAgendaKeepsEveryDayOfADaylightSavingMonth() {
        TimeZone old = TimeZone.getDefault();
        // The default time zone is set to one with a daylight-saving change and restored in
        // finally, so later tests see the old zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            // March 2027 has a 23-hour day (the 14th); an appointment on the 30th must get its row.
            YearMonth march = new YearMonth(2027, Calendar.MARCH);
            Calendar at = Calendar.getInstance();
            // clear removes the current seconds and milliseconds, so the start is exactly
            // 10:00:00.000 local time.
            at.clear();
            at.set(2027, Calendar.MARCH, 30, 10, 0);
            Appointment late = new Appointment();
            late.setTitle("Late March showing");
            late.setStartDate(at.getTime());
            late.resetEndDateToOneHour();
            boolean shown = false;
            // Kotlin exposes buildAgenda on the companion object, so Java calls it through
            // Companion.
            for (AgendaDay row : AgendaBuilder.Companion.buildAgenda(march.getFirstDay(), march.getLastDay(), Collections.singletonList(late))) {
                // Every row is checked, so the appointment counts as shown whichever day's row
                // holds it.
                shown |= row.getEvents().contains(late);
            }
            assertTrue(shown);
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void anAppointmentOnTheMonthsLastDayGetsThatDaysRow() {
        YearMonth june = new YearMonth(2027, Calendar.JUNE);
        // The 30th at the time of day the agenda steps by, so the day matches in any time zone.
        Calendar at = Calendar.getInstance();
        at.setTime(june.getFirstDay());
        // Adding 29 calendar days to day 1 gives day 30, at the same local time of day as the
        // first day.
        at.add(Calendar.DAY_OF_YEAR, 29);
        Appointment last = new Appointment();
        last.setTitle("Month-end showing");
        last.setStartDate(at.getTime());
        last.resetEndDateToOneHour();
        AgendaDay row = null;
        for (AgendaDay day : AgendaBuilder.Companion.buildAgenda(june.getFirstDay(), june.getLastDay(), Collections.singletonList(last))) {
            // Keeps the last row that has events, which must be the appointment's row since it is
            // the only appointment.
            if (!day.getEvents().isEmpty()) row = day;
        }
        // The row for that day starts and ends at the appointment's start instant.
        assertEquals(at.getTime(), row.getStartDate());
        assertEquals(at.getTime(), row.getEndDate());
    }

    @Test
    public void appointmentTimesFollowTheSitesOffset() throws Exception {
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            // written in the site's zone (standard offset -6): 10:00 there is 10:00 on a device in Chicago
            for (JsonElement e : appointments().getAsJsonArray("events")) e.getAsJsonObject().addProperty("timeZone", -6);
            CalendarActivity calendar = schedule(5, "Showing at 100 Oak St");
            // Waits for the time range text, which may appear after the title does.
            waitFor(() -> !withText(root(calendar), "10:00 AM - 11:00 AM").isEmpty());
            assertFalse(withText(root(calendar), "10:00 AM - 11:00 AM").isEmpty());
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void agentPickerListsTheSitesAgentsFromThePreload() throws Exception {
        // a team member of the site (security level 10, an agent) in the sign-in preload
        JsonObject team = server.store.getAsJsonArray("agents").get(0).getAsJsonObject().deepCopy();
        team.addProperty("mdid", "1004");
        team.addProperty("firstName", "Jordan");
        team.addProperty("lastName", "Team");
        team.addProperty("email", "jordan@example.com");
        team.addProperty("gkdid", "gk-demo-0004");
        team.addProperty("securityLevel", 10);
        server.store.getAsJsonArray("agents").add(team);
        // Signs in again so the sign-in preload includes the added agent, and clears preferences
        // again.
        logIn();
        Waits.settle(server);

        org.robolectric.android.controller.ActivityController<AgentSearchActivity> controller =
                Robolectric.buildActivity(AgentSearchActivity.class).setup();
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Jordan"));
        RecyclerView results = controller.get().findViewById(R.id.agent_search_results);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // Exactly one agent matches that first name.
        assertEquals(1, results.getAdapter().getItemCount());

        // after a wider search, a tap on its second row picks that agent and returns to the appointment
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "a"));
        // The wider query needs at least two laid-out rows, so index 1 exists.
        waitFor(() -> results.getChildCount() > 1);
        TextView row = (TextView) results.getChildAt(1);
        tap(results, row);
        assertTrue(controller.get().isFinishing());
        // The picker finishes without starting any other screen.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }
}
