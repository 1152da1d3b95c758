/*
 * Lists a lead's reminders and lets the user add, delete or mark them complete. The list adapter
 * and mLead.reminders share one list, so each load changes that list in place and then notifies
 * the adapter. Deleting and marking first ask for confirmation in a dialog, show a progress
 * dialog, call LocationService, and update the adapter or show a toast in the callback. Adding
 * opens EditReminderActivity, and a result code of 1 from it triggers a reload.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.EditReminderActivity;
import com.syvalix.cincagent.leads.details.ui.adapter.ReminderDataAdapter;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ReminderFragment extends LeadDetailFragmentBase implements ReminderDataAdapter.ReminderAdapterListener {

	ListView reminderListView;
	SwipeRefreshLayout swipe_container;
	ReminderDataAdapter adapter;
	EmptyStateView emptyStateView;
	FloatingActionButton fab;
	ProgressDialog progressDialog;

	/**
	 * A fresh AtomicInteger starts at 0, so this is always 1 for every instance.
	 */
	private final int REQUEST_CODE = new AtomicInteger().incrementAndGet();

	/* **********************
		Lifecycle
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_reminder_plus, container, false);
		swipe_container = view.findViewById(R.id.swipe_container);
		// A pull to refresh runs the same load as the first display.
		swipe_container.setOnRefreshListener(() -> loadReminders());

		// Setup reminder list view
		if (mLead.reminders != null) {
			// The adapter is given the lead's own list, which onRemindersLoaded later refills;
			// giving it a copy would leave the display stale.
			adapter = new ReminderDataAdapter(mContext, R.layout.item_reminder, mLead.reminders, false, this);
		} else {
			// Makes sure a list exists for the adapter and for the clear in onRemindersLoaded.
			mLead.reminders = new ArrayList<>();
			adapter = new ReminderDataAdapter(mContext, R.layout.item_reminder, mLead.reminders, false, this);
		}

		reminderListView = view.findViewById(R.id.reminderListView);
		reminderListView.setAdapter(adapter);

		// Setup add button
		fab = view.findViewById(R.id.reminderFab);
		fab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_add_white_24dp));
		fab.setOnClickListener(view1 -> onAddReminderClicked(view1));

		emptyStateView = view.findViewById(R.id.emptyStateView);
		emptyStateView.setVisibility(View.GONE);
		emptyStateView.setImage(R.drawable.empty_state_reminders);
		emptyStateView.setMessage("No Reminders");

		getActivity().setTitle("Reminders: " + mLead.fullName());

		loadReminders();

		return view;
	}

	/*	*******************************
			IMPLEMENTATION
	 */
	private void performDeleteReminder(Note reminder, DialogInterface dialog, int id) {
		// The progress dialog stays up until the delete callback dismisses it.
		showProgressDialog("", "Deleting reminder...");
		LocationService.getInstance().deleteTask(reminder.leadMDID, reminder, getActivity(),
				(Note note) -> onDeleteReminderDone(reminder, note),
				(s, debugErrorMessage) -> onDeleteReminderFailed(s, debugErrorMessage));
	}

	/* Callback for loadReminders() */
	private void onRemindersLoaded(List<Note> remindersLoaded) {
		// Stops the spinner started in loadReminders whether or not the list changed.
		swipe_container.setRefreshing(false);
		// Refills the list in place instead of replacing it, because the adapter holds this exact
		// list.
		mLead.reminders.clear();
		mLead.reminders.addAll(remindersLoaded);
		adapter.notifyDataSetChanged();
		// The empty-state view is shown only when the load returns no reminders.
		if (mLead.reminders.size() == 0) {
			emptyStateView.setVisibility(View.VISIBLE);
		} else {
			emptyStateView.setVisibility(View.GONE);
		}
	}

	/* Callback for loadReminders() */
	private void onLoadRemindersFailed(String s, String debugErrorMessage) {
		swipe_container.setRefreshing(false);
		FormatUtils.showShortToast(s, getActivity());
	}

	private void performMarkReminder(Note reminder, DialogInterface dialog, int id) {
		showProgressDialog("", "Marking reminder...");
		LocationService.getInstance().dismissReminder(reminder.leadMDID, reminder, getActivity(),
				(Note note) -> onMarkReminderDone(reminder, note),
				(s, debugErrorMessage) -> onMarkReminderFailed(s, debugErrorMessage));
	}

	/* Callback for performMarkReminder() */
	private void onMarkReminderDone(Note reminder, Note note) {
		dismissProgressDialog();
		// Copies the server's dismissed state onto the item in the list, so the row reflects what
		// was saved.
		reminder.dismissed = note.dismissed;
		adapter.notifyDataSetChanged();
	}

	/* Callback for performMarkReminder() */
	private void onMarkReminderFailed(String s, String debugErrorMessage) {
		dismissProgressDialog();
		FormatUtils.showShortToast("Failed to mark reminder: " + s, getActivity());
	}

	/* Callback for performDeleteReminder() */
	private void onDeleteReminderDone(Note reminder, Note note) {
		dismissProgressDialog();
		// Removes the original list item, not the returned note, because the adapter's list holds
		// that object.
		adapter.remove(reminder);
	}

	/* Callback for performDeleteReminder() */
	private void onDeleteReminderFailed(String s, String debugErrorMessage) {
		dismissProgressDialog();
		FormatUtils.showShortToast("Failed to delete reminder: \n" + s, getActivity());
	}

	/*	*******************************
			EVENT HANDLING
	 */
	private void onAddReminderClicked(View view) {
		// A blank Note means the editor creates a reminder instead of editing one.
		showEditReminder(new Note());
	}

	/*	*******************************
			IMPLEMENTATION
	 */
	private void loadReminders() {
		swipe_container.setRefreshing(true);
		LocationService.getInstance().fetchReminders(mLead, mContext,
				incomingReminders -> onRemindersLoaded(incomingReminders),
				(s, debugErrorMessage) -> onLoadRemindersFailed(s, debugErrorMessage));
	}

	private void showEditReminder(Note inReminder) {
		// Agent assignments are reset on the reminder before it is sent to the editor.
		inReminder.resetAgentAssignments();
		Intent intent = new Intent(mContext, EditReminderActivity.class);
		intent.putExtra("lead", mLead);
		intent.putExtra("reminder", inReminder);

		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void deleteReminder(Note inReminder) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Delete reminder?");
		builder.setPositiveButton("Ok", (dialog, id) -> performDeleteReminder(inReminder, dialog, id));
		builder.setNegativeButton("Cancel", (dialog, id) -> { // dismiss
		});
		builder.create().show();
	}

	@Override
	protected void dismissProgressDialog() {
		// The reference is cleared only when the dialog was showing; otherwise it is kept.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void markCompleted(Note inReminder) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The prompt offers the opposite of the current state, e.g. a dismissed reminder asks
		// "Mark reminder as incomplete?".
		builder.setMessage("Mark reminder as " + (inReminder.dismissed ? "incomplete" : "complete") + "?");
		builder.setPositiveButton("Ok", (dialog, id) -> performMarkReminder(inReminder, dialog, id));
		builder.setNegativeButton("Cancel", (dialog, id) -> { // dismiss
		});
		builder.create().show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == REQUEST_CODE) {
			// Only result code 1 (Activity.RESULT_FIRST_USER) reloads; RESULT_OK (-1) does not.
			if (resultCode == 1) {
				loadReminders();
			}
		}
	}

	/*
		LIFECYCLE
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Dismisses a dialog still open when the fragment pauses, but keeps the reference.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void showProgressDialog(String title, String message) {
		// Overwrites any earlier dialog reference, so only the latest dialog can be dismissed
		// through this field.
		progressDialog = ProgressDialog.show(getActivity(), title, message);
	}
}
