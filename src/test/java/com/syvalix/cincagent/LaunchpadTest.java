/*
 * Robolectric tests that drive the launchpad dashboard, its section detail screens, and the
 * notification, history and online-user screens against a stub API server. They assert on what the
 * views show, which activities they start and what the server's store holds afterward. Each test
 * gets a fresh server and an agent sign-in, builds an activity, and uses waitFor until its adapter
 * fills from the server. Then it clicks rows or dialog buttons and reads started intents from the
 * activity's shadow. Some tests edit server.store before building the activity so the screen loads
 * the changed data.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;
import com.syvalix.cincagent.launchpad.legacy.GlobalHistoryActivity;
import com.syvalix.cincagent.launchpad.legacy.NotificationsActivity;
import com.syvalix.cincagent.launchpad.legacy.OnlineUsersActivity;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;
import com.syvalix.cincagent.launchpad.legacy.ui.notifications.NotificationItem;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.cincagent.inbox.AgentConversationActivity;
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

@RunWith(RobolectricTestRunner.class)
public class LaunchpadTest {
    /**
     * The running stub server for the current test; tests read or edit its store JSON to seed data
     * and to check what the app wrote back.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        // The returned server is kept so stopServer can stop it and tests can reach its store.
        server = Waits.startServer();
        Waits.logInAsAgent();
        // The online-users poller is process-wide: a request of an earlier test, cut off when its
        // server stopped, leaves it "loading" for good, so no counts (badge, online users) would come.
        java.lang.reflect.Field instance = OnlineUserManager.class.getDeclaredField("instance");
        // The field is private, so access must be opened; getDeclaredField throws
        // NoSuchFieldException if it is renamed, which fails every test here in setup.
        instance.setAccessible(true);
        // The target is null because the field is static; nulling it drops the poller left by an
        // earlier test.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so the next test's startServer does not meet a
        // server still running.
        Waits.stopServer(server);
    }

    /**
     * The result type is inferred from the return type, so a view of another type under this id
     * fails with ClassCastException, and a missing id gives null.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays the list out on a tall screen so all its rows are bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit its laid-out height, so an exact
        // 1080 by 20000 size binds every row up to that height; rows past 20000 pixels would stay
        // unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Measuring alone creates no children; layout is what makes getChildCount and getChildAt
        // see the rows. The same list is returned so calls can chain.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Depth-first, in child order, so a label comes right before the views that follow it.
     * Visibility is checked only on each TextView itself, so a visible TextView inside a GONE
     * parent is still collected. An EditText is a TextView, so its text is collected too.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static LaunchpadDetailActivity detail(String id) {
        // Builds the same disclosure the dashboard headers send, e.g. "tasks" becomes
        // "v2/launchpad/section/tasks", as the first test asserts.
        Intent intent = new Intent().putExtra("detailDisclosure", "v2/launchpad/section/" + id).putExtra("detailId", id);
        // setup() runs create, start and resume, so loading from the server has begun when this
        // returns.
        return Robolectric.buildActivity(LaunchpadDetailActivity.class, intent).setup().get();
    }

    @Test
    public void eachDashboardHeaderOpensItsScreen() throws Exception {
        LaunchpadActivity launchpad = Robolectric.buildActivity(LaunchpadActivity.class).setup().get();
        RecyclerView sections = list(launchpad, R.id.launchpadRecyclerView);
        // The dashboard fills asynchronously from the server; nothing can be clicked until its
        // adapter has rows.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        while (shadowOf(launchpad).getNextStartedActivity() != null) ;

        // The empty loop above drains activities started while loading, so each
        // getNextStartedActivity below returns only the one started by that click.
        List<String> opened = new ArrayList<>();
        // laidOut is called in the loop condition on every pass, which re-measures the same list;
        // the children are only the header rows bound at that height.
        for (int i = 0; i < laidOut(sections).getChildCount(); i++) {
            View header = sections.getChildAt(i);
            // Rows without a header title view are not section headers and are skipped.
            if (header.findViewById(R.id.launchpadHeaderTitle) == null) continue;
            header.performClick();
            // If a header click starts nothing, this is null and the next line throws
            // NullPointerException.
            Intent started = shadowOf(launchpad).getNextStartedActivity();
            // The greedy pattern strips everything up to the last dot, e.g.
            // ".launchpad.legacy.OnlineUsersActivity" becomes "OnlineUsersActivity". The
            // disclosure is appended only when the intent carries one.
            opened.add(started.getComponent().getShortClassName().replaceAll(".*\\.", "") + (started.hasExtra("detailDisclosure") ? " " + started.getStringExtra("detailDisclosure") : ""));
        }
        // The expected list follows the adapter's header order, so reordering sections on the
        // server or in the app changes it.
        assertEquals("[LaunchpadLeadsActivity, LaunchpadDetailActivity v2/launchpad/section/tasks, LaunchpadDetailActivity v2/launchpad/section/reminders, "
                + "LaunchpadDetailActivity v2/launchpad/section/agent-recommendations-details, OnlineUsersActivity, GlobalHistoryActivity, "
                + "LaunchpadDetailActivity v2/launchpad/section/agent-summary, LaunchpadDetailActivity v2/launchpad/leadsources?timeframe=all]", opened.toString());
        // Counts as the store has them: 2 open tasks, 1 reminder; the header's list is the new leads'.
        List<String> shown = texts(sections, new ArrayList<>());
        // Each count is taken as the visible text right after its label in depth-first order. If a
        // label is missing, indexOf gives -1 and get(0) returns the first text instead of failing
        // there.
        assertEquals("2 1", shown.get(shown.indexOf("Open tasks") + 1) + " " + shown.get(shown.indexOf("Open reminders") + 1));
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("{"))); // each header's icon key is drawn as its icon
        // Checks the query the shared leads model was given for the header list; getInstance
        // returns the process-wide model, not one tied to this activity.
        assertEquals("dashboard/leads/loadleads?launchpad=newleads", com.syvalix.cincagent.leads.model.CincLeads.getInstance().launchpad.queryString);
    }

    @Test
    public void aSectionOpensItsRows() throws Exception {
        LaunchpadDetailActivity detail = detail("call-new-leads");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        List<String> shown = texts(laidOut(rows), new ArrayList<>());
        // Both labels must appear among the bound rows of the call-new-leads section.
        assertTrue(shown.toString(), shown.contains("New today") && shown.contains("Not contacted"));
    }

    @Test
    public void eachOfTwoChartsInARowAlsoListsItsRows() throws Exception {
        JsonArray inner = server.store.getAsJsonObject("launchpad").getAsJsonObject("details").getAsJsonObject("call-new-leads").getAsJsonArray("innerSections");
        // deepCopy makes the added section independent, so setting its id and graphMode does not
        // change the first.
        JsonObject second = inner.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "call-new-leads-trend");
        inner.add(second);
        // Every inner section, the original and the copy, is switched to chart mode before the
        // activity loads it.
        for (JsonElement section : inner) section.getAsJsonObject().addProperty("graphMode", "chart");
        LaunchpadDetailActivity detail = detail("call-new-leads");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        // Two charts, then each chart's rows as a list.
        waitFor(() -> java.util.Collections.frequency(texts(laidOut(rows), new ArrayList<>()), "New today") == 2);
        // The label appears once per chart's row list, so two charts give exactly two.
        assertEquals(2, java.util.Collections.frequency(texts(laidOut(rows), new ArrayList<>()), "New today"));
    }

    @Test
    public void completingATaskTakesItOffTheList() throws Exception {
        LaunchpadDetailActivity detail = detail("tasks");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        // The seeded tasks section has two items; waiting for exactly 2 also ensures the list is
        // not a partial load.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // Clicking the complete icon of the first row opens a confirm dialog; its positive button
        // sends the completion.
        laidOut(rows).getChildAt(0).findViewById(R.id.launchpad_complete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count drops only after the app handles the completion and rebinds the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        assertEquals(1, rows.getAdapter().getItemCount());
        // The task left is the second one, so the first row was the one completed.
        assertTrue(texts(laidOut(rows), new ArrayList<>()).contains("Send comparable listings"));
    }

    @Test
    public void aTaskDueAtNoonShowsItsAfternoonTime() throws Exception {
        // The server sends US Central times on a 24-hour clock.
        server.store.getAsJsonObject("launchpad").getAsJsonArray("items").get(0).getAsJsonObject().addProperty("date", "2026-12-18 12:30:00");
        // The date above is set on the first launchpad item before the screen loads it.
        LaunchpadDetailActivity detail = detail("tasks");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // The expected text is built the same way the server time should be read: 12:30 Central is
        // converted to the runner's zone. On a Central runner it stays 12:30, and "h" renders 12,
        // not 0.
        java.time.ZonedDateTime due = java.time.LocalDateTime.of(2026, 12, 18, 12, 30).atZone(java.time.ZoneId.of("US/Central")).withZoneSameInstant(java.time.ZoneId.systemDefault());
        // Formatted with the runner's default locale; in an English locale a Central runner gets
        // "Due on 12/18/26 at 12:30PM".
        String expected = "Due on " + java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy 'at' h:mma", java.util.Locale.getDefault()).format(due);
        List<String> shown = texts(laidOut(rows), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(expected));
    }

    @Test
    public void completingARecommendationTakesItOffTheList() throws Exception {
        LaunchpadDetailActivity detail = detail("agent-recommendations-details");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        // The recommendations section starts with two rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        laidOut(rows).getChildAt(0).findViewById(R.id.launchpad_complete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The code only drops a recommendation from the cache the detail reloads from.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The remaining row is the second recommendation.
        assertTrue(texts(laidOut(rows), new ArrayList<>()).contains("Send Priya a market report"));
    }

    @Test
    public void completingAReminderDismissesItOnTheServer() throws Exception {
        LaunchpadDetailActivity detail = detail("reminders");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        // The reminders section starts with one row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        laidOut(rows).getChildAt(0).findViewById(R.id.launchpad_complete_icon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Empty after completion, so the reminder is gone from the list, not just marked.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);

        assertEquals(0, rows.getAdapter().getItemCount());
        JsonObject reminder = server.store.getAsJsonObject("launchpad").getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("lnd-601 true", reminder.get("todoDID").getAsString() + " " + reminder.get("done").getAsBoolean());
    }

    /**
     * Keeps the last match in getShownDialogs order, so with several alerts up it returns the one
     * latest in that list; null when none is showing.
     */
    private static AlertDialog shownAlert() {
        AlertDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        return dialog;
    }

    /**
     * Waits for an item-list alert, clicks the given position with the same value as id, then
     * idles the main looper so the click's posted work runs.
     */
    private static void choose(int item) throws InterruptedException {
        waitFor(() -> shownAlert() != null);
        AlertDialog dialog = shownAlert();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String startedScreen(android.app.Activity activity) {
        // Idles first so starts posted to the main looper have happened. getNextStartedActivity
        // consumes the intent, and null means none was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void notificationsListTheFeedAndATapOpensTheLead() throws Exception {
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView feed = notifications.findViewById(R.id.listViewNotifications);
        // Each notification sits under a day header, so three notifications need at least six
        // entries.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() >= 6);
        while (shadowOf(notifications).getNextStartedActivity() != null) ;

        // Three notifications, each under its day's header; the first names a seeded lead, which opens.
        assertTrue(feed.getAdapter().getCount() >= 6);
        // Position 1 is the first notification, just after its day header at 0.
        feed.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is replayed into a real LeadDetailActivity to check which lead it
        // names.
        LeadDetailActivity lead = Robolectric.buildActivity(LeadDetailActivity.class, shadowOf(notifications).getNextStartedActivity()).setup().get();
        waitFor(() -> lead.findViewById(R.id.leadName) != null && "James Carter".equals(((TextView) lead.findViewById(R.id.leadName)).getText().toString()));
        assertEquals("James Carter", ((TextView) lead.findViewById(R.id.leadName)).getText().toString());
    }

    /** The list position of the notification with this message, or -1. */
    private static int notification(ListView feed, String message) {
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object item = feed.getAdapter().getItem(i);
            if (item instanceof NotificationItem && message.equals(((NotificationItem) item).getTitle())) return i;
        }
        return -1;
    }

    @Test
    public void notificationsLoadMoreOnScrollAndRefreshOnPull() throws Exception {
        // The seed's 24 notifications come 20 a page: the first page ends with Sofia Rossi's property views.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView feed = notifications.findViewById(R.id.listViewNotifications);
        waitFor(() -> feed.getAdapter() != null && notification(feed, "Sofia Rossi viewed 12 homes in Round Rock") >= 0);
        // This notification is on the second page, so it must not show yet.
        assertEquals(-1, notification(feed, "Omar Haddad is relocating in March"));

        // Scrolled to the end, the next page comes.
        feed.setSelection(feed.getAdapter().getCount() - 1);
        waitFor(() -> notification(feed, "Chloe Martin registered on your site") >= 0);
        assertTrue(notification(feed, "Chloe Martin registered on your site") >= 0);

        // Pulled down (the pull calls the layout's refresh listener), the feed starts again from the server's first page.
        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(notifications.findViewById(R.id.notificationSwipeContainer))).onRefresh();
        waitFor(() -> notification(feed, "James Carter registered on your site") >= 0);
        assertTrue(notification(feed, "Sofia Rossi viewed 12 homes in Round Rock") >= 0);
        // A second-page entry gone after the refresh shows the feed was replaced, not appended to.
        assertEquals(-1, notification(feed, "Chloe Martin registered on your site"));
    }

    @Test
    public void aCalendarOrInboxNotificationOpensThatScreen() throws Exception {
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView feed = notifications.findViewById(R.id.listViewNotifications);
        // Waits for the inbox notification, which implies the page with both target notifications
        // has loaded.
        waitFor(() -> feed.getAdapter() != null && notification(feed, "Maria Lopez wrote in Oak St offer") >= 0);
        while (shadowOf(notifications).getNextStartedActivity() != null) ;

        int calendar = notification(feed, "Showing with Priya Shah tomorrow");
        // Position and id are both the list position found above.
        feed.performItemClick(null, calendar, calendar);
        assertEquals(CalendarActivity.class.getName(), startedScreen(notifications));

        int inbox = notification(feed, "Maria Lopez wrote in Oak St offer");
        feed.performItemClick(null, inbox, inbox);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(notifications).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), started.getComponent().getClassName());
        // The conversation id is passed as an extra so the inbox opens that conversation.
        assertEquals("C7001", started.getStringExtra("conversationDID"));
    }

    @Test
    public void globalHistoryShowsTheFeedAndATapOpensTheLead() throws Exception {
        GlobalHistoryActivity history = Robolectric.buildActivity(GlobalHistoryActivity.class).setup().get();
        ListView feed = history.findViewById(R.id.globalListview);
        // The seeded history has three entries.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() == 3);
        while (shadowOf(history).getNextStartedActivity() != null) ;

        assertEquals(3, feed.getAdapter().getCount());
        feed.performItemClick(null, 0, 0);
        // Tapping the first entry starts the lead detail screen.
        assertEquals(LeadDetailActivity.class.getName(), startedScreen(history));
    }

    @Test
    public void onlineUsersShowWhoIsOnline() throws Exception {
        OnlineUsersActivity online = Robolectric.buildActivity(OnlineUsersActivity.class).setup().get();
        ListView users = online.findViewById(R.id.chatListView);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 2);

        assertEquals(2, users.getAdapter().getCount());
        // getView with a null convertView builds a fresh row from the adapter without laying out
        // the ListView.
        List<String> shown = texts(users.getAdapter().getView(0, null, users), new ArrayList<>());
        assertTrue(shown.toString(), String.join(" ", shown).contains("James"));
    }

    @Test
    public void theTabBadgeShowsTheUnreadMessagesAndTheBellADot() throws Exception {
        LaunchpadActivity launchpad = Robolectric.buildActivity(LaunchpadActivity.class).setup().get();
        BottomNavigationView bar = launchpad.findViewById(R.id.bottom_navigation);
        // The badge exists only once unread counts have arrived, which depends on the poller reset
        // in signIn.
        waitFor(() -> bar.getBadge(R.id.action_launchpad) != null);

        // The seed has two unread emails to the agent and one unread conversation.
        assertEquals(3, bar.getBadge(R.id.action_launchpad).getNumber());
        // The bell's dot is a separate view from the tab badge and only shows when there are
        // notifications.
        assertEquals(View.VISIBLE, launchpad.findViewById(R.id.notificationBadge).getVisibility());
    }

    @Test
    public void anAgentSummaryCallsTextsAndMessagesTheAgent() throws Exception {
        // ACTION_CALL requires CALL_PHONE; it is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LaunchpadDetailActivity detail = detail("agent-summary");
        View contact = detail.findViewById(R.id.contact_button);
        // The contact button shows only after the agent summary has loaded.
        waitFor(() -> contact.getVisibility() == View.VISIBLE);

        contact.performClick();
        // Item 0 of the contact menu is the call choice; a confirm alert follows.
        choose(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // Action and number are joined so a mismatch reports both.
        assertEquals(Intent.ACTION_CALL + " tel:5559876543", call.getAction() + " " + call.getData());

        contact.performClick();
        // Item 1 of the contact menu opens the compose screen.
        choose(1);
        assertEquals(ComposeActivity.class.getName(), startedScreen(detail));

        // No conversation with this agent yet: the first message starts one.
        contact.performClick();
        // Item 2 is messaging; with no conversation yet it shows a dialog asking for the first
        // message.
        choose(2);
        waitFor(() -> shownAlert() != null);
        AlertDialog first = shownAlert();
        List<EditText> inputs = new ArrayList<>();
        // The dialog's inputs are found through its decor view, since the test has no id for them;
        // the first EditText in tree order is the message.
        editTexts(first.getWindow().getDecorView(), inputs);
        inputs.get(0).setText("Hi Sam, can you cover my showing?");
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sending is asynchronous, so the test waits until a start is queued before reading it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(AgentConversationActivity.class.getName(), startedScreen(detail));
    }

    /**
     * Depth-first in child order, the same order the message input is picked by.
     */
    private static void editTexts(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The rows of a list that show the text. */
    private static List<View> rowsWithText(RecyclerView list, String text, List<View> out) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof RecyclerView) rowsWithText((RecyclerView) row, text, out);
            else if (texts(row, new ArrayList<>()).contains(text)) {
                out.add(row);
                List<RecyclerView> inner = new ArrayList<>();
                recyclers(row, inner);
                for (RecyclerView r : inner) rowsWithText(laidOut(r), text, out);
            }
        }
        return out;
    }

    /**
     * Stops at the first RecyclerView on each path and does not look inside it; rowsWithText does
     * that after laying it out.
     */
    private static void recyclers(View view, List<RecyclerView> out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof RecyclerView) out.add((RecyclerView) child);
                else recyclers(child, out);
            }
        }
    }

    @Test
    public void aCountOpensTheLeadsBehindIt() throws Exception {
        LaunchpadDetailActivity detail = detail("call-new-leads");
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View newToday = null;
        // Keeps the last match, which is the deepest row, because containers are added before the
        // rows inside them. If nothing matches, newToday stays null and the click throws.
        for (View row : rowsWithText(laidOut(rows), "New today", new ArrayList<>())) newToday = row;
        newToday.performClick();

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(LaunchpadLeadsActivity.class.getName(), started.getComponent().getClassName());
        LaunchpadLeadsActivity leads = Robolectric.buildActivity(LaunchpadLeadsActivity.class, started).setup().get();
        ListView list = leads.findViewById(android.R.id.list);
        // The server keeps three leads behind the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // The three leads the server keeps behind "New today", in its order.
        List<String> shown = texts(list.getAdapter().getView(0, null, list), new ArrayList<>());
        // The first lead in the server's order is Ethan.
        assertTrue(shown.toString(), String.join(" ", shown).contains("Ethan"));
    }

    @Test
    public void aCustomDateRangeReloadsTheRows() throws Exception {
        // As the dashboard opens it: the section's disclosure, keyed on its title.
        Intent intent = new Intent().putExtra("detailDisclosure", "v2/launchpad/leadsources?timeframe=all").putExtra("detailId", "Top Lead Sources");
        LaunchpadDetailActivity detail = Robolectric.buildActivity(LaunchpadDetailActivity.class, intent).setup().get();
        RecyclerView rows = list(detail, R.id.launchpadRecyclerView);
        // The all-time count shows 11 before any filter is changed.
        waitFor(() -> rows.getAdapter() != null && texts(laidOut(rows), new ArrayList<>()).contains("11"));
        assertEquals("All time", ((TextView) detail.findViewById(R.id.filter)).getText().toString());

        detail.findViewById(R.id.filterLayout).performClick();
        // Tapping the filter shows a list of choices that fills asynchronously.
        waitFor(() -> detail.findViewById(R.id.list) != null && ((RecyclerView) detail.findViewById(R.id.list)).getAdapter() != null);
        RecyclerView filters = laidOut(detail.findViewById(R.id.list));
        assertEquals(2, filters.getAdapter().getItemCount());
        // The second of the two choices is the custom range, which reveals the start and end date
        // fields on that row.
        filters.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again because picking the custom row changes its contents.
        laidOut(filters).getChildAt(1).findViewById(R.id.startDateLayout).performClick();
        // Months are zero-based in DatePickerDialog, so 2024, 2, 1 is March 1, 2024.
        pickDate(2024, 2, 1);
        laidOut(filters).getChildAt(1).findViewById(R.id.endDateLayout).performClick();
        // 5 is June, so the range ends June 30, 2024.
        pickDate(2024, 5, 30);
        detail.findViewById(R.id.toolbar_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // March to June 2024: three leads (the June one is in the trash).
        RecyclerView reloaded = list(detail, R.id.launchpadRecyclerView);
        // The list is looked up again by id, and the wait holds until the new count of 3 shows.
        waitFor(() -> reloaded.getAdapter() != null && texts(laidOut(reloaded), new ArrayList<>()).contains("3"));
        assertTrue(texts(laidOut(reloaded), new ArrayList<>()).contains("3"));
        assertEquals("Custom range", ((TextView) detail.findViewById(R.id.filter)).getText().toString());
    }

    /**
     * Idles so the picker opened by the click is shown. updateDate takes a zero-based month, and
     * the positive button reports the date to the screen's listener before the final idle runs its
     * work.
     */
    private static void pickDate(int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
