/*
 * Shows a lead's appointments and appointment requests as a two-group expandable list, with
 * pull-to-refresh and a floating action menu for creating either kind of item. onCreateView wires
 * the views, and then both onResume and the swipe gesture call fetchAppointments. Its success
 * callback rebuilds the shared groups array from the lead's two lists and refreshes the adapter.
 * The fragment and its adapter hold the same SparseArray, so updateListData must clear and refill
 * that instance rather than replace it. Tapping a row opens the edit or responses screen with the
 * item and the lead's id and name attached.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.calendar.model.CalendarEvent;
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity;
import com.syvalix.cincagent.leads.details.AppointmentRequestActivity;
import com.syvalix.cincagent.leads.details.AppointmentResponsesActivity;
import com.syvalix.cincagent.utilities.LocationService;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppointmentsFragment extends LeadDetailFragmentBase {


    /**
     * Keyed by group position, 0 for appointments and 1 for requests. The adapter keeps a
     * reference to this same instance, so it is only ever changed in place.
     */
    SparseArray<AppointmentGroup> groups = new SparseArray<AppointmentGroup>();
    AppointmentListAdapter adapter;
    /**
     * Each of these two values serves at once as a SparseArray key, an expandable-list group
     * position and the child view type that getChildType returns.
     */
    private static int APPPOINTMENT_GROUP_POSITION = 0;
    private static int APPPOINTMENT_RESPONSE_GROUP_POSITION = 1;

    EmptyStateView emptyStateView;
    ExpandableListView expandableListView;
    FrameLayout fabFrameLayout;
    FloatingActionMenu fab;
    SwipeRefreshLayout swipeLayout;


    /**
     * The response body is not read here. The list is rebuilt from mLead.appointments and
     * mLead.appointmentRequests, and then the refresh spinner is stopped.
     */
    private void onAppointmentsFetched(JSONObject response) {

        updateListData();
        swipeLayout.setRefreshing(false);
    }


    /**
     * Only stops the spinner, so the list keeps whatever it showed before the failed fetch.
     */
    private void onFetchFailed(VolleyError volleyError) {
        swipeLayout.setRefreshing(false);

    }

    /**
     * Dims the frame behind the menu while it is open and clears it on close. The toggle listener
     * in setupFab applies the same colors, so both paths leave the frame in the same state.
     */
    private void toggleFabMenu(View view) {

        if(fab.isOpened()) {
            fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));
            fab.close(true);
        }
        else {
            fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dialog_background));
            fab.open(true);
        }
    }

    /**
     * Starts the create screen with a new Appointment that carries only the lead's id and name. It
     * uses the same "currAppointment" key that onAppointmentChildClicked uses to open an existing
     * appointment.
     */
    private void onAddAppointmentClicked(View view) {
        fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));
        Appointment app = new Appointment();
        Intent i = new Intent(mContext, AppointmentCreateActivity.class);
        app.setLeadMdid(mLead.mdid);
        app.setLeadName(mLead.fullName());
        i.putExtra("currAppointment", app);
        startActivity(i);
        fab.close(true);
    }

    /**
     * Follows the same pattern as onAddAppointmentClicked, but builds an AppointmentRequest and
     * passes it under "currRequest".
     */
    private void onAddAppointmentRequestClicked(View view) {
        fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));
        Intent i = new Intent(mContext, AppointmentRequestActivity.class);
        AppointmentRequest req = new AppointmentRequest();
        req.setLeadMdid(mLead.mdid);
        req.setLeadName(mLead.fullName());
        i.putExtra("currRequest", req);
        startActivity(i);
        fab.close(true);
    }

    /**
     * The return value tells the list whether the click was consumed.
     */
    private boolean onAppointmentChildClicked(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        if(groupPosition == APPPOINTMENT_GROUP_POSITION) {
            // An empty group still shows one placeholder row, because getChildrenCount returns 1.
            // A tap on that row must stop here, since reading items at childPosition 0 of an empty
            // list would throw.
            if(mLead.appointments.size() == 0)
                return true;

            // The lead's id and name are set on the list's own object before it is passed on, so
            // the stored item changes as well.
            Appointment appt = (Appointment) groups.get(groupPosition).items.get(childPosition);
            appt.setLeadMdid(mLead.mdid);
            appt.setLeadName(mLead.fullName());

            Intent i = new Intent(getActivity(), AppointmentCreateActivity.class);
            i.putExtra("currAppointment", appt);
            startActivity(i);
        }
        else {
            // Any group position other than 0 is treated as the request group.
            if(mLead.appointmentRequests.size() == 0)
                return true;

            AppointmentRequest appt = (AppointmentRequest) groups.get(groupPosition).items.get(childPosition);
            appt.setLeadMdid(mLead.mdid);
            appt.setLeadName(mLead.fullName());

            Intent i = new Intent(getActivity(), AppointmentResponsesActivity.class);
            i.putExtra("currRequest", appt);
            startActivity(i);

        }

        return false;
    }

    /**
     * Turns the spinner on before the request starts. Each of the two callbacks turns it off
     * again.
     */
    private void fetchAppointments() {
        swipeLayout.setRefreshing(true);
        LocationService.getInstance().fetchLeadAppointments(mLead, getActivity(), this::onAppointmentsFetched, this::onFetchFailed);
    }

    private void setupList() {
        adapter = new AppointmentListAdapter(getActivity(), groups);
        expandableListView.setAdapter(adapter);

        // Consuming every group click keeps the user from collapsing a group. With the indicator
        // also hidden, both headers act as plain titles.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        expandableListView.setGroupIndicator(null);

        // This listener only receives taps because isChildSelectable returns true for every row.
        expandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onAppointmentChildClicked(parent, view, groupPosition, childPosition, id));


    }

    /**
     * Both groups are rebuilt from the lead's lists on each call, so repeated fetches never
     * duplicate rows.
     */
    private void updateListData() {
        groups.clear();

        AppointmentGroup appointmentGroup = new AppointmentGroup("Appointments");
        for(Appointment appt: mLead.appointments) {
            appointmentGroup.items.add(appt);
        }

        AppointmentGroup appointmentRequestGroup = new AppointmentGroup("Appointment Requests");
        for(AppointmentRequest req: mLead.appointmentRequests) {
            appointmentRequestGroup.items.add(req);
        }

        // append suits these keys because the array was just cleared and the keys are added in
        // ascending order.
        groups.append(APPPOINTMENT_GROUP_POSITION, appointmentGroup);
        groups.append(APPPOINTMENT_RESPONSE_GROUP_POSITION, appointmentRequestGroup);

        // Groups must be expanded here because group clicks are blocked, and a collapsed group
        // would hide its rows for good.
        expandableListView.expandGroup(APPPOINTMENT_GROUP_POSITION);
        expandableListView.expandGroup(APPPOINTMENT_RESPONSE_GROUP_POSITION);

        adapter.notifyDataSetChanged();

        // Example: with no appointments and two requests, the list stays visible and shows a "No
        // Appointments" placeholder under the first header plus two request rows. The list is
        // swapped for the empty-state view only when both lists are empty.
        emptyStateView.setVisibility(View.GONE);
        expandableListView.setVisibility(View.VISIBLE);

        if(mLead.appointments.isEmpty() && mLead.appointmentRequests.isEmpty()) {
            emptyStateView.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate our layout
        View result = inflater.inflate(R.layout.fragment_appointments, null);

        // Stays hidden until updateListData checks whether both lists are empty.
        emptyStateView = result.findViewById(R.id.emptyStateView);
        emptyStateView.setImage(R.drawable.empty_state_appointments);
        emptyStateView.setMessage("No Appointments");
        emptyStateView.setVisibility(View.GONE);

        fabFrameLayout = result.findViewById(R.id.fabFrameLayout);
        expandableListView = result.findViewById(R.id.appointmentsExpandableListView);
        swipeLayout = result.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(() -> fetchAppointments());

        // setupList must run after expandableListView is assigned, because it sets the adapter and
        // listeners on that view.
        setupFab(result);
        setupList();

        return result;
    }

    /**
     * Fetching on every resume reloads the list on return from the create, request or responses
     * screens.
     */
    @Override
    public void onResume(){
        super.onResume();
        fetchAppointments();
    }

    /**
     * Finds the menu and its two buttons in the inflated layout and attaches their click and
     * toggle handlers.
     */
    public void setupFab(View result) {
        fab = result.findViewById(R.id.detailsFab);
        FloatingActionButton appointmentButton = result.findViewById(R.id.detailFabAppointment);
        appointmentButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.calendaric_cinc_blue));

        fab.setOnMenuButtonClickListener(view -> toggleFabMenu(view));

        fab.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean b) {
                // While the menu is open, its button turns red and the activity's tabs are hidden.
                // A touch listener on fabFrameLayout also closes the menu on any touch that
                // reaches the frame.
                if(b) {
                    fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_red_light));
                    setTabsVisibility(View.GONE);
                    fabFrameLayout.setOnTouchListener((view, motionEvent) -> onFabTouch(view, motionEvent));
                    fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dialog_background));
                }
                else {
                    // On close the touch listener is removed, so touches pass through the frame to
                    // the list again.
                    fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_money_green_light));
                    setTabsVisibility(View.VISIBLE);
                    fabFrameLayout.setOnTouchListener(null);
                    fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));

                }
            }

            // Returning true consumes the touch, so it does not also reach the views below the
            // frame.
            private boolean onFabTouch(View view, MotionEvent motionEvent) {
                fab.close(true);
                return true;
            }

            private void setTabsVisibility(int visibility) {
                // isAdded guards getActivity, which has no activity while the fragment is
                // detached. The null check covers an activity layout that has no sliding_tabs
                // view.
                if(isAdded()) {
                    TabLayout layout = getActivity().findViewById(R.id.sliding_tabs);
                    if(layout != null) {
                        layout.setVisibility(visibility);
                    }
                }
            }
        });

        appointmentButton.setOnClickListener(view -> {
            onAddAppointmentClicked(view);
        });

        FloatingActionButton appointmentReqButton = result.findViewById(R.id.detailFabAppointmentRequest);
        appointmentReqButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.addappointmentic_cinc_blue));
        appointmentReqButton.setOnClickListener(view -> {
            onAddAppointmentRequestClicked(view);
        });

    }

    /**
     * One list header: a title plus the rows under it. The rows are typed as CalendarEvent so that
     * both appointments and requests fit.
     */
    class AppointmentGroup {

        public final List<CalendarEvent> items = new ArrayList<CalendarEvent>();
        public String title;

        public AppointmentGroup(String title) {
            this.title = title;
        }
    }

    /**
     * Reads the fragment's groups array directly, so it sees every change made by updateListData
     * once notifyDataSetChanged is called.
     */
    class AppointmentListAdapter extends BaseExpandableListAdapter {

        public LayoutInflater inflater;
        private final SparseArray<AppointmentGroup> groups;

        public AppointmentListAdapter(Activity activity, SparseArray<AppointmentGroup> groups) {
            this.groups = groups;
            this.inflater = activity.getLayoutInflater();
        }


        private final class RequestViewHolder {
            TextView timeTextView;
            TextView expirationTextView;
            TextView noteTextView;
        }

        private final class AppointmentViewHolder {
            TextView eventTextView;
            TextView timeTextView;
            TextView locationTextView;
            TextView descriptionTextView;
            TextView agentTextView;
        }


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).items.get(childPosition);
        }

        /**
         * Returning the group position gives two recycling pools, matching getChildTypeCount. As a
         * result, a request row is never handed to the appointment branch as convertView.
         */
        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        /**
         * Example: group 1, child 3 gives id 103.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition * 100 + childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // Both branches show a title-only placeholder row when their lead list is empty. The
            // placeholder has no tag, so if it comes back later as convertView, the holder lookup
            // yields null and a full row is inflated.
            if(groupPosition == APPPOINTMENT_GROUP_POSITION) {
                View result;

                if(mLead.appointments.size() == 0) {
                    View errorView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                    TextView titleTextView = errorView.findViewById(R.id.titleTextView);
                    titleTextView.setText("No Appointments");

                    return errorView;
                }

                // A recycled row is reused through the holder stored in its tag, which skips the
                // findViewById calls.
                AppointmentViewHolder holder = convertView != null ? (AppointmentViewHolder) convertView.getTag() : null;

                if(holder == null) {

                    result = LinearLayout.inflate(mContext, R.layout.item_appointment, null);
                    holder = new AppointmentViewHolder();
                    holder.eventTextView = result.findViewById(R.id.eventTextView);
                    holder.timeTextView = result.findViewById(R.id.timeTextView);
                    holder.locationTextView = result.findViewById(R.id.locationTextView);
                    holder.descriptionTextView = result.findViewById(R.id.descriptionTextView);
                    holder.agentTextView = result.findViewById(R.id.agentTextView);
                    result.setTag(holder);


                } else {
                    result = convertView;
                }

                Appointment appt = (Appointment) getChild(groupPosition, childPosition);

                holder.eventTextView.setText(appt.getTitle());
                holder.descriptionTextView.setText(appt.getDescription());
                holder.locationTextView.setText(appt.getLocation());
                // Start and end are formatted with the same month/day/year hour:minute AM/PM
                // pattern and joined by " - ".
                String timeText = appt.getStartTime().toString("MM/dd/yy h:mma") + " - " + appt.getEndTime().toString("MM/dd/yy h:mma");
                holder.timeTextView.setText(timeText);
                holder.agentTextView.setText(appt.agentName);

                return result;
            }
            else {

                View result;

                if (mLead.appointmentRequests.size() == 0) {
                    View errorView = LinearLayout.inflate(mContext, R.layout.item_title, null);
                    TextView titleTextView = errorView.findViewById(R.id.titleTextView);
                    titleTextView.setText("No Appointment Requests");

                    return errorView;
                }

                // Uses the same holder reuse as the appointment branch, with the request row
                // layout.
                RequestViewHolder holder = convertView != null ? (RequestViewHolder) convertView.getTag() : null;

                if (holder == null) {

                    result = LinearLayout.inflate(mContext, R.layout.item_appointment_request, null);
                    holder = new RequestViewHolder();
                    holder.timeTextView = result.findViewById(R.id.timeTextView);
                    holder.expirationTextView = result.findViewById(R.id.expirationTextView);
                    holder.noteTextView = result.findViewById(R.id.noteTextView);
                    result.setTag(holder);


                } else {
                    result = convertView;
                }

                AppointmentRequest appt = (AppointmentRequest) getChild(groupPosition, childPosition);

                holder.noteTextView.setText(appt.getNotes());
                holder.expirationTextView.setText(appt.getExpirationTime().toString("MM/dd/yy h:mma"));
                String timeText = appt.getStartTime().toString("MM/dd/yy h:mma") + " - " + appt.getEndTime().toString("MM/dd/yy h:mma");
                holder.timeTextView.setText(timeText);

                return result;
            }

        }

        /**
         * Never returns less than 1, so an empty group keeps one row for the placeholder: 0 items
         * give 1, and 3 items give 3.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            int chidCount = groups.get(groupPosition).items.size();
            return chidCount > 0 ? chidCount : 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {

            // A given header view is reused, and only its title text changes.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_header_with_icon, null);
            }

            AppointmentGroup group = (AppointmentGroup) getGroup(groupPosition);
            ((TextView) convertView.findViewById(R.id.listHeader))
                    .setText(group.title);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Must stay true, or the child click listener set in setupList would not receive taps.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

}
