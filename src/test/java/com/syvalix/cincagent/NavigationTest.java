/*
 * Robolectric tests of the bottom navigation bar on the leads screen. Before each test a stub API
 * server is started and the shared account is given an id. After each test the account is logged
 * out and the server stopped. One test checks that the leads item is marked and that choosing each
 * other item starts its activity. The other checks the launchpad badge's count and its removal at
 * zero.
 */
package com.syvalix.cincagent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.more.MoreActivity;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        MyAccount.getInstance().setGKDID("gk-demo-0001");
    }

    @After
    public void stopServer() {
        MyAccount.getInstance().logout();
        Waits.stopServer(server);
    }

    @Test
    public void bottomBarMarksTheTabAndOpensTheOthers() {
        LeadsActivity leads = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        BottomNavigationView bar = leads.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.action_leads, bar.getSelectedItemId());

        // These are parallel arrays: items[i] should start tabs[i], so action_inbox at index 1
        // should start InboxActivity.
        int[] items = {R.id.action_launchpad, R.id.action_inbox, R.id.action_calendar, R.id.action_more};
        Class<?>[] tabs = {LaunchpadActivity.class, InboxActivity.class, CalendarActivity.class, MoreActivity.class};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            // Runs the work that the selection posted to the main looper before the started intent
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one intent off the queue, so each pass checks only what the latest
            // selection started.
            assertEquals(tabs[i].getName(), shadowOf(leads).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void badgeShowsTheCountAndHidesAtZero() {
        LeadsActivity leads = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        BottomNavigationView bar = leads.findViewById(R.id.bottom_navigation);
        leads.updateBadge(0, 7);
        assertEquals(7, bar.getBadge(R.id.action_launchpad).getNumber());
        // A count of 0 removes the badge, so getBadge then returns null rather than a badge
        // showing zero.
        leads.updateBadge(0, 0);
        assertEquals(null, bar.getBadge(R.id.action_launchpad));
    }
}
