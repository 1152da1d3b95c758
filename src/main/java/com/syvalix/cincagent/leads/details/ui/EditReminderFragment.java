/*
 * Builds a form for one reminder Note with type and advance-notice pickers, an agent to notify,
 * name and note text, and a date-time picker. currReminder is the single working copy. It is
 * loaded from saved state or the launching intent, changed by each picker and by the returning
 * agent screen, and redrawn into every field by updateUI. Saving copies the text fields and the
 * picked date into it and hands it to LocationService. The notify label also reads and caches the
 * static Note.alertAgent, which is shared outside this fragment.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.AgentSingleSelectActivity;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.cincagent.utilities.DateTimePickerFragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

/**
 * Edits one reminder Note and saves it through LocationService. On success it finishes the host
 * activity with result 1.
 */
public class EditReminderFragment extends LeadDetailFragmentBase {
	
	// current reminder
	Note currReminder = new Note ();
	
	// Injected trackers
	@Inject
	AnalyticsTracker analytics;

	@Inject
	AnalyticsReporter firebaseTracker;

	// XML bindings
	EditText nameEditText, noteEditText;
	TextView typeTextView, reminderTimeTextView, notifyTextView;
	RelativeLayout typeRelativeLayout, reminderTimeRelativeLayout, notifyRelativeLayout;
	DateTimePickerFragment dateTimePickerFragment;

	// Options within pickers
	final String[] typeOptions = new String[]{"Call", "Email", "Other"};
	/**
	 * Index-aligned with reminderTimeValues: each label describes the minutes at the same
	 * position, with -1 meaning Never, so both arrays must change together; for example picking
	 * "30 minutes early" at index 3 stores 30.
	 */
	final String[] reminderTimeOptions = new String[]{"Never", "On time", "15 minutes early", "30 minutes early", "45 minutes early", "1 hour early", "2 hours early"};
	final Integer[] reminderTimeValues = new Integer[]{-1, 0, 15, 30, 45, 60, 120};

	/**
	 * Tags the agent-picker launch so onActivityResult can pick out its reply.
	 */
	static final int ALERT_AGENT_REQUEST = 111;
	/**
	 * Lead id from the launching intent, which saveReminder uses only when mLead is null.
	 */
	private String mLeadMDID;


	/**
	 * The dialog position indexes reminderTimeValues, giving the minutes stored on the reminder.
	 */
	private void onReminderTimeSelected (DialogInterface dialog, int dialogItemPos) {
		
		currReminder.reminderTime = reminderTimeValues[dialogItemPos];
		updateUI();
	}
	private void onReminderTypeSelected (DialogInterface dialog, int dialogItemPos) {
		
		currReminder.category = typeOptions[dialogItemPos];
		updateUI();
		
	}

	private void onReminderTypeClicked (View view) {

		handleReminderType();
		
	}

	private void onReminderTimeClicked (View view) {
		
		handleReminderTime();
		
	}

	private void onNotifyClicked  (View view) {
		handleNotify();
	}


	private void onReminderSaved (Note note) {

		// The save can finish after the fragment is detached, when getActivity would return null;
		// in that case nothing is done.
		if(this.isAdded()){
			dismissProgressDialog();
			// Drops the stored lastUpdateTime from launchpadPrefs before the activity closes.
			triggerLaunchpadUpdate();

			currReminder = note;
			getActivity().setResult(1);
			getActivity().finish();
		}
	


	}

	private void onSaveFailed (String message, String error) {
		
		dismissProgressDialog();
		// The server's message is not shown; the toast text is fixed.
		FormatUtils.showShortToast("Failed to save reminder", getActivity());
		
	}
	
	// private helpers
	private void handleNotify () {
		
		Intent agentSelectIntent = new Intent(getActivity(), AgentSingleSelectActivity.class);
		agentSelectIntent.putExtra("note", currReminder);
		agentSelectIntent.putExtra("combined", true);
		startActivityForResult(agentSelectIntent, ALERT_AGENT_REQUEST);
	}

	private void handleReminderTime (){
		
		AlertDialog.Builder builder = new AlertDialog.Builder (mContext);
		builder.setTitle("Reminder Time");
		builder.setItems(reminderTimeOptions, this::onReminderTimeSelected);
		builder.show();
	}

