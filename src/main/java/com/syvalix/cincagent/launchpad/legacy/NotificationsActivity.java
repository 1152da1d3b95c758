/*
 * Maps a push notification's category and action to the intent that opens the matching screen. The
 * activity itself is a plain navigation screen with an Up button under the launchpad menu entry.
 * createNotificationIntent picks the inbox, message detail, lead detail or calendar screen and
 * fills extras such as the lead, the tab to open and a new-message flag. Any category the switch
 * does not list keeps the LaunchpadActivity intent created first.
 */
package com.syvalix.cincagent.launchpad.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.SplashActivity;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;
import com.syvalix.inbox.controllers.InboxDetailActivity;
import com.syvalix.inbox.controllers.InboxListFragment;

public class NotificationsActivity extends NavigationActivity {

    public static Intent createNotificationIntent(Context context, String category, String action,
                                                  String mdid, String messageID) {

        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string, including one in a different letter case.
        SplashActivity.NotificationCategory cat = SplashActivity.NotificationCategory.valueOf(category);
        Intent intent = new Intent(context, LaunchpadActivity.class);
        // The lead carries only mdid, and the lead detail targets receive it through the lead
        // extra.
        Lead lead = new Lead();
        lead.mdid = mdid;

        switch (cat) {
            case Communication: {
                // New threads open the inbox at the conversation named by messageID. Any other
                // communication action opens message detail in agent mode, and the message is
                // handed over through the shared CincMessages currentMessage instead of an extra.
                if (action.equalsIgnoreCase("NewThreadedMessage") || action.equalsIgnoreCase("NewThread")) {
                    intent = new Intent(context, InboxActivity.class);
                    intent.putExtra("conversationDID", messageID);
                    intent.putExtra("newMessage", true);
                } else {
                    intent = new Intent(context, InboxDetailActivity.class);
                    Message msg = new Message();
                    msg.messageID = messageID;
                    CincMessages.getInstance().currentMessage = msg;
                    intent.putExtra("mode", InboxListFragment.InboxMode.Agent);
                    intent.putExtra("newMessage", true);
                }
                break;
            }
            case Lead:
                intent = new Intent(context, LeadDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
                // non-activity context, is set only on the lead detail intents.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("lead", lead);
                intent.putExtra("pushnotification", true);
                // Actions are compared ignoring case; any other lead action adds no leadAction
                // extra.
                if (action.equalsIgnoreCase("newleadnote")) {
                    intent.putExtra("leadAction", "notes");
                }
                break;
            case Calendar:
                intent = new Intent(context, CalendarActivity.class);
                break;
            case Property:
                intent = new Intent(context, LeadDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pushnotification", true);
                intent.putExtra("lead", lead);
                intent.putExtra("leadAction", "properties");
                break;
            case RemindersAndTasks:
                intent = new Intent(context, LeadDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pushnotification", true);
                intent.putExtra("lead", lead);
                // "newtask" opens plans and "reminder" opens reminders; any other action sends no
                // leadAction.
                if (action.equalsIgnoreCase("newtask")) {
                    intent.putExtra("leadAction", "plans");
                } else if (action.equalsIgnoreCase("reminder")) {
                    intent.putExtra("leadAction", "reminders");
                }
                break;
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes back like the back key. The item is still passed on to the superclass,
                // because the case uses break rather than return.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getSelectedMenuItemId() {
        return R.id.action_launchpad;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notifications;
    }
}
