/*
 * Shows a form that sends an appointment request to one or more agents, with start, end and
 * expiration times and notes. onCreate loads currRequest from saved state, from the activity's
 * intent extras, or as a new AppointmentRequest. onCreateView adds three date-time pickers set
 * from the current clock. The start and end listeners keep the end from falling before the start
 * by moving the other picker one hour. A multi-select agent picker fills the attendees, and the
 * save menu item sends the request, but only once attendees exist.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.Context;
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

import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.leads.details.AgentSingleSelectActivity;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.utilities.DateTimePickerFragment;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.nucleus.utils.DateUtils;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.json.JSONObject;

import dagger.android.support.AndroidSupportInjection;

public class AppointmentRequestFragment extends LeadDetailFragmentBase {

    /**
     * Request code for the agent picker, matched in onActivityResult.
     */
    static final int AGENT_REQUEST_CODE = 111;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter firebaseTracker;

    /**
     * Key for both the saved-instance bundle and the launching intent's extras.
     */
    String instanceStateKey = "currRequest";
    AppointmentRequest currRequest;

    TextView agentTextView;
    EditText notesEditText;

    RelativeLayout agentLayout;

    DateTimePickerFragment startDateTimePickerFragment;
    DateTimePickerFragment endDateTimePickerFragment;
    DateTimePickerFragment expirationDateTimePickerFragment;

    private void onAgentLayoutClicked(View v)
    {
        agentPressed();
    }

    /**
     * Reads the end picker's current date. Example: end 10:00, new start 11:30, so end becomes
     * 12:30. A start equal to the end is not after it and changes nothing.
     */
    private void onStartDateChanged(Date date)
    {
        Date end = endDateTimePickerFragment.date;
        if (date.after(end)) {
            // End date is before Start date, move it to +1 Hour
            Date newEnd = new Date(date.getTime());
            DateUtils.addHours(newEnd, 1);
            endDateTimePickerFragment.setDate(newEnd);
        }
    }

    /**
     * Mirror of onStartDateChanged. Example: start 14:00, new end 13:00, so start becomes 12:00.
     * An equal time changes nothing.
     */
    private void onEndDateChanged(Date date)
    {
        Date start = startDateTimePickerFragment.date;
        if (date.before(start)) {
            // Start date is after End date, move it to -1Hour
            Date newStart = new Date(date.getTime());
            DateUtils.addHours(newStart, -1);
            startDateTimePickerFragment.setDate(newStart);
        }
    }


    /**
     * The response body is ignored; leaving goes through the activity's back handling, only while
     * it is still attached.
     */
    private void onRequestSucceeded(JSONObject jsonObject)
    {
        FormatUtils.showShortToast("Appointment request sent!", getActivity());
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Both error strings are ignored and the form stays filled, so the user can send again.
     */
    private void onRequestFailed(String s, String s1)
    {
        FormatUtils.showShortToast("Failed to save appointment request", getActivity());
    }

    private void agentPressed()
    {
        Intent intent = new Intent(getActivity(), AgentSingleSelectActivity.class);
        intent.putExtra("combined", true);
        // With multiselect the result arrives as an "agents" list, which onActivityResult reads.
        intent.putExtra("multiselect", true);
        startActivityForResult(intent, AGENT_REQUEST_CODE);
    }

    private void handleSavedInstanceState(Bundle savedInstanceState)
    {
        // Saved state wins over the intent extra. The catch covers a missing extras bundle or a
        // failed cast by starting a fresh request.
        if(    savedInstanceState != null
                && savedInstanceState.containsKey(instanceStateKey))
            currRequest = (AppointmentRequest)savedInstanceState.getSerializable(instanceStateKey);
        else {
            Bundle bundle = getActivity().getIntent().getExtras();
            try {
                currRequest = (AppointmentRequest)bundle.getSerializable(instanceStateKey);
                if (currRequest == null)
                    currRequest = new AppointmentRequest();
            } catch(Exception e) {
                currRequest = new AppointmentRequest();
            }
        }
    }

    /**
     * Notes and times are copied into currRequest before the attendee check, so they are kept even
     * when sending is refused. No progress dialog is shown while the request is sent.
     */
    private void saveRequest()
    {
        currRequest.setDescription(notesEditText.getText().toString());
        currRequest.setStartTime(LocalDateTime.fromCalendarFields(startDateTimePickerFragment.getCalendar()));
        currRequest.setEndTime(LocalDateTime.fromCalendarFields(endDateTimePickerFragment.getCalendar()));
        currRequest.setExpirationTime(LocalDateTime.fromCalendarFields(expirationDateTimePickerFragment.getCalendar()));

        if (currRequest.attendees.length <= 0) {
            FormatUtils.showShortToast("Select an agent", getActivity());
            return;
        }

        LocationService.getInstance().saveAppointmentRequest(currRequest, getActivity(), this::onRequestSucceeded, this::onRequestFailed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not checked. Each accepted result replaces the whole attendee list rather
        // than adding to it.
        if (requestCode == AGENT_REQUEST_CODE && data != null && data.hasExtra("agents")) {
            ArrayList<Agent> agentList = (ArrayList<Agent>) data.getSerializableExtra("agents");
            if (agentList != null) {
                // Sized to the list; an empty list leaves zero attendees, which saveRequest
                // refuses.
                currRequest.attendees = new String[agentList.size()];
                String agentName = "";
                for(int i = 0; i < agentList.size(); i++)
                {
                    Agent agent = agentList.get(i);
                    currRequest.attendees[i] = agent.realmGet$mdid();
                    // A comma goes before every name except when the label is still empty.
                    // Example: "Agent One" then "Agent Two" gives "Agent One,Agent Two". An agent
                    // with an empty full name in first place means the next name gets no comma.
                    String separator = agentName.isEmpty() ? "" : ",";
                    agentName += separator + agent.realmGet$fullName();
                }
                agentTextView.setText(agentName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analytics is ready for the save menu.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must run before onCreateView, since handlers there read currRequest.
        handleSavedInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that handleSavedInstanceState checks first.
        outState.putSerializable(instanceStateKey, currRequest);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_request, container, false);

        agentLayout = (RelativeLayout)view.findViewById(R.id.agentLayout);
        agentLayout.setOnClickListener(v -> onAgentLayoutClicked(v));
        agentTextView = (TextView)view.findViewById(R.id.agentNameTextView);
        IconTextView iconTextView = (IconTextView) view.findViewById(R.id.agentIcon);
        Iconify.addIcons(iconTextView);
        notesEditText = (EditText)view.findViewById(R.id.notesEditText);

        // Pickers start from the clock, not from currRequest; saveRequest later copies their
        // values over the request's times.
        startDateTimePickerFragment = DateTimePickerFragment.newInstance(DateTimePickerFragment.PickerMode.datetime, new Date(), DateTimePickerFragment.DisplayMode.Row, "Start");
        startDateTimePickerFragment.setDateSelectedListener(date -> onStartDateChanged(date));
        FragmentTransaction fragTransStart = getActivity().getSupportFragmentManager().beginTransaction();
        fragTransStart.replace(R.id.startTimePickerFrame, startDateTimePickerFragment);
        fragTransStart.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTransStart.commit();

        Date endDate = new Date();
        // End defaults to one hour after start, so the default range already meets the ordering
        // the listeners keep.
        DateUtils.addHours(endDate, 1);
        endDateTimePickerFragment = DateTimePickerFragment.newInstance(DateTimePickerFragment.PickerMode.datetime, endDate, DateTimePickerFragment.DisplayMode.Row, "End");
        endDateTimePickerFragment.setDateSelectedListener(date -> onEndDateChanged(date));
        FragmentTransaction fragTrans = getActivity().getSupportFragmentManager().beginTransaction();
        fragTrans.replace(R.id.endTimePickerFrame, endDateTimePickerFragment);
        fragTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTrans.commit();

        // The expiration picker has no listener, so nothing compares it with the start or end.
        expirationDateTimePickerFragment = DateTimePickerFragment.newInstance(DateTimePickerFragment.PickerMode.datetime, new Date(), DateTimePickerFragment.DisplayMode.Row, "Expiration");
        FragmentTransaction fragTransExpire = getActivity().getSupportFragmentManager().beginTransaction();
        fragTransExpire.replace(R.id.expirationTimePickerFrame, expirationDateTimePickerFragment);
        fragTransExpire.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTransExpire.commit();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_save) {
            analytics.logEventWithParam(  "ui_action"
                    , "button_press"
                    , "save_appointment");

            saveRequest();
        }
        // Returns true for every item, so the selection is always reported as consumed.
        return true;
    }
}