	private void handleReminderType (){
		
		AlertDialog.Builder builder = new AlertDialog.Builder (mContext);
		builder.setTitle("Reminder Type");
		builder.setItems(typeOptions,  this::onReminderTypeSelected);
		builder.show();
	}

	/**
	 * Saved state takes priority over the intent, so a recreated screen keeps picker changes that
	 * have not been saved.
	 */
	private void handleSavedInstance (Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Restore value of members from saved state
			currReminder = (Note) savedInstanceState.getSerializable("reminder");
		} else {
			try {
				// Missing extras make getExtras return null and throw here; that case, a wrong
				// type or an absent reminder all fall back to an empty Note.
				currReminder = (Note) this.getActivity().getIntent().getExtras().getSerializable("reminder");
				if (currReminder == null)
					currReminder = new Note();
			}catch (Exception ex) {
				currReminder = new Note();
			}
		}
	}

	
	private void triggerLaunchpadUpdate () {
		
		SharedPreferences launchpadPrefs =
				getActivity().getSharedPreferences ("launchpadPrefs", Context.MODE_PRIVATE);

		launchpadPrefs.edit().remove("lastUpdateTime").apply();
	}
	
	
	private void updateUI () {
		// A category not found in typeOptions after title-casing is replaced by Call and written
		// back to the reminder.
		String currType = FormatUtils.toTitleCase(currReminder.category);
		if (Arrays.asList(typeOptions).indexOf (currType) == -1) {
			currType = typeOptions[0];
			currReminder.category = currType;
		}

		typeTextView.setText(currType);

		int rTime = currReminder.reminderTime;

		// An unlisted minute value such as 90 falls back to -1, so the label reads Never; the
		// stored value itself is not changed.
		if (Arrays.asList(reminderTimeValues).indexOf (rTime) == -1)
			rTime = reminderTimeValues[0];

		int pos = Arrays.asList(reminderTimeValues).indexOf (rTime);
		String rText = reminderTimeOptions[pos];

		reminderTimeTextView.setText(rText);

		String notifyName;

		// The static Note.alertAgent comes first. Otherwise notifyMDID is looked up in
		// AgentRepository and a match is cached into that static field. With neither, the label
		// reads 0 Selected.
		if (! Note.alertAgent.realmGet$mdid().isEmpty()) {
			notifyName = Note.alertAgent.realmGet$fullName();

		} else if (!currReminder.notifyMDID.isEmpty()) {
			Agent a = AgentRepository.getInstance().getAgentByMdid(currReminder.notifyMDID);
			if (a != null) {
				Note.alertAgent = a;
				notifyName = a.realmGet$fullName();
			} else {
				notifyName = "0 Selected";
			}
		} else {
			notifyName = "0 Selected";
		}

		notifyTextView.setText(notifyName);

		String name = currReminder.name;

		// With no saved name, the field's current text decides: a type label is replaced by the
		// current type, except Other, which blanks the field; other typed text is kept; an empty
		// field takes the type. For example, an empty field with category Email shows Email, and
		// picking Call later turns it into Call.
		if (name.isEmpty()) {
			name = nameEditText.getText().toString();

			if (Arrays.asList(typeOptions).indexOf (name) >= 0) {

				if (currType.equalsIgnoreCase("Other"))
					currType = "";

			}  else if (!name.isEmpty()) {
				currType = name;
			}
		} else
			currType = name;


		nameEditText.setText(currType);

		// The note is filled only while the field is empty, so redraws after a picker choice keep
		// what the user typed.
		if(noteEditText.getText().length() <= 0){
			noteEditText.setText(currReminder.note);
		}

		if (!currReminder.date.isEmpty()) {
			// The stored date string is reformatted and parsed back through the US date format to
			// get the Date that the picker needs.
			dateTimePickerFragment.setDate(FormatUtils.parseUsDate(FormatUtils.formatDate(currReminder.date, true, true)));
		}

		// The lead's name is preferred; with no lead and no leadFullName, the title stays as
		// onCreate set it.
		if (mLead != null) {
			getActivity().setTitle("Reminder: " + mLead.fullName());
		} else if (!currReminder.leadFullName.isEmpty()) {
			getActivity().setTitle("Reminder: " + currReminder.leadFullName);
		}


	}

	
	
	//
	//			LIFECYCLE and INFLATION METHODS
	//	
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        handleSavedInstance (savedInstanceState);

		// Indicate to the fragment manager that this fragment has menu options
		setHasOptionsMenu (true);
		getActivity().setTitle("Reminder");

		Intent intent = getActivity().getIntent();
		mLeadMDID = intent.getStringExtra("mLeadMDID");

    }

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach, so analytics and firebaseTracker are set before
		// any later lifecycle callback uses them.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

		// inflate view
        View rootView = inflater.inflate(R.layout.fragment_reminder_edit,
                container, false);
        
       // The picker goes into the R.id.dateTimePickerFragment container through the activity's
       // fragment manager and starts at the current time until updateUI sets a stored date.
       dateTimePickerFragment = DateTimePickerFragment.newInstance(DateTimePickerFragment.PickerMode.datetime, new Date(),
				DateTimePickerFragment.DisplayMode.Row);
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.dateTimePickerFragment, dateTimePickerFragment);
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.commit();
        
        // bind from XML
        typeTextView = (TextView)rootView.findViewById(R.id.typeTextView);
        reminderTimeTextView = (TextView)rootView.findViewById(R.id.reminderTimeTextView);
		notifyTextView = (TextView)rootView.findViewById(R.id.notifyTextView);
		nameEditText = (EditText)rootView.findViewById(R.id.nameEditText);
		noteEditText = (EditText)rootView.findViewById(R.id.noteEditText);
        
        typeRelativeLayout = (RelativeLayout)rootView.findViewById(R.id.typeRelativeLayout);
        reminderTimeRelativeLayout = (RelativeLayout)rootView.findViewById(R.id.reminderTimeRelativeLayout);
		notifyRelativeLayout = (RelativeLayout)rootView.findViewById(R.id.notifyRelativeLayout);
        
        //bind events
        typeRelativeLayout.setOnClickListener(this::onReminderTypeClicked);
        reminderTimeRelativeLayout.setOnClickListener(this::onReminderTimeClicked);
		notifyRelativeLayout.setOnClickListener(this::onNotifyClicked);
        
        // updateUI reads every bound view, so it must come after the findViewById calls above.
        updateUI();

        return rootView;
    }

	@Override
	public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.save_menu, menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if (itemId == R.id.menu_save) {
			analytics.logEventWithParam("ui_action", "button_press", "savereminder");
			saveReminder();


		} 
		// Every menu item is reported as handled, including items other than save.
		return true;
	} 
	
	@Override
	public void onPause () {
		super.onPause();

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the fragment view's window token to close the soft keyboard when the screen is
		// left.
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Stored under the same key that handleSavedInstance reads back.
		savedInstanceState.putSerializable("reminder", currReminder);
		super.onSaveInstanceState(savedInstanceState);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == ALERT_AGENT_REQUEST && data != null && data.hasExtra("note")) {
			// The picker screen returns the whole note. Whenever a note extra is present, it
			// replaces currReminder whatever the result code.
			currReminder = (Note) data.getSerializableExtra("note");
			updateUI();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//
	//			HELPER methods
	//	
	public void saveReminder() {
		
		currReminder.note = noteEditText.getText().toString();


		// The lead id comes from mLead, then from the intent's mLeadMDID; otherwise the reminder
		// keeps the id it was loaded with.
		if (mLead!=null)
			currReminder.leadMDID = mLead.mdid;


		else if (mLeadMDID != null) {

			currReminder.leadMDID = mLeadMDID;

		}


		currReminder.name = nameEditText.getText().toString();
		// The picker's toString supplies the date string that is sent with the reminder.
		currReminder.date = dateTimePickerFragment.toString();
		
		// save reminder
		showProgressDialog("", "Saving reminder...");
		LocationService.getInstance().saveReminder(currReminder.leadMDID, currReminder, getActivity(),
				this::onReminderSaved ,
				this::onSaveFailed);
	}
}
