/*
 * Shows a form for creating or editing one appointment for a lead and saves it through
 * LocationService. onCreate loads currAppointment from saved state, from the activity's intent
 * extras, or as a new Appointment. onCreateView then builds the views and the two date-time
 * pickers, and calls setupAppointment to fill the form, choose an agent and calendar, and lock the
 * form when needed. Choosing an agent goes out to AgentSingleSelectActivity and comes back through
 * onActivityResult, which refetches that agent's calendar accounts into the shared
 * calendarAccounts array that the chooser dialog reads. The save menu item copies the form into
 * currAppointment, sends it, and finishes the activity on success.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.calendar.model.CalendarAccount;
import com.syvalix.cincagent.leads.details.AgentSingleSelectActivity;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.DateTimePickerFragment;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

import dagger.android.support.AndroidSupportInjection;

public class AppointmentCreateFragment extends LeadDetailFragmentBase {

    /**
     * Request code for the agent picker; onActivityResult acts only on results carrying this code.
     */
    static final int AGENT_REQUEST_CODE = 111;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter firebaseTracker;

    /**
     * One key serves two lookups: the saved-instance bundle and the launching intent's extras,
     * which may carry an existing appointment to edit.
     */
    String instanceStateKey = "currAppointment";
    /**
     * Set in onCreate before any view exists. Every listener, callback and save step reads or
     * writes this one object.
     */
    Appointment currAppointment;
    /**
     * Starts empty, so calendarPressed and the length check in setupAppointment work before any
     * accounts are loaded.
     */
    CalendarAccount[] calendarAccounts = new CalendarAccount[]{};

    TextView agentTextView;
    TextView googleTextView;
    EditText descriptionEditText;
    EditText eventNameEditText;
    EditText eventLocationEditText;

    RelativeLayout agentLayout;
    RelativeLayout googleLayout;

    DateTimePickerFragment startDateTimePickerFragment;
    DateTimePickerFragment endDateTimePickerFragment;

    /**
     * True only for a private appointment owned by another agent; computed in onCreateView and
     * passed to both pickers.
     */
    private Boolean bEventPrivate = false;

    /**
     * which is a position in calendarTitles, and those titles were built from calendarAccounts in
     * the same order, so it indexes calendarAccounts directly.
     */
    private void onCalendarAccountChosen(DialogInterface dialog, int which)
    {
        currAppointment.googleCalendarId = calendarAccounts[which].calendarId;
        googleTextView.setText(calendarAccounts[which].calendarId);
    }

    private void onAgentLayoutClicked(View v)
    {
        agentPressed();
    }

    private void onStartDateChanged(Date date)
    {
        // Both pickers are refreshed from the appointment, not from date, so they show whatever
        // start and end the appointment holds after the setter runs.
        currAppointment.setStartTime(LocalDateTime.fromDateFields(date));
        startDateTimePickerFragment.setDate(currAppointment.getStartTime().toDate());
        endDateTimePickerFragment.setDate(currAppointment.getEndTime().toDate());
    }

    private void onEndDateChanged(Date date)
    {
        // Same pattern as onStartDateChanged: store the new end, then show both stored times.
        currAppointment.setEndTime(LocalDateTime.fromDateFields(date));
        startDateTimePickerFragment.setDate(currAppointment.getStartTime().toDate());
        endDateTimePickerFragment.setDate(currAppointment.getEndTime().toDate());
    }

    private void onGoogleLayoutClicked(View v)
    {
        calendarPressed();
    }

    /**
     * Closes the progress dialog opened by saveAppointment, then finishes the host activity only
     * if the fragment is still attached.
     */
    private void onSaveSucceeded(Void aVoid)
    {
        dismissProgressDialog();
        FormatUtils.showShortToast("Appointment saved!", getActivity());
        if (getActivity() != null)
            getActivity().finish();
    }

    private void onSaveFailed(String s, String s1)
    {
        // Both error strings are ignored; the form stays open with its values, so the user can
        // save again.
        dismissProgressDialog();
        FormatUtils.showShortToast("Failed to save Appointment", getActivity());
    }

    /**
     * The picker returns a single choice under the "agent" extra, which onActivityResult reads.
     */
    private void agentPressed()
    {
        Intent intent = new Intent(getActivity(), AgentSingleSelectActivity.class);
        intent.putExtra("combined", true);
        startActivityForResult(intent, AGENT_REQUEST_CODE);
    }

    /**
     * Callback from fetchGoogleCalendars. A non-empty result preselects the first account and
     * shows the calendar row. An empty result only replaces the list, so the row keeps whatever
     * visibility it had.
     */
    private void onCalendarAccountsLoaded(CalendarAccount[] accounts)
    {
        calendarAccounts = accounts;
        if(accounts.length > 0)
        {
            CalendarAccount account = calendarAccounts[0];
            currAppointment.googleCalendarId = account.calendarId;
            googleTextView.setText(currAppointment.googleCalendarId);
            googleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles come from each account's summary in array order. The selected index therefore lines
     * up with calendarAccounts in onCalendarAccountChosen.
     */
    private void calendarPressed()
    {
        String[] calendarTitles = new String[calendarAccounts.length];
        for (int i=0; i<calendarTitles.length; i++) {
            calendarTitles[i] = calendarAccounts[i].summary;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Calendar Accounts");
        builder.setItems(calendarTitles, (dialog, which) -> onCalendarAccountChosen(dialog, which));
        AlertDialog calAccountDialog = builder.create();
        calAccountDialog.show();
    }

    private void handleSavedInstanceState(Bundle savedInstanceState)
    {
        // Saved state wins, so after recreation the edited appointment is restored rather than the
        // one the activity was first launched with.
        if(    savedInstanceState != null
                && savedInstanceState.containsKey(instanceStateKey))
            currAppointment = (Appointment)savedInstanceState.getSerializable(instanceStateKey);
        else {
            Bundle bundle = getActivity().getIntent().getExtras();
            // getExtras is null when the intent has no extras; the catch turns that null access,
            // or a failed cast, into a fresh Appointment.
            try {
                currAppointment = (Appointment)bundle.getSerializable(instanceStateKey);
                if (currAppointment == null)
                    currAppointment = new Appointment();
            } catch(Exception e) {
                currAppointment = new Appointment();
            }
        }
    }

    /**
     * The picker calendars are read again here and overwrite the times stored by the date
     * listeners. The progress dialog shown next is closed by both callbacks.
     */
    private void saveAppointment()
    {
        currAppointment.setTitle(eventNameEditText.getText().toString());
        currAppointment.setLocation(eventLocationEditText.getText().toString());
        currAppointment.setDescription(descriptionEditText.getText().toString());
        currAppointment.setStartTime(LocalDateTime.fromCalendarFields(startDateTimePickerFragment.getCalendar()));
        currAppointment.setEndTime(LocalDateTime.fromCalendarFields(endDateTimePickerFragment.getCalendar()));

        showProgressDialog("", "Saving Appointment...");
        LocationService.getInstance().saveAppointment(currAppointment, getActivity(), this::onSaveSucceeded, this::onSaveFailed);
    }

    private void setupAppointment()
    {
        // An empty agentMdid marks a new appointment, titled "Add"; any other value is titled
        // "Edit".
        if (currAppointment.agentMdid.isEmpty()) {
            getActivity().setTitle("Add Appointment : " + currAppointment.getLeadName());
        } else {
            getActivity().setTitle("Edit Appointment : " + currAppointment.getLeadName());
        }

        // An unassigned appointment, or one owned by the current account, is given to the current
        // account and uses the session's calendar accounts. No remote fetch is made on this path.
        if(currAppointment.agentMdid.isEmpty() || currAppointment.agentMdid.equals(MyAccount.getInstance().getMDID()))
        {
            currAppointment.agentMdid = MyAccount.getInstance().getMDID();
            currAppointment.agentName = MyAccount.getInstance().getName();

            agentTextView.setText(MyAccount.getInstance().getName());

            calendarAccounts = SessionManager.getInstance().getCalendarAccounts();
            // Each primary account overwrites the choice, so if several are marked primary the
            // last one wins. If none is primary, googleCalendarId keeps its previous value.
            for (CalendarAccount calAccount : calendarAccounts)
            {
                if (calAccount.primary) {
                    currAppointment.googleCalendarId = calAccount.calendarId;
                    googleTextView.setText(currAppointment.googleCalendarId);
                }
            }
        }
        else
        {

            // For another agent the local repository is asked first. If it returns null, the agent
            // label stays empty, no calendars are fetched, and calendarAccounts stays empty, so
            // the row is hidden below.
            Agent agent = AgentRepository.getInstance().getAgentByMdid(currAppointment.agentMdid);
            if(agent != null)
            {
                agentTextView.setText(agent.realmGet$fullName());
                currAppointment.agentMdid = agent.realmGet$mdid();
                currAppointment.agentName = agent.realmGet$fullName();
                // Failures to load the agent's calendars are ignored
                LocationService.getInstance().fetchGoogleCalendars(agent.realmGet$mdid(), getActivity(), this::onCalendarAccountsLoaded, (s, s1) -> { });
            }
        }
        eventNameEditText.setText(currAppointment.getTitle());
        eventLocationEditText.setText(currAppointment.getLocation());
        descriptionEditText.setText(currAppointment.getDescription());

        startDateTimePickerFragment.setDate(currAppointment.getStartTime().toDate());
        endDateTimePickerFragment.setDate(currAppointment.getEndTime().toDate());
        // A private appointment of another agent becomes read-only: fields and agent row are
        // disabled and the save menu is removed. The owner check here ignores case.
        if(currAppointment.getPrivate() && !currAppointment.agentMdid.equalsIgnoreCase(MyAccount.getInstance().getMDID())) {
            agentTextView.setEnabled(false);
            googleTextView.setEnabled(false);

            eventNameEditText.setEnabled(false);
            eventLocationEditText.setEnabled(false);
            descriptionEditText.setEnabled(false);

            agentLayout.setEnabled(false);

            setHasOptionsMenu(false);
        }
        // Hides the calendar row while no accounts are known; onCalendarAccountsLoaded shows it
        // again when accounts arrive.
        if (calendarAccounts.length == 0)
            googleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not checked; only the presence of the "agent" extra decides whether the
        // selection is applied.
        if (requestCode == AGENT_REQUEST_CODE && data != null && data.hasExtra("agent")) {
            Agent agent = (Agent) data.getSerializableExtra("agent");
            if (agent != null) {
                currAppointment.agentMdid = agent.realmGet$mdid();
                currAppointment.agentName = agent.realmGet$fullName();
                agentTextView.setText(agent.realmGet$fullName());
                // The previous agent's calendars are dropped until the new agent's have loaded.
                currAppointment.googleCalendarId = "";
                googleTextView.setText("");
                calendarAccounts = new CalendarAccount[]{};
                googleLayout.setVisibility(View.GONE);
                LocationService.getInstance().fetchGoogleCalendars(agent.realmGet$mdid(), getActivity(), this::onCalendarAccountsLoaded, (s, s1) -> { });
            }
        }
        // The base class always sees the result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analytics is set before onOptionsItemSelected
        // can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Enabled for every appointment here; setupAppointment turns it off again for a locked
        // private appointment.
        setHasOptionsMenu(true);
        // Must run in onCreate because onCreateView reads currAppointment right away.
        handleSavedInstanceState(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_create, container, false);

        agentLayout = (RelativeLayout)view.findViewById(R.id.agentLayout);
        agentLayout.setOnClickListener(v -> onAgentLayoutClicked(v));
        agentTextView = (TextView)view.findViewById(R.id.agentNameTextView);
        IconTextView iconTextView = (IconTextView) view.findViewById(R.id.agentIcon);
        Iconify.addIcons(iconTextView);
        googleTextView = (TextView)view.findViewById(R.id.googleCalendarTextView);
        eventNameEditText = (EditText)view.findViewById(R.id.eventNameEditText);
        eventLocationEditText = (EditText)view.findViewById(R.id.eventLocationEditText);
        descriptionEditText = (EditText)view.findViewById(R.id.descriptionEditText);

        // Same rule as the lock check in setupAppointment: private and not owned by the current
        // account, ignoring case.
        bEventPrivate = currAppointment.getPrivate() && !currAppointment.agentMdid.equalsIgnoreCase(MyAccount.getInstance().getMDID());
        // The pickers start on the appointment's times: they read their date from these arguments
        // when their own views are made, after setupAppointment has run.
        startDateTimePickerFragment = DateTimePickerFragment.newPrivateInstance(DateTimePickerFragment.PickerMode.datetime, currAppointment.getStartTime().toDate(), DateTimePickerFragment.DisplayMode.Row, "Start", bEventPrivate);
        // The pickers go into the activity's fragment manager. replace swaps out any picker
        // already in that frame, such as one left from an earlier view.
        FragmentTransaction fragTransStart = getActivity().getSupportFragmentManager().beginTransaction();
        fragTransStart.replace(R.id.startTimePickerFrame, startDateTimePickerFragment);
        fragTransStart.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTransStart.commit();
        // commit only schedules the transaction, so the listener is in place before the picker can
        // report a selection.
        startDateTimePickerFragment.setDateSelectedListener(date -> onStartDateChanged(date));

        endDateTimePickerFragment = DateTimePickerFragment.newPrivateInstance(DateTimePickerFragment.PickerMode.datetime, currAppointment.getEndTime().toDate(), DateTimePickerFragment.DisplayMode.Row, "End", bEventPrivate);
        FragmentTransaction fragTrans = getActivity().getSupportFragmentManager().beginTransaction();
        fragTrans.replace(R.id.endTimePickerFrame, endDateTimePickerFragment);
        fragTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTrans.commit();
        endDateTimePickerFragment.setDateSelectedListener(date -> onEndDateChanged(date));
        
        // Must be assigned before setupAppointment, which changes this row's visibility.
        googleLayout =  (RelativeLayout)view.findViewById(R.id.googleLayout);
        googleLayout.setOnClickListener(v -> onGoogleLayoutClicked(v));

        // Runs last because it writes to every view and to both pickers.
        setupAppointment();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_save) {
            analytics.logEventWithParam(  "ui_action"
                    , "button_press"
                    , "saveappointment");
            saveAppointment();
        }
        // Returns true for every item, not only save, so the selection is always reported as
        // consumed.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Uses the same key that handleSavedInstanceState checks first.
        outState.putSerializable(instanceStateKey, currAppointment);
        super.onSaveInstanceState(outState);
    }
}
