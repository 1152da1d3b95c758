/*
 * Shows who responded to one appointment request, in three expandable sections (accepted,
 * declined, no response), and lets the user hand the appointment to one of the responders. The
 * request comes from saved state or from the host activity's intent. It is fetched through
 * LocationService on every resume and on pull-to-refresh, and onResponsesLoaded regroups the
 * parsed entries into the shared groups array that the inner adapter reads. Tapping a responder
 * opens a confirm dialog, then an assign call, then AppointmentCreateActivity prefilled with that
 * agent and the request's times. The host activity finishes when that screen returns.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.calendar.model.AppointmentRequestResponse;
import com.syvalix.cincagent.calendar.model.CalendarEvent;
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.cincagent.utilities.GsonProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentResponsesFragment extends LeadDetailFragmentBase {
    SwipeRefreshLayout swipeLayout;
    AppointmentResponsesAdapter adapter;
    ExpandableListView expandableListView;
    /**
     * Keyed 0 to 2 by the position constants, so a SparseArray key doubles as the list position.
     * The adapter holds this same instance, so updateListData's clear and append show up there
     * without a new adapter. It stays empty until the first successful load, so the list shows no
     * groups before then.
     */
    SparseArray<ResponseGroup> groups = new SparseArray<ResponseGroup>();
    /**
     * Rebuilt on every load; getChildView reads these directly to decide whether a group needs its
     * empty-state row.
     */
    ResponseGroup acceptedGroup, declinedGroup, noResponseGroup;
    private static int ACCEPTED_GROUP_POSITION = 0, DECLINED_GROUP_POSITION = 1, NO_RESPONSE_GROUP_POSITION = 2;
    /**
     * Never null after onCreate: it falls back to an empty AppointmentRequest when no request was
     * passed in.
     */
    AppointmentRequest currRequest;
    /**
     * Used both as the saved-state key and as the intent extra key, so a caller must put the
     * request under this name.
     */
    String instanceStateKey = "currRequest";

    /**
     * Matched in onActivityResult to spot the return from AppointmentCreateActivity.
     */
    private static int APPOINTMENT_REQUEST_CODE = 111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onResume, so currRequest is set before the first fetch uses
        // it.
        handleSavedInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_responses, container, false);
        expandableListView = (ExpandableListView) view.findViewById(R.id.appointmentResponsesExpandableListView);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(() -> fetchAppointmentResponses());

        setupList();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first display and the return from other
        // screens, so the list is never only from a cached copy.
        fetchAppointmentResponses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APPOINTMENT_REQUEST_CODE) {
            // Any result code, including a cancel, closes the host activity once the create screen
            // returns.
            getActivity().finish();
        }
    }

    /**
     * Dialog and button id are ignored; the callback only forwards the chosen response to the
     * assign call.
     */
    private void confirmAssign(AppointmentRequestResponse response, DialogInterface dialog, int id) {
        assignAppointmentRequest(response);
    }

    private void assignAppointmentRequest(AppointmentRequestResponse response) {
        // Assigns by the response's aprdid and mdid. On success the same response object is passed
        // on, so the follow-up screen can use its name and mdid.
        LocationService.getInstance().assignAppointmentResponse(response.aprdid, response.mdid, getActivity(),
                r -> {
                    AppointmentResponsesFragment.this.onAssignSucceeded(response, r);
                }, (error, debugErrorMessage) -> AppointmentResponsesFragment.this.onAssignFailed(error, debugErrorMessage));
    }

    private void fetchAppointmentResponses() {
        // The spinner is turned off again in both the success and failure callbacks.
        swipeLayout.setRefreshing(true);
        LocationService.getInstance().fetchAppointmentResponses(currRequest, getActivity(),
                o -> {
                    AppointmentResponsesFragment.this.onResponsesLoaded(o);
                }, (e) -> {
                    AppointmentResponsesFragment.this.onResponsesFailed(e);
                });
    }

    private void handleSavedInstanceState(Bundle savedInstanceState) {
        // Saved state wins over the intent so a recreated fragment keeps the request it already
        // had.
        if (savedInstanceState != null && savedInstanceState.containsKey(instanceStateKey)) {
            currRequest = (AppointmentRequest) savedInstanceState.getSerializable(instanceStateKey);
        } else {
            Bundle b = getActivity().getIntent().getExtras();
            try {
                // If the intent has no extras, b is null and this call throws; the catch then
                // falls back to an empty request, as it does for a missing or wrongly typed extra.
                currRequest = (AppointmentRequest) b.getSerializable(instanceStateKey);
                if (currRequest == null) {
                    currRequest = new AppointmentRequest();
                }
            } catch (Exception e) {
                currRequest = new AppointmentRequest();
            }
        }
    }

    private boolean onChildClick(ExpandableListView parent, final View v, int groupPosition,
                                 final int childPosition, long id) {
        // Relies on groups being keyed by position; groupPosition 1 fetches the declined group.
        List<AppointmentRequestResponse> responses = this.groups.get(groupPosition).responses;
        // An empty group still shows one placeholder row at childPosition 0. Here size 0 is not
        // greater than 0, so tapping "No agents have declined" opens no dialog.
        if (responses.size() > childPosition) {
            AppointmentRequestResponse requestResponse = responses.get(childPosition);
            selectAppointmentResponse(requestResponse);
        }
        // Returning false leaves the click unconsumed even when a dialog was opened.
        return false;
    }

    private void onAssignFailed(String error, String debugErrorMessage) {
        FormatUtils.showShortToast("Failed to assign Appointment", getActivity());
    }

    private void onAssignSucceeded(AppointmentRequestResponse response,
                           Void result) {
        showAppointment(response);
    }

    private void onResponsesFailed(VolleyError error) {
        swipeLayout.setRefreshing(false);
    }

    private void onResponsesLoaded(JSONObject response) {
        // A reply without a "responses" array leaves the current list as it is but still stops the
        // spinner below.
        if (response.has("responses")) {
            try {
                JSONArray responsesJson = response.getJSONArray("responses");
                // Gson parses into an array, which Arrays.asList wraps as a fixed-size list;
                // updateListData only iterates it.
                List<AppointmentRequestResponse> requestResponses = Arrays.asList(
                        GsonProvider.getGson().fromJson(responsesJson.toString(), AppointmentRequestResponse[].class));
                updateListData(requestResponses);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        swipeLayout.setRefreshing(false);
    }

    private void selectAppointmentResponse(final AppointmentRequestResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title uses the first name only; the Assign button starts the assign call, and Cancel
        // only closes the dialog.
        builder.setTitle("Assign Appointment to " + response.firstName + "?")
                .setPositiveButton("Assign",
                        (dialog, id) -> {
                            AppointmentResponsesFragment.this.confirmAssign(response, dialog, id);
                        })
                .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
        builder.create().show();
    }

    private void setupList() {
        adapter = new AppointmentResponsesAdapter(getActivity(), groups);
        // Groups are made unclickable (the listener consumes every group tap) and the caret is
        // hidden, so the sections cannot collapse; together with the expandGroup calls in
        // updateListData they stay open.
        expandableListView.setAdapter(adapter);
        // Listview Group click listener
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
          /* GROUPS ARE NOT CLICKABLE*/
            return true;
        });

        // Hide the expanded caret
        expandableListView.setGroupIndicator(null);

        // ListView Child Click listener
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The return value of onChildClick, always false, tells the list the click was not
            // consumed.
            return this.onChildClick(parent, v, groupPosition, childPosition, id);
        });
    }

    private void showAppointment(final AppointmentRequestResponse response) {
        // A new Appointment is filled with the assigned agent and the request's start and end
        // times, then sent as the "currAppointment" extra to the create screen.
        CalendarEvent evt = new Appointment();
        evt.agentMdid = response.mdid;
        evt.agentName = response.firstName + " " + response.lastName;
        evt.setStartTime(this.currRequest.getStartTime());
        evt.setEndTime(this.currRequest.getEndTime());
        Intent intent = new Intent(getActivity(), AppointmentCreateActivity.class);
        intent.putExtra("currAppointment", evt);
        startActivityForResult(intent, APPOINTMENT_REQUEST_CODE);
    }

    private void updateListData(List<AppointmentRequestResponse> responses) {
        // The old groups are removed before the new ones are built, so a refresh replaces the list
        // rather than adding to it.
        groups.clear();

        this.acceptedGroup = new ResponseGroup("Accepted");
        this.declinedGroup = new ResponseGroup("Declined");
        this.noResponseGroup = new ResponseGroup("No Response");

        // Matching ignores case, and any value other than accepted or declined lands in No
        // Response; for example "ACCEPTED" goes to Accepted and "pending" to No Response.
        for (AppointmentRequestResponse response : responses) {
            if (response.response.equalsIgnoreCase("accepted")) {
                acceptedGroup.responses.add(response);
            } else if (response.response.equalsIgnoreCase("declined")) {
                declinedGroup.responses.add(response);
            } else {
                noResponseGroup.responses.add(response);
            }
        }
        groups.append(ACCEPTED_GROUP_POSITION, acceptedGroup);
        groups.append(DECLINED_GROUP_POSITION, declinedGroup);
        groups.append(NO_RESPONSE_GROUP_POSITION, noResponseGroup);
        // Expanded after every load so all three sections show their rows, or their placeholder,
        // without a tap.
        expandableListView.expandGroup(ACCEPTED_GROUP_POSITION);
        expandableListView.expandGroup(DECLINED_GROUP_POSITION);
        expandableListView.expandGroup(NO_RESPONSE_GROUP_POSITION);
        adapter.notifyDataSetChanged();
    }

    class AppointmentResponsesAdapter extends BaseExpandableListAdapter {
        public LayoutInflater inflater;
        private final SparseArray<ResponseGroup> groups;

        public AppointmentResponsesAdapter(Activity act, SparseArray<ResponseGroup> groups) {
            this.groups = groups;
            inflater = act.getLayoutInflater();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.groups.get(groupPosition).responses.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Packs the pair into one id; group 1, child 3 gives 103. Ids are declared unstable
            // below.
            return groupPosition * 100 + childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // An empty group gets a fresh title row with a message and no holder tag, matching the
            // single placeholder child reported by getChildrenCount.
            if (groupPosition == ACCEPTED_GROUP_POSITION && acceptedGroup.responses.size() == 0) {
                convertView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                ((TextView) convertView.findViewById(R.id.titleTextView)).setText("No agents have accepted");
                return convertView;
            } else if (groupPosition == DECLINED_GROUP_POSITION && declinedGroup.responses.size() == 0) {
                convertView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                ((TextView) convertView.findViewById(R.id.titleTextView)).setText("No agents have declined");
                return convertView;
            } else if (groupPosition == NO_RESPONSE_GROUP_POSITION && noResponseGroup.responses.size() == 0) {
                convertView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                ((TextView) convertView.findViewById(R.id.titleTextView)).setText("No agents have not responded");
                return convertView;
            }

            final ChildViewHolder holder;
            // Recycled empty-state views carry no holder
            if (null == convertView || !(convertView.getTag() instanceof ChildViewHolder)) {
                convertView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                holder = new ChildViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            AppointmentRequestResponse response = (AppointmentRequestResponse) getChild(groupPosition, childPosition);
            // Rows show the responder's full name; the response status is shown by the section the
            // row sits in.
            holder.titleView.setText(response.firstName + " " + response.lastName);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int children = this.groups.get(groupPosition).responses.size();
            if (children <= 0) {
                // Reporting one child for an empty group makes room for the empty-state row drawn
                // in getChildView.
                children = 1; // show empty state
            }
            return children;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // Zero before the first load and three after any load, since updateListData always
            // adds all three groups.
            return groups.size();
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Header views are reused as they are; only the title text is reset for each
                // group.
                convertView = inflater.inflate(R.layout.list_header_with_icon, null);
            }
            ResponseGroup group = (ResponseGroup) getGroup(groupPosition);
            ((TextView) convertView.findViewById(R.id.listHeader)).setText(group.title);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            // Every row, including the placeholders, counts as selectable; onChildClick's size
            // check is what ignores taps on placeholders.
            return true;
        }

        /**
         * Caches the title view of a responder row; its presence as the tag is also how
         * getChildView tells those rows from placeholders.
         */
        private final class ChildViewHolder {
            TextView titleView;
        }
    }

    class ResponseGroup {
        public ResponseGroup(String title) {
            this.title = title;
        }

        public String title;
        /**
         * Filled only by updateListData; a new group starts empty, and the list itself is never
         * replaced.
         */
        public final List<AppointmentRequestResponse> responses = new ArrayList<AppointmentRequestResponse>();
    }

}
