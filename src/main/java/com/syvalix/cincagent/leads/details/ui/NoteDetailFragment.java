/*
 * Creates or edits a note on a lead: its text, a General/Call category, a sticky flag and the
 * agents to notify. The note lives in currNote, restored from saved state or from the activity's
 * intent. Every widget listener writes straight into currNote, and updateNoteData pushes it back
 * into the widgets. Agent selection and speech input run as separate activities whose results come
 * back through onActivityResult. The save menu item checks for text, sends the note through
 * LocationService behind a progress dialog, and on success tells the host activity, which must
 * implement OnNoteSaved.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.AgentSingleSelectActivity;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class NoteDetailFragment extends LeadDetailFragmentBase {

    RelativeLayout noteTypeLayout, notifyLayout;
    TextView noteTypeTextView, notifyAgentsTextView;
    EditText notesField;
    CheckBox stickyCheckBox;
    IconTextView recordIcon;
    /**
     * Agents picked on the selection screen. When non-empty, this list overrides the note's own
     * alert agents in both the label and the saved note.
     */
    ArrayList<Agent> agentNotificationList;
    /**
     * Shared by all listeners and by saveNote; widgets write into it directly rather than being
     * read at save time.
     */
    Note currNote;
    public OnNoteSaved callback;
    ProgressDialog progressDialog;
    /**
     * Request codes that tell the two activity results apart in onActivityResult.
     */
    static final int RESULT_SPEECH = 1;
    static final int ALERT_AGENT_REQUEST = 111;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter firebaseTracker;

    /**
     * The host activity must implement this; onNoteSaveSuccess casts getActivity() to it.
     */
    public interface OnNoteSaved {
        void onNoteSaved();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_note_detail, container, false);
        // This runs again after onCreate, so currNote is re-read from the bundle or the intent
        // each time the view is built, before any listener or updateNoteData touches it.
        handleSavedInstanceState(savedInstanceState);
        noteTypeLayout = v.findViewById(R.id.noteTypeLayout);
        notifyLayout = v.findViewById(R.id.notifyLayout);
        noteTypeTextView = v.findViewById(R.id.noteTypeTextView);
        notifyAgentsTextView = v.findViewById(R.id.notifyAgentsTextView);
        notesField = v.findViewById(R.id.addNoteEditText);
        stickyCheckBox = v.findViewById(R.id.stickyCheckBox);
        recordIcon = v.findViewById(R.id.recordIcon);

        recordIcon.setOnClickListener((view) ->{
            onRecordClicked(view);
        });

        noteTypeLayout.setOnClickListener((view) -> {
            onNoteTypeClicked(view);
        });

        notifyLayout.setOnClickListener((view) ->{
            onNotifyClicked(view);
        });

        stickyCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            onStickyChanged(view, isChecked);
        });

        notesField.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps currNote.note in step with every change, including text set by
                // updateNoteData and appended speech results.
                currNote.note = notesField.getText().toString();
            }
        });

        updateNoteData();
        return v;
    }

    private void onNoteTypeSelected(DialogInterface dialog, int which) {
        // The index matches the item order in noteTypePressed: 0 is General and any other index is
        // Call.
        if (which == 0) {
            currNote.category = "general";
        } else {
            currNote.category = "call";
        }
        updateNoteData();
    }

    private void onRecordClicked(View view){
        recordNote();
    }

    private void onNoteTypeClicked(View view){
        noteTypePressed();
    }

    private void onNotifyClicked(View view){
        notifyPressed();
    }

    private void onStickyChanged(CompoundButton button, boolean isSticky){
        // When updateNoteData changes the box through setChecked, this fires and writes the same
        // value back.
        currNote.sticky = isSticky;
    }


    private void onNoteSaveSuccess(Note note){

        // The save callback may arrive after the fragment is detached; in that case the dialog
        // dismissal and the host notification are skipped.
        if (isAdded()) {
            dismissProgressDialog();
            ((OnNoteSaved) getActivity()).onNoteSaved();
        }
    }

    private void onNoteSaveError(String errMsg, String debugErrorMessage){

        dismissProgressDialog();
        FormatUtils.showShortToast("Failed to save note", getActivity());

    }

    private void handleSavedInstanceState(Bundle savedInstanceState) {
        Bundle state;

        // A recreated fragment takes the note stored by onSaveInstanceState; otherwise the note
        // comes from the host activity's intent extras.
        if (savedInstanceState != null) {
            currNote = (Note) savedInstanceState.getSerializable("note");
        } else {
            try {
                state = getActivity().getIntent().getExtras();
                currNote = (Note) state.getSerializable("note");
                if (currNote == null) {
                    currNote = new Note();
                }
            } catch (Exception e) {
                currNote = new Note();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.save_menu, menu);
    }

    private void recordNote() {
        // Create an intent that can start the Speech Recognizer activity
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        try {
            // Throws ActivityNotFoundException when no app handles speech recognition, and a toast
            // is shown instead.
            startActivityForResult(intent, RESULT_SPEECH);
        } catch (ActivityNotFoundException e) {
            FormatUtils.showShortToast("Oops! Your device doesn't support Speech to Text", getContext());
        }
    }

    private void saveNote() {
        showProgressDialog("", "Saving notes...");
        // Only a non-empty selection changes the notify fields; otherwise the note is sent with
        // whatever notify values it already carries.
        if (agentNotificationList != null && !agentNotificationList.isEmpty()) {
            StringBuilder notifyMDIDs = new StringBuilder("");
            // Joins MDIDs with commas and no trailing comma: agents with MDIDs A, B and C give
            // "A,B,C".
            for (int i = 0; i < agentNotificationList.size(); i++) {
                notifyMDIDs.append(agentNotificationList.get(i).getMDID());
                if (i < agentNotificationList.size() - 1) {
                    notifyMDIDs.append(",");
                }
            }
            currNote.alertAgentMDID = notifyMDIDs.toString();
            // notifyMDID is cleared, so only alertAgentMDID carries the selection.
            currNote.notifyMDID = "";
        }

        LocationService.getInstance().saveNote(mLead, currNote, getActivity(),(note) -> onNoteSaveSuccess(note),
                ((errMsg, debugErrorMessage) -> onNoteSaveError(errMsg,debugErrorMessage)));
    }

    private void updateNoteData() {
        // Any category other than "call" is shown as General.
        noteTypeTextView.setText(currNote.category.equals("call") ? "Call" : "General");
        notesField.setText(currNote.note);
        stickyCheckBox.setChecked(currNote.sticky);
        String notifyAgentsText = "";
        // Summarises the selection by the first agent's name: one agent gives "X", two give "X and
        // 1 other", and four give "X and 3 others".
        if (agentNotificationList != null && !agentNotificationList.isEmpty()) {
            notifyAgentsText = agentNotificationList.get(0).realmGet$fullName();
            if (agentNotificationList.size() == 2) {
                notifyAgentsText += " and 1 other";
            } else if (agentNotificationList.size() > 1) {
                notifyAgentsText += " and " + Integer.toString(agentNotificationList.size() - 1) + " others";
            }
        } else {
            // Without a selection, falls back to the static alert agent, partner and list agent on
            // Note. Each is listed only when its mdid is non-empty, joined with ", ".
            if (!Note.alertAgent.realmGet$mdid().isEmpty()) {
                notifyAgentsText += Note.alertAgent.realmGet$fullName();
            }
            if (!Note.alertPartner.realmGet$mdid().isEmpty()) {
                notifyAgentsText += notifyAgentsText.isEmpty() ?
                        Note.alertPartner.realmGet$fullName() :
                        ", " + Note.alertPartner.realmGet$fullName();
            }
            if (!Note.alertListAgent.realmGet$mdid().isEmpty()) {
                notifyAgentsText += notifyAgentsText.isEmpty() ?
                        Note.alertListAgent.realmGet$fullName() :
                        ", " + Note.alertListAgent.realmGet$fullName();
            }
        }

        if (notifyAgentsText.isEmpty()) {
            notifyAgentsText = "None Selected";
        }
        notifyAgentsTextView.setText(notifyAgentsText);

        // An empty lndid selects the "Add Note" title, and any other value selects "Edit Note".
        if (currNote.lndid.isEmpty()) {
            getActivity().setTitle("Add Note: " + currNote.leadFullName);
        } else {
            getActivity().setTitle("Edit Note: " + currNote.leadFullName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The agent screen's result code is not checked. Any returned data replaces the selection,
        // and a result without "agents" clears it.
        if (requestCode == ALERT_AGENT_REQUEST && data != null) {
            if (data.hasExtra("agents")) {
                agentNotificationList = (ArrayList<Agent>) data.getSerializableExtra("agents");
            } else {
                agentNotificationList = null;
            }
            if (data.hasExtra("note")) {
                // The returned note replaces currNote and is pushed into the widgets; without it,
                // the label is not refreshed here.
                currNote = (Note) data.getSerializableExtra("note");
                updateNoteData();
            }
        } else if (requestCode == RESULT_SPEECH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> text = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Appends the first recognised phrase, adding a space only if the field already has
            // text: "call back" plus "tomorrow" gives "call back tomorrow".
            notesField.append((notesField.getText().toString().isEmpty() ? "" : " ") + text.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void noteTypePressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Note Type");
        // The item order defines the which index that onNoteTypeSelected reads.
        alert.setItems(new CharSequence[]{"General", "Call"}, (dialog, which) -> onNoteTypeSelected(dialog, which));
        alert.show();
    }

    public void notifyPressed() {
        Intent intent = new Intent(getActivity(), AgentSingleSelectActivity.class);
        intent.putExtra("multiselect", true);
        // Sends the current note under "note", the same key onActivityResult reads back.
        intent.putExtra("note", currNote);
        startActivityForResult(intent, ALERT_AGENT_REQUEST);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("note", currNote);
        super.onSaveInstanceState(outState);
    }

    public void saveNoteButtonPressed() {
        // Only empty text is rejected; text made only of whitespace passes.
        if (notesField.getText().toString().length() > 0) {
            saveNote();
        } else {
            FormatUtils.showShortToast("Please add note text", getActivity());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            analytics.logEventWithParam("ui_action", "button_press", "savenote");
            saveNoteButtonPressed();
        }
        // Returns true for every item, so all menu selections are reported as handled here.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the save menu to appear.
        setHasOptionsMenu(true);
        handleSavedInstanceState(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analytics is set before any later lifecycle
        // method uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
