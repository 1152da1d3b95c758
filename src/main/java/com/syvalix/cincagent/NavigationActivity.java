package com.syvalix.cincagent;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.more.MoreActivity;

/**
 * Base of the tab screens. It shows the screen's layout, which holds the bottom navigation bar,
 * marks the screen's tab as selected and opens the other tabs.
 */
public abstract class NavigationActivity extends AppCompatActivity {

    /** The bottom bar item of this screen: R.id.action_launchpad, action_leads, action_inbox, action_calendar or action_more. */
    public abstract int getSelectedMenuItemId();

    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        if (navigation != null) {
            navigation.setSelectedItemId(getSelectedMenuItemId());
            navigation.setOnNavigationItemSelectedListener(item -> {
                if (item.getItemId() != getSelectedMenuItemId()) {
                    openTab(item.getItemId());
                }
                return true;
            });
        }
    }

    private void openTab(int itemId) {
        Class<?> tab;
        if (itemId == R.id.action_launchpad) {
            tab = LaunchpadActivity.class;
        } else if (itemId == R.id.action_leads) {
            tab = LeadsActivity.class;
        } else if (itemId == R.id.action_inbox) {
            tab = InboxActivity.class;
        } else if (itemId == R.id.action_calendar) {
            tab = CalendarActivity.class;
        } else {
            tab = MoreActivity.class;
        }
        Intent intent = new Intent(this, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Shows count on the launchpad tab's badge; a count of zero hides it.
     */
    public void updateBadge(int extraCount, int count) {
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        if (navigation == null) {
            return;
        }
        if (count > 0) {
            BadgeDrawable badge = navigation.getOrCreateBadge(R.id.action_launchpad);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            navigation.removeBadge(R.id.action_launchpad);
        }
    }
}
