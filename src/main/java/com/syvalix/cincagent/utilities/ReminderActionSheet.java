package com.syvalix.cincagent.utilities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.detail.filter.MessageCallback;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.leads.details.EditReminderActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.Note;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReminderActionSheet extends BottomSheetDialogFragment {

    /**
     * Passed to detailCallback after a successful completion.
     */
    private String reminderId = "";
    private String reminderTitle = "";
    /**
     * Identifies the lead for the detail screens, the edit screen and the delete call.
     */
    private String leadMdid = "";
    /**
     * Identifies the reminder fetched for editing and the task deleted on completion.
     */
    private String todoDid = "";
    private TextView titleView;
    private LinearLayout contactButton;
    private LinearLayout detailButton;
    private LinearLayout editButton;
    private LinearLayout deleteButton;
    private MessageCallback detailCallback;

    /**
     * Dragging the sheet to the hidden state dismisses the fragment as well; slide offsets are
     * ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Receives the reminder fetched by onEditClicked; its agent assignments are reset before it is
     * sent to EditReminderActivity with the lead mdid, and the sheet closes once the editor
     * starts.
     */
    private void openEditReminder(Note result) {
        result.resetAgentAssignments();
        Intent intent = new Intent(getActivity(), EditReminderActivity.class);

        intent.putExtra("leadMDID", this.leadMdid);
        intent.putExtra("reminder", result);

        getActivity().startActivity(intent);
        this.dismiss();
    }

    private void onLoadFailed(String error, String response) {
        FormatUtils.showShortToast("Failed to retrieve reminder data: \n" + error, getActivity());
    }

    /**
     * detailCallback is used without a null check, so setDetailCallback must be called before a
     * delete can succeed.
     */
    private void onDeleteSucceeded(Note response) {
        FormatUtils.showShortToast("Successfully deleted reminder", getActivity());
        this.dismiss();

        this.detailCallback.onMessage(this.reminderId);
    }

    private void onDeleteFailed(String error, String response) {
        FormatUtils.showShortToast("Failed to delete reminder: \n" + error, getActivity());
    }

    private void deleteReminder(DialogInterface dialog, final int which) {
        Note toDelete = new Note();
        toDelete.lndid = this.todoDid;

        LocationService.getInstance().deleteTask(this.leadMdid, toDelete, this.getActivity(),
                response -> onDeleteSucceeded(response),
                (error, response) -> onDeleteFailed(error, response));
    }

    /**
     * Closes the whole sheet, not just the confirmation dialog.
     */
    private void cancelDelete(DialogInterface dialog, final int which) {
        this.dismiss();
    }

    /**
     * Runs from the show listener because AlertDialog buttons exist only once the dialog is shown;
     * only positive and neutral are tinted, as those are the two buttons set.
     */
    private void tintDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_corp_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_corp_blue));
    }

    /**
     * Same as onDetailClicked plus the leadAction extra "contact" for the detail screen.
     */
    private void onContactClicked(View view) {
        Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
        Lead lead = new Lead();
        lead.mdid = this.leadMdid;
        intent.putExtra("lead", lead);
        intent.putExtra("pushnotification", true);
        intent.putExtra("leadAction", "contact");
        getActivity().startActivity(intent);
        this.dismiss();
    }

    private void onDetailClicked(View view) {
        Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
        Lead lead = new Lead();
        lead.mdid = this.leadMdid;
        intent.putExtra("lead", lead);
        intent.putExtra("pushnotification", true);
        getActivity().startActivity(intent);
        this.dismiss();
    }

    /**
     * "Ok" marks the reminder complete through deleteReminder; Cancel is set as the neutral
     * button.
     */
    private void confirmDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        builder.setTitle("Mark reminder as complete?");
        builder.setPositiveButton("Ok", (dialog, which) -> deleteReminder(dialog, which));

        builder.setNeutralButton("Cancel", (dialog, which) -> cancelDelete(dialog, which));

        final AlertDialog alert = builder.create();

        alert.setOnShowListener(dialogInterface -> tintDialogButtons(alert, dialogInterface));

        alert.show();
    }

    private void onEditClicked(View view) {
        LocationService.getInstance().fetchReminder(this.todoDid, this.getActivity(),
                response -> openEditReminder(response),
                (error, response) -> onLoadFailed(error, response));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ReminderActionSheet.
     */
    public static ReminderActionSheet newInstance(LaunchpadDataSection section) {
        ReminderActionSheet sheet = new ReminderActionSheet();
        Bundle args = new Bundle();
        args.putString("REMINDER_ID", section.getId());
        args.putString("REMINDER_TITLE", section.getTitle());
        args.putString("REMINDER_MDID", section.getMdid());
        args.putString("REMINDER_TODODID", section.getTodoDID());

        sheet.setArguments(args);
        return sheet;
    }

    public void setDetailCallback(MessageCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys match those written by newInstance.
            this.reminderTitle = getArguments().getString("REMINDER_TITLE");
            this.leadMdid = getArguments().getString("REMINDER_MDID");
            this.todoDid = getArguments().getString("REMINDER_TODODID");
            this.reminderId = getArguments().getString("REMINDER_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_action_sheet, container, false);

        this.titleView = (TextView) view.findViewById(R.id.action_sheet_title);
        this.contactButton = (LinearLayout) view.findViewById(R.id.action_sheet_contact);
        this.detailButton = (LinearLayout) view.findViewById(R.id.action_sheet_detail);
        this.editButton = (LinearLayout) view.findViewById(R.id.action_sheet_edit);
        this.deleteButton = (LinearLayout) view.findViewById(R.id.action_sheet_delete);

        // An empty title shows "No title" instead.
        if (!this.reminderTitle.isEmpty()) {
            this.titleView.setText(this.reminderTitle);
        } else {
            this.titleView.setText("No title");
        }

        this.contactButton.setOnClickListener(this::onContactClicked);
        this.detailButton.setOnClickListener(this::onDetailClicked);
        this.editButton.setOnClickListener(this::onEditClicked);
        this.deleteButton.setOnClickListener(this::confirmDelete);

        return view;
    }

    @Override
    public void onStop() {
        // Runs before super.onStop.
        LocationService.getInstance().cancelReminder(this.getActivity());
        super.onStop();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The content view is set here so the bottom sheet behavior can be reached through the
        // content's parent layout params and given the hide callback.
        View contentView = View.inflate(getContext(), R.layout.fragment_reminder_action_sheet, null);
        dialog.setContentView(contentView);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // The callback is attached only when the parent's behavior is a BottomSheetBehavior;
        // otherwise none is set.
        if (behavior != null && behavior instanceof BottomSheetBehavior){
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }
    }
}
