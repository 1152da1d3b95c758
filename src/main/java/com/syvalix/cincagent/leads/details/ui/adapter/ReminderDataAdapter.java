/*
 * Binds a list of reminder notes to swipeable list rows and turns taps on each row's controls into
 * listener callbacks or activity launches. getView reuses a ReminderViewHolder stored as the row's
 * tag, fills the texts and a completion icon, colours the notify line by comparing the reminder
 * time with today, and reattaches click handlers bound to that row's note. Delete and
 * mark-complete taps go to the ReminderAdapterListener given to the constructor, when one is set.
 * Row taps open the reminder editor, and the call/message and details buttons open the lead
 * screen. The context must be an Activity, because rows are inflated with its layout inflater and
 * the handlers start activities from it.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.EditReminderActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.daimajia.swipe.SwipeLayout;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class ReminderDataAdapter extends ArrayAdapter<Note> {

    int layoutResourceId;

    Context mContext;

    /**
     * The same list handed to the superclass; getCount and getView read this field directly, and a
     * null list yields zero rows.
     */
    List<Note> data = null;

    /**
     * May be null, in which case delete and mark-complete taps do nothing.
     */
    ReminderAdapterListener listener;

    /**
     * When false, every bound row hides its call/message and lead-details buttons.
     */
    boolean launchpadMode = false;

    public ReminderDataAdapter(Context context, int layoutResourceId, List<Note> data, boolean launchpadMode, ReminderAdapterListener listener) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.data = data;
        this.launchpadMode = launchpadMode;
        this.listener = listener;
    }

    /**
     * The adapter neither changes data nor redraws after these calls, so any visible change to the
     * list is up to the implementer.
     */
    public interface ReminderAdapterListener {
        void deleteReminder(Note reminder);
        void markCompleted(Note reminder);
    }

    private void onDeleteClicked(Note reminder, View v) {
        if (this.listener != null)
            this.listener.deleteReminder(reminder);
    }

    /**
     * A category equal to "call" in any letter case asks the lead screen for a call, and anything
     * else, null included, asks for a message; the swipe row is then closed with animation so it
     * is not left open on return.
     */
    private void onCallOrMessageClicked(Note reminder, ReminderViewHolder holder, View v) {
        if (reminder.category != null && reminder.category.equalsIgnoreCase("call")) {
            showLeadDetails(reminder, "call");
        } else {
            showLeadDetails(reminder, "message");
        }
        holder.swipeLayout.close(true);
    }

    /**
     * An empty action opens the lead screen without asking for a call or message.
     */
    private void onLeadDetailsClicked(Note reminder, ReminderViewHolder holder, View v) {
        showLeadDetails(reminder, "");
        holder.swipeLayout.close(true);
    }

    /**
     * When the swipe row is open, a tap goes to swipeLayout.close(true) instead of opening the
     * reminder editor.
     */
    private void onRowClicked(ReminderViewHolder holder, Note reminder, View v) {
        if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            holder.swipeLayout.close(true);
        } else {
            // open edit reminder
            showEditReminder(reminder);
        }
    }

    private void onMarkCompleteClicked(Note reminder, View v) {
        if (this.listener != null)
            this.listener.markCompleted(reminder);
    }

    /**
     * Does the same as onMarkCompleteClicked but serves taps on the layout around the icon, so a
     * tap anywhere in that area has one effect.
     */
    private void onMarkCompleteRowClicked(Note reminder, View v) {
        if (this.listener != null)
            this.listener.markCompleted(reminder);
    }

    private void showEditReminder(Note reminder) {
        // Runs before the note is put into the intent, so the editor receives the note as this
        // call leaves it.
        reminder.resetAgentAssignments();

        Intent intent = new Intent(mContext, EditReminderActivity.class);
        intent.putExtra("mLeadMDID", reminder.leadMDID);
        // The whole note travels as an extra, which requires Note to be serializable or
        // parcelable; the lead id is also passed on its own.
        intent.putExtra("reminder", reminder);

        mContext.startActivity(intent);
    }

    private void showLeadDetails(Note reminder, String leadAction) {
        // Only the lead id and display name are known here, so a stub Lead carries the full name
        // in firstName and leaves lastName empty.
        Lead lead = new Lead();
        lead.mdid = reminder.leadMDID;
        lead.firstName = reminder.leadFullName;
        lead.lastName = "";

        Intent intent = new Intent(mContext, LeadDetailActivity.class);
        intent.putExtra("index", 0);
        // The lead screen takes a list of leads and an index into it; here that is a one-element
        // ArrayList holding the stub and index 0.
        intent.putExtra("leads", new ArrayList<>(Collections.singletonList(lead)));
        intent.putExtra("leadAction", leadAction);
        mContext.startActivity(intent);
    }

    @Override
    public int getCount() {
        if (this.data == null)
            return 0;
        else
            return this.data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ReminderViewHolder holder;

        // New rows are inflated and their child views looked up once, then cached in a holder
        // stored as the row's tag; recycled rows only read the tag back.
        if (row == null) {
            LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ReminderViewHolder();
            holder.swipeLayout = (SwipeLayout)row.findViewById(R.id.rowSwipeLayout);
            holder.markCompleteIcon = (IconTextView)row.findViewById(R.id.markCompleteTextView);
            holder.typeTextView = (TextView)row.findViewById(R.id.reminderTypeTextView);
            holder.nameTextView = (TextView)row.findViewById(R.id.reminderNameTextView);
            holder.noteTextView = (TextView)row.findViewById(R.id.reminderNoteTextView);
            holder.leadNameTextView = (TextView)row.findViewById(R.id.reminderLeadNameTextView);
            holder.notifyTextView = (TextView)row.findViewById(R.id.reminderNotifyTextView);

            holder.deleteButton = (TextView)row.findViewById(R.id.deleteButton);
            holder.emailCallButton = (TextView)row.findViewById(R.id.emailCallButton);
            holder.leadDetailsButton = (TextView)row.findViewById(R.id.leadDetailsButton);
            LinearLayout actionsWrapper = (LinearLayout)row.findViewById(R.id.actionsWrapper);

            holder.reminderRowLayout = (LinearLayout) row.findViewById(R.id.reminderRowLinearLayout);
            holder.markCompleteLayout = (LinearLayout) row.findViewById(R.id.markCompleteLinearLayout);

            row.setTag(holder);
        } else {
            holder = (ReminderViewHolder)row.getTag();
        }

        final Note reminder = data.get(position);

        // An effectively final copy of holder is needed because holder is assigned in two branches
        // and the click lambdas below capture it.
        ReminderViewHolder finalHolder = holder;

        // A dismissed note shows a filled green circle and any other note a thin grey one; both
        // branches set text and colour so a recycled row never keeps the previous note's look.
        if (reminder.dismissed) {
            holder.markCompleteIcon.setText("{fa-circle}");
            holder.markCompleteIcon.setTextColor(ContextCompat.getColor(mContext, R.color.cinc_money_green));
        } else {
            holder.markCompleteIcon.setText("{fa-circle-thin}");
            holder.markCompleteIcon.setTextColor(ContextCompat.getColor(mContext, R.color.cinc_grey));
        }

        if (reminder.category != null && reminder.category.equalsIgnoreCase("call")) {
            holder.emailCallButton.setText("Call");
        } else {
            holder.emailCallButton.setText("Message");
        }

        holder.typeTextView.setText(FormatUtils.toTitleCase(reminder.category != null ? reminder.category : "") + " Reminder");
        holder.nameTextView.setText(reminder.name);
        holder.noteTextView.setText(reminder.note);
        holder.leadNameTextView.setText(String.format(Locale.getDefault(), "Lead: %s", reminder.leadFullName));

        // An empty notify name hides the line; otherwise the line shows who is notified and when,
        // and its colour tells whether that time is past, today or later.
        if (!reminder.getNotifyFullName().equals("")) {
            holder.notifyTextView.setVisibility(View.VISIBLE);
            holder.notifyTextView.setText("Notify " + reminder.getNotifyFullName() + " at " + FormatUtils.formatDate(reminder.date, true, true));

            // The stored date string is expected as year-month-day, a literal T, then hours,
            // minutes and seconds.
            Date reminderDate = FormatUtils.parseDate(reminder.date, "yyyy-MM-dd'T'HH:mm:ss");

            Calendar todayStart = Calendar.getInstance();
            // HOUR is the 12-hour field, so HOUR 0 with AM is midnight and HOUR 11 with PM below
            // is 23:59; seconds and milliseconds keep the current time's values.
            todayStart.set(GregorianCalendar.HOUR, 0);
            todayStart.set(GregorianCalendar.MINUTE, 0);
            todayStart.set(GregorianCalendar.AM_PM, GregorianCalendar.AM);

            Calendar todayEnd = Calendar.getInstance();
            todayEnd.set(GregorianCalendar.HOUR, 11);
            todayEnd.set(GregorianCalendar.MINUTE, 59);
            todayEnd.set(GregorianCalendar.AM_PM, GregorianCalendar.PM);

            Calendar reminderCalendar = Calendar.getInstance();
            reminderCalendar.setTime(reminderDate);

            // Worked example at 15:00: a reminder at 09:00 yesterday is before todayStart and
            // turns red, one at 17:00 today lies between the bounds and turns green, and one at
            // 09:00 tomorrow is after todayEnd and turns yellow.
            if (reminderCalendar.before(todayStart)) {
                // red
                holder.notifyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cinc_red));
            } else if (reminderCalendar.after(todayStart) && reminderCalendar.before(todayEnd)) {
                // green
                holder.notifyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cinc_consumer_green));
            } else if (reminderCalendar.after(todayEnd)) {
                // yellow
                holder.notifyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cinc_yellow));
            }

        } else {
            holder.notifyTextView.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so a recycled row acts on the note now at this
        // position, not the one it showed before.
        holder.deleteButton.setOnClickListener((view) -> onDeleteClicked(reminder, view));
        holder.emailCallButton.setOnClickListener((view) -> onCallOrMessageClicked(reminder, finalHolder, view));
        holder.leadDetailsButton.setOnClickListener((view) -> onLeadDetailsClicked(reminder, finalHolder, view));
        holder.reminderRowLayout.setOnClickListener((view) -> onRowClicked(finalHolder, reminder, view));
        holder.markCompleteIcon.setOnClickListener((view) -> onMarkCompleteClicked(reminder, view));
        holder.markCompleteLayout.setOnClickListener((view) -> onMarkCompleteRowClicked(reminder, view));

        // The buttons are only ever hidden here, so in launchpad mode they keep whatever
        // visibility the layout gives them.
        if (!this.launchpadMode) {
            holder.emailCallButton.setVisibility(View.GONE);
            holder.leadDetailsButton.setVisibility(View.GONE);
        }

        return row;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ReminderViewHolder {
        SwipeLayout swipeLayout;
        IconTextView markCompleteIcon;
        TextView typeTextView;
        TextView nameTextView;
        TextView noteTextView;
        TextView leadNameTextView;
        TextView notifyTextView;
        TextView deleteButton;
        TextView emailCallButton;
        TextView leadDetailsButton;
        LinearLayout reminderRowLayout;
        LinearLayout markCompleteLayout;
    }

}
