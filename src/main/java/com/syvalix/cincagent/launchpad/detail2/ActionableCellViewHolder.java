/*
 * Shows one actionable cell that a binder fills in through the TaskDetailView setters: icon,
 * title, description, lead and due date, plus the interactions wired in bindSection. The check
 * icon opens a confirmation dialog, and its Ok button forwards the section to the listener's
 * completeSection. Tapping the row routes task sections to contactLead and reminder sections to
 * openSection. The listener and context arrive from the adapter at construction, and every
 * callback and dialog uses them.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;
import com.syvalix.cincagent.launchpad.sectionview.TaskDetailView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.utilities.CircularTextView;
import com.joanzapata.iconify.widget.IconTextView;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class ActionableCellViewHolder extends SectionedViewHolder implements TaskDetailView {
    private CircularTextView icon;
    private TextView title;
    private TextView description;
    private TextView leadText;
    private TextView lead;
    private TextView due;
    private IconTextView completeIcon;
    private final SectionActionListener listener;
    /**
     * Package-visible so ActionableCellAdapter can read the binder stored in this view's tag; it
     * is also the target of the row click listener.
     */
    View rootView;
    /**
     * Context used to build the completion dialog and resolve button colors; it comes from the
     * adapter's parent view group.
     */
    private Context context;

    public ActionableCellViewHolder(View itemView, SectionActionListener listener, Context context) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.segment_title);
        description = itemView.findViewById(R.id.segment_description);
        leadText = itemView.findViewById(R.id.lead_text);
        lead = itemView.findViewById(R.id.segment_lead);
        due = itemView.findViewById(R.id.segment_due);
        completeIcon = itemView.findViewById(R.id.launchpad_complete_icon);
        this.listener = listener;
        this.rootView = itemView;
        this.context = context;

    }

    /**
     * The dialog and which arguments are ignored; Ok only forwards the section that was captured
     * when the dialog was built.
     */
    private void onCompleteConfirmed(LaunchpadDataSection section, DialogInterface dialog, int which) {
        listener.completeSection(section);
    }

    /**
     * Called from the show listener because AlertDialog buttons are set up when the dialog is
     * shown. Both the positive and the neutral button get the same color.
     */
    private void tintDialogButtons(AlertDialog dialog, DialogInterface dialogInterface){
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.cinc_corp_blue));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.cinc_corp_blue));
    }


    private void showCompleteDialog(LaunchpadDataSection section, View view){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The comparison ignores case, so a type of "Task" picks the task title; getType() must
        // not be null or toLowerCase throws.
        String type = section.getType().toLowerCase();
        switch(type) {
            case "reminder":
                builder.setTitle("Mark reminder as complete?");
                break;
            case "task":
                builder.setTitle("Mark task as complete?");
                break;
            // Every type other than reminder and task gets the generic title.
            default:
                builder.setTitle("Mark as complete?");
                break;
        }

        builder.setPositiveButton("Ok", (dialog, which) -> onCompleteConfirmed(section, dialog, which));
        // Cancel does nothing beyond the dialog's own dismissal.
        builder.setNeutralButton("Cancel", (dialog, which) -> {
        });


        AlertDialog alertDialog = builder.create();


        // Registered before show so the tint is applied on the first display.
        alertDialog.setOnShowListener(dialogInterface -> tintDialogButtons(alertDialog, dialogInterface));

        alertDialog.show();

    }

    private void openTask(LaunchpadDataSection section, View view){

        // A task row tap goes to the listener's contactLead, not to openSection.
        listener.contactLead(section);

    }

    private void openReminder(LaunchpadDataSection section, View view){
        listener.openSection(section);
    }

    @Override
    public void setLeadName(String leadName) {
        lead.setText(leadName);

    }

    @Override
    public void hideTitle() {
        // Puts placeholder text in italics; setTitle switches the style back to normal, so a
        // reused cell does not keep the italics.
        this.title.setText("No Title");
        // Keeps the current typeface family and changes only the style.
        this.title.setTypeface(title.getTypeface(), Typeface.ITALIC);
    }

    @Override
    public void showDueDate() {
        due.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTaskRow() {
        // Hides both the lead label and its value together; showTaskRow restores both.
        lead.setVisibility(View.GONE);
        leadText.setVisibility(View.GONE);

    }

    @Override
    public void hideDueDate() {
        // GONE removes the date from layout; showDueDate makes it visible again.
        due.setVisibility(View.GONE);
    }

    @Override
    public void setDateText(String dateString) {
        due.setText(dateString);
    }

    @Override
    public void setIconBackgroundColor(int color) {
        icon.setCircleColor(color);

    }

    @Override
    public void setIconColor(int color) {
        icon.setTextColor(color);

    }

    @Override
    public void setIconName(String iconName) {
        icon.setText(iconName);

    }

    @Override
    public void hideValue() {
        // Paired with showValueRow, which makes the description visible again.
        description.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
        // Resets to NORMAL to undo the italic style that hideTitle may have set while this view
        // showed an untitled section.
        title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));

    }

    @Override
    public void bindSection(LaunchpadDataSection section) {
        // Braced icon key, which IconTextView renders as a font glyph.
        completeIcon.setText("{"+ ui.widget.icons.font.AppIcons.cinc_check.key()+"}");
        // Replaced on each bind, so the dialog always acts on the section bound at that moment.
        completeIcon.setOnClickListener((v)->showCompleteDialog(section, v));

        // Only "task" and "reminder" get a row click listener. Any other type gets no row click
        // listener.
        rootView.setOnClickListener(null);
        if (section.getType().toLowerCase().equals("task")) {
            rootView.setOnClickListener((v) -> openTask(section, v));
        }
        if (section.getType().toLowerCase().equals("reminder")) {
            rootView.setOnClickListener((v) -> openReminder(section, v));
        }
    }

    @Override
    public void setValueText(String text) {
        description.setText(text);

    }

    @Override
    public void showTaskRow() {

        lead.setVisibility(View.VISIBLE);
        leadText.setVisibility(View.VISIBLE);

    }

    @Override
    public void showValueRow() {
        description.setVisibility(View.VISIBLE);

    }
}
