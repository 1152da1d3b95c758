/*
 * Lists a lead's assigned plans as an expandable list, with each plan a group and its tasks the
 * children, and lets the user mark tasks complete or assign a new plan. Plans load through
 * LocationService on resume and on swipe. The result refills mLead.leadPlen in place, the list the
 * adapter reads, and groups whose collapsed flag is false are expanded again. Assigning runs as a
 * chain guarded by addingPlan: showPlans fetches the registry's available plans if none are
 * cached, then a list dialog picks the plan, a date picker picks the date, and assignPlan sends it
 * and triggers a reload. The cancel, empty-registry, failure and success callbacks clear the guard
 * so the button works again.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.plans.LeadPlan;
import com.syvalix.cincagent.model.plans.Plan;
import com.syvalix.cincagent.model.plans.PlanRegistry;
import com.syvalix.cincagent.model.plans.PlanTask;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PlansFragment extends LeadDetailFragmentBase {

    private SwipeRefreshLayout swipe_container;
    private ExpandableListView plansList;
    private EmptyStateView emptyStateView;
    private PlanListAdapter adapter;
    private FloatingActionButton fab;
    private FrameLayout fabLayout;

    /**
     * True from the moment a plan-assignment flow starts until one of its end callbacks runs. It
     * stops a second tap from opening stacked dialogs or sending duplicate requests.
     */
    private boolean addingPlan;

    public PlansFragment() {
        super();
        addingPlan = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_plans, container, false);
        plansList = (ExpandableListView)rootView.findViewById(R.id.listView);
        swipe_container = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_container);
        emptyStateView = (EmptyStateView)rootView.findViewById(R.id.emptyStateView);
        fabLayout = (FrameLayout)rootView.findViewById(R.id.fabFrameLayout);
        fab = (FloatingActionButton)rootView.findViewById(R.id.fab);
        fab.setOnClickListener(view -> onAddPlanClicked(view));

        swipe_container.setOnRefreshListener(() -> loadPlans());

        // The adapter wraps mLead.leadPlen itself, so onPlansLoaded must refill that list rather
        // than replace it.
        adapter = new PlanListAdapter(mContext, mLead.leadPlen);
        plansList.setAdapter(adapter);
        // The child divider is drawn from a color resource. setDividerHeight takes pixels, so this
        // gives a 2-pixel line.
        plansList.setChildDivider(InstrumentInjector.Resources_getDrawable(getResources(), R.color.cinc_grey));
        plansList.setDividerHeight(2);
        // Removes the built-in group arrow; getGroupView draws its own caret instead.
        plansList.setGroupIndicator(null);

        emptyStateView.setVisibility(View.GONE);
        emptyStateView.setImage(R.drawable.empty_state_plans);
        emptyStateView.setMessage("No Plans");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume also shows the effects of a task completed or a plan assigned
        // elsewhere.
        loadPlans();
    }

    /**
     * Maps the plan list to groups and each plan's Tasks array to that group's children. Each
     * index comes straight from the list and array with no range checks.
     */
    class PlanListAdapter extends BaseExpandableListAdapter {
        public Context context;
        public LayoutInflater inflater;

        private final List<LeadPlan> plans;

        public PlanListAdapter(Context context, List<LeadPlan> plans) {
            this.context = context;
            this.plans = plans;
            // Taken from the host activity, so the adapter can only be built while the fragment is
            // attached.
            inflater = getActivity().getLayoutInflater();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return plans.get(groupPosition).Tasks[childPosition];
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Every child and group id is 0. This fits hasStableIds returning false, so the list
            // view does not rely on ids to keep state across data changes.
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            PlanTaskHolder holder;

            if(convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_plan_task, parent, false);
                holder = new PlanTaskHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PlanTaskHolder)convertView.getTag();
            }

            PlanTask task = plans.get(groupPosition).Tasks[childPosition];

            // Description must not be null. An empty one shows a grey "(no description)"
            // placeholder.
            if(task.Description.length() == 0) {
                holder.descriptionView.setText("(no description)");
                holder.descriptionView.setTextColor(getResources().getColor(R.color.cinc_grey));
            } else {
                holder.descriptionView.setText(task.Description);
                holder.descriptionView.setTextColor(getResources().getColor(R.color.cinc_black));
            }

            holder.markCompleteView.setVisibility(View.INVISIBLE);

            if(task.IsCompleted) {
                holder.markCompleteView.setText("{fa-circle}");
                holder.markCompleteView.setTextColor(ContextCompat.getColor(context, R.color.cinc_money_green));
                holder.markCompleteView.setVisibility(View.VISIBLE);
                // Clearing the listener stops a recycled row that once showed an open task from
                // still starting completion on a finished one.
                holder.markCompleteView.setOnClickListener(null);
            } else if(task.CanBeCompleted) {
                holder.markCompleteView.setVisibility(View.VISIBLE);
                holder.markCompleteView.setText("{fa-circle-thin}");
                holder.markCompleteView.setTextColor(ContextCompat.getColor(context, R.color.cinc_grey));
                IconTextView markComplete = holder.markCompleteView;
                // The lambda captures this row's marker and task, so the dialog and request act on
                // the task bound at that moment.
                markComplete.setOnClickListener(view -> showCompleteConfirmation(markComplete, task, view));
            }

            holder.iconView.setVisibility(View.VISIBLE);

            // The first true flag wins, in the order email, drip, text, task, countdown. A task
            // with none of these hides the icon.
            if(task.IsEmail)
                holder.iconView.setText("{cinc-communication}");
            else if(task.IsDrip)
                holder.iconView.setText("{cinc-drip}");
            else if(task.IsText)
                holder.iconView.setText("{cinc-sms}");
            else if(task.IsTask)
                holder.iconView.setText("{cinc-plan}");
            else if(task.IsCountdown)
                holder.iconView.setText("{cinc-time}");
            else
                holder.iconView.setVisibility(View.GONE);

            // Converts the {icon} text just set into the font glyph.
            Iconify.addIcons(holder.iconView);

            holder.statusView.setVisibility(View.VISIBLE);

            // Status precedence is completed, then pending, then failed, then overdue. With none
            // of these the label is removed.
            if(task.IsCompleted) {
                holder.statusView.setText("Complete");
                holder.statusView.setTextColor(getResources().getColor(R.color.cinc_money_green));
            } else if(task.IsPending) {
                holder.statusView.setText("Pending");
                holder.statusView.setTextColor(getResources().getColor(R.color.cinc_yellow));
            } else if(task.IsFailed) {
                holder.statusView.setText("Failed");
                holder.statusView.setTextColor(getResources().getColor(R.color.cinc_red));
            } else if(task.Overdue) {
                holder.statusView.setText("OVERDUE");
                holder.statusView.setTextColor(getResources().getColor(R.color.cinc_red));
            } else {
                holder.statusView.setVisibility(View.GONE);
            }

            holder.dueDateView.setVisibility(View.VISIBLE);

            // The due line has its own order. A task that is both pending and due today shows "Due
            // today", while its status still reads "Pending". A pending task not due today gets
            // blank text, and a task with no DueDT hides the line.
            if(task.IsCompleted) {
                holder.dueDateView.setText("Completed on " + FormatUtils.formatDate(task.CompleteDT, false, true));
                holder.dueDateView.setTextColor(getResources().getColor(R.color.cinc_grey));
            } else if(task.DueToday) {
                holder.dueDateView.setText("Due today");
                holder.dueDateView.setTextColor(getResources().getColor(R.color.cinc_yellow));
            } else if(task.IsPending) {
                holder.dueDateView.setText("");
            } else if(task.DueDT != null) {
                holder.dueDateView.setText("Due on " + FormatUtils.formatDate(task.DueDT, false, true));
                holder.dueDateView.setTextColor(getResources().getColor(R.color.cinc_grey));
            } else {
                holder.dueDateView.setVisibility(View.GONE);
            }

            holder.leadDetailsButton.setVisibility(View.GONE);

            // A null or empty LeadName both become "", so "null" is never shown here.
            String leadName = "";
            if(task.LeadName != null && !task.LeadName.isEmpty())
                leadName = task.LeadName;

            holder.leadNameView.setText(leadName);

            holder.assignmentView.setText("Assigned to " + task.AssignedToName);
            holder.nameView.setText(task.Name);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Tasks must not be null, or counting children throws.
            return plans.get(groupPosition).Tasks.length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return plans.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return plans.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_expandable_header, null);
            }

            LeadPlan plan = (LeadPlan)getGroup(groupPosition);

            TextView headerView = (TextView)convertView.findViewById(R.id.headerTextView);
            IconTextView caretView = (IconTextView)convertView.findViewById(R.id.caretTextView);

            if (plan.Tasks.length == 0) {
                headerView.setText(plan.Name + " - No Tasks");
                caretView.setVisibility(View.GONE);
            } else {
                headerView.setText(plan.Name);
                caretView.setVisibility(View.VISIBLE);
            }

            // The caret follows the model's collapsed flag, which onGroupCollapsed and
            // onGroupExpanded keep in step, not the isExpanded argument.
            if(plan.collapsed) {
                caretView.setText("{fa-caret-right}");
            } else {
                caretView.setText("{fa-caret-down}");
            }
            Iconify.addIcons(caretView);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows can't be selected; the marker's click listener is the only way to interact with
            // a task.
            return false;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
            // Stored on the plan object so getGroupView can draw the caret and onPlansLoaded can
            // decide which groups to expand.
            plans.get(groupPosition).collapsed = true;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            plans.get(groupPosition).collapsed = false;
        }

        class PlanTaskHolder {
            IconTextView markCompleteView;
            IconTextView iconView;
            TextView nameView;
            TextView assignmentView;
            TextView descriptionView;
            TextView dueDateView;
            TextView statusView;
            TextView leadNameView;
            TextView leadDetailsButton;

            public PlanTaskHolder(View rootView) {
                iconView = (IconTextView)rootView.findViewById(R.id.iconTextView);
                markCompleteView = (IconTextView)rootView.findViewById(R.id.markCompleteTextView);
                nameView = (TextView)rootView.findViewById(R.id.nameTextView);
                assignmentView = (TextView)rootView.findViewById(R.id.assignmentTextView);
                descriptionView = (TextView)rootView.findViewById(R.id.descriptionTextView);
                dueDateView = (TextView)rootView.findViewById(R.id.dueDateTextView);
                statusView = (TextView)rootView.findViewById(R.id.statusTextView);
                leadDetailsButton = (TextView)rootView.findViewById(R.id.leadDetailsButton);
                leadNameView = (TextView)rootView.findViewById(R.id.leadNameTextView);
            }
        }

        /**
         * "No" only cancels the dialog. "Yes" starts completion with the marker and task captured
         * for this row.
         */
        private void showCompleteConfirmation(IconTextView markComplete, PlanTask task, View view) {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setTitle("Are you sure you want to mark this task complete?");
            b.setPositiveButton("Yes", (dialog, which) -> completeTask(markComplete, task, dialog, which));
            b.setNegativeButton("No", (dialog, which) -> dialog.cancel());
            AlertDialog alert = b.create();
            alert.show();
        }

        private void completeTask(IconTextView markComplete, PlanTask task, DialogInterface dialog, int which) {
            // The spinner stays on the marker until the request finishes and the rows are
            // rebound.
            markComplete.setText("{fa-spinner spin}");
            // On success the whole plan list is fetched again, which rebinds the row with its new
            // state.
            LocationService.getInstance().completePlanTask(task, jsonObject -> onTaskCompleted(jsonObject), (s, s1) -> onTaskCompleteFailed(s, s1));
        }

        private void onTaskCompleted(JSONObject jsonObject) {
            loadPlans();
        }

        private void onTaskCompleteFailed(String s, String s1) {
            FormatUtils.showShortToast("Failed to complete task: " + s + "\n" + s1, context);
            // Rebinding the rows replaces the spinner with the marker drawn from the task's
            // unchanged state.
            notifyDataSetChanged();
        }
    }

    private void onAssignPlanFailed(String s, String s1) {
        FormatUtils.showShortToast("Failed to assign plan: " + s, mContext);
        addingPlan = false;
    }

    /**
     * Reloads first so the new plan appears, then frees the guard for another assignment.
     */
    private void onPlanAssigned(Void aVoid) {
        loadPlans();
        addingPlan = false;
    }

    /**
     * Calls notifyDataSetChanged before expanding, so the group count is current when expandGroup
     * runs. Expanding also fires onGroupExpanded, which keeps each flag false.
     */
    private void onPlansLoaded(java.util.List plans) {
        swipe_container.setRefreshing(false);
        mLead.leadPlen.clear();
        mLead.leadPlen.addAll(plans);
        adapter.notifyDataSetChanged();

        for(int i = 0; i < mLead.leadPlen.size(); i++) {
            if(!mLead.leadPlen.get(i).collapsed)
                plansList.expandGroup(i);
        }

        // The empty state shows only when the refilled list has no plans.
        if(mLead.leadPlen.size() == 0) {
            emptyStateView.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first message reaches the toast; the second is ignored.
     */
    private void onPlansLoadFailed(String s, String s1) {
        swipe_container.setRefreshing(false);
        FormatUtils.showShortToast(s, getActivity());
    }

    private void onAddPlanClicked(View view) {
        addPlan();
    }

    /**
     * Only year, month and day change. c was set to the current moment in showDate, so the result
     * keeps the current time of day. DatePicker and Calendar both count months from 0, so the
     * month passes through unchanged.
     */
    private void onDateSelected(Calendar c, Plan plan, DatePicker datePicker, int year, int month, int day) {
        c.set(year, month, day);
        finishAddingPlan(plan, c.getTime());
    }

    private void onDateDialogCancelled(DialogInterface dialogInterface) {
        addingPlan = false;
    }

    /**
     * Reached only from showPlans after it found the registry empty. If plans arrived, showPlans
     * runs again and this time shows the selection dialog.
     */
    private void onAvailablePlansLoaded(Void aVoid) {
        swipe_container.setRefreshing(false);

        if(PlanRegistry.getInstance().plans.isEmpty()) {
            FormatUtils.showShortToast("You have no available plans to assign", mContext);
            addingPlan = false;
            return;
        }

        showPlans();
    }

    private void onAvailablePlansLoadFailed(String s, String s1) {
        swipe_container.setRefreshing(false);
        FormatUtils.showShortToast("Failed to load available plans: " + s, mContext);
        addingPlan = false;
    }

    /**
     * Both the success and the failure callback clear addingPlan.
     */
    private void finishAddingPlan(Plan plan, java.util.Date date) {
        LocationService.getInstance().assignPlan(plan, mLead, date, aVoid -> onPlanAssigned(aVoid), (s, s1) -> onAssignPlanFailed(s, s1));
    }

    private void onPlanSelectionCancelled(DialogInterface dialog, int which) {
        addingPlan = false;
        dialog.dismiss();
    }

    /**
     * which indexes the registry list directly. This matches the dialog because its names were
     * added in the order of that same list.
     */
    private void onPlanSelected(DialogInterface dialog, int which) {
        showDate(PlanRegistry.getInstance().plans.get(which));
    }

    private void loadPlans() {
        swipe_container.setRefreshing(true);
        LocationService.getInstance().fetchLeadPlans(mLead, plans -> onPlansLoaded(plans), (s, s1) -> onPlansLoadFailed(s, s1));
    }

    /**
     * Opens on today's date, and the minimum date blocks earlier days. The title is "End Date" for
     * plan Type 1 and "Start Date" otherwise.
     */
    private void showDate(final Plan plan) {
        final Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date());

        final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
                (view, year, monthOfYear, dayOfMonth) -> onDateSelected(c, plan, view, year, monthOfYear, dayOfMonth),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Set again after the superclass handles the change, so the plan-specific title
                // stays on each date change.
                setTitle(plan.Type == 1 ? "End Date" : "Start Date");
            }
        };

        // Cancelling the picker ends the flow; choosing a date goes on through onDateSelected.
        datePicker.setOnCancelListener(dialogInterface -> onDateDialogCancelled(dialogInterface));

        datePicker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePicker.show();

        // Also set after show(), so the dialog opens with the plan-specific title.
        datePicker.setTitle(plan.Type == 1 ? "End Date" : "Start Date");
    }

    private void showPlans() {
        // With no cached plans, it fetches them and returns. onAvailablePlansLoaded then calls
        // back into this method, or ends the flow if the registry is still empty.
        if(PlanRegistry.getInstance().plans.isEmpty()) {
            swipe_container.setRefreshing(true);
            FormatUtils.showShortToast("Fetching available plans...", mContext);
            LocationService.getInstance().loadActivePlans(aVoid -> onAvailablePlansLoaded(aVoid), (s, s1) -> onAvailablePlansLoadFailed(s, s1));
            return;
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,
                android.R.layout.select_dialog_item);

        for (Plan plan : PlanRegistry.getInstance().plans) {
            arrayAdapter.add(plan.Name);
        }

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mContext);
        builderSingle.setTitle("Which plan would you like to assign?");

        builderSingle.setNegativeButton("Cancel", (dialog, which) -> onPlanSelectionCancelled(dialog, which));
        // Covers the dialog being dismissed by back or an outside tap, which skips the Cancel
        // button's handler.
        builderSingle.setOnCancelListener(dialog -> addingPlan = false);
        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> onPlanSelected(dialog, which));
        builderSingle.show();
    }

    /**
     * Does nothing while a flow is in progress, so repeated taps start only one assignment.
     */
    public void addPlan() {
        if(addingPlan)
            return;

        addingPlan = true;

        showPlans();
    }
}
