/*
 * Lets the user pick agents from an expandable list and hands the choice back when the screen is
 * left. onCreate reads a Note and mode flags from saved state or the launch intent, builds either
 * one combined group or three groups from AgentRepository, and binds them to
 * ExpandableAgentAdapter. Each tap in the adapter updates the selection fields and, in note mode,
 * the static alert agents on Note, then redraws the list so checkmarks follow. onBackPressed
 * returns note, agent and agents, and onSaveInstanceState keeps the same state plus the flags
 * under the keys onCreate reads back.
 */
package com.syvalix.cincagent.leads.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.joanzapata.iconify.widget.IconTextView;

import ui.widget.icons.font.AppIcons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Used for selecting an agent from the list of system agents.
 */
public class AgentSingleSelectActivity extends AppCompatActivity {

    /**
     * Keyed by list position 0, 1, 2; the adapter reads groups with get(position), so keys must
     * stay contiguous from 0.
     */
    SparseArray<AgentGroup> groups = new SparseArray<>();
    ExpandableListView expandableListView;
    Agent selectedAgent;
    Note note;
    /**
     * True only when the launch intent carried a "note" extra; only then does a tap toggle Note's
     * static alert agents.
     */
    boolean noteMode = true;
    /**
     * Used only in multi-select mode, where each tap adds or removes an agent instead of replacing
     * selectedAgent.
     */
    ArrayList<Agent> selectedAgents = new ArrayList<>();
    boolean combined = false;
    boolean multiSelect = false;

    @Override
    public void onBackPressed() {
        // Also reached from the Up button, so both exits return the same result, always with
        // RESULT_OK; selectedAgent is null if the user picked nothing in single-select mode.
        Intent result = new Intent();
        Bundle arguments = new Bundle();
        arguments.putSerializable("note", note);
        arguments.putSerializable("agent", selectedAgent);
        arguments.putSerializable("agents", selectedAgents);
        result.putExtras(arguments);
        // When this activity runs inside a parent activity, the result has to be set on the parent
        // to reach the caller.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, result);
        } else {
            getParent().setResult(Activity.RESULT_OK, result);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_single_select);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On restore, noteMode is recomputed from the intent rather than saved, and the optional
        // keys keep the field defaults when absent.
        if (savedInstanceState != null) {
            note = (Note) savedInstanceState.getSerializable("note");
            noteMode = getIntent().getExtras().containsKey("note");
            selectedAgent = (Agent) savedInstanceState.getSerializable("agent");
            if (savedInstanceState.containsKey("agents"))
                selectedAgents = (ArrayList<Agent>) savedInstanceState.getSerializable("agents");
            if (savedInstanceState.containsKey("combined"))
                combined = savedInstanceState.getBoolean("combined");
            if (savedInstanceState.containsKey("multiselect"))
                multiSelect = savedInstanceState.getBoolean("multiselect");
        } else {
            // Fresh launch: without a "note" extra, a blank Note is created so selectAgent can
            // still write notifyMDID, and noteMode goes false so the static alert agents are left
            // alone. The launch intent must carry extras, because getExtras() is dereferenced
            // without a null check.
            if (getIntent().getExtras().containsKey("note")) {
                note = (Note) getIntent().getExtras().getSerializable("note");
            } else {
                note = new Note();
                noteMode = false;
            }
        }
        // Read after the restore branch, so flags present in the intent override any saved values.
        if (getIntent().getExtras().containsKey("multiselect"))
            multiSelect = getIntent().getExtras().getBoolean("multiselect");
        if (getIntent().getExtras().containsKey("combined"))
            combined = getIntent().getExtras().getBoolean("combined");

        // The HashSet merges the agents, keeping one entry per equals/hashCode match; AgentGroup
        // then puts them in first-name order.
        if (combined) { //only 1 option
            HashSet<Agent> allAgents = new HashSet<>();
            allAgents.addAll(AgentRepository.getInstance().getAllAgents());
            groups.append(0, new AgentGroup("All Agents", allAgents));
        } else {
            // Group order matters: selectAgent maps position 0, 1 and 2 to Note.alertAgent,
            // alertPartner and alertListAgent.
            groups.append(0, new AgentGroup("Agents", AgentRepository.getInstance().getPrivilegedAgents()));
            groups.append(1, new AgentGroup("Partners", AgentRepository.getInstance().getLenderAgents()));
            groups.append(2, new AgentGroup("Listing Agents", AgentRepository.getInstance().getPermListingAgents()));
        }

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        ExpandableAgentAdapter adapter = new ExpandableAgentAdapter(this, groups);
        expandableListView.setAdapter(adapter);
        // Only expand positions that exist; combined mode builds just position 0.
        expandableListView.expandGroup(0);
        if (!combined) {
            expandableListView.expandGroup(1);
            expandableListView.expandGroup(2);
        }

        //workaround to make them not collapsible...
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Since groups cannot collapse, the expand arrow is hidden.
        expandableListView.setGroupIndicator(null);

    }

    /**
     * Up calls onBackPressed so the result is set before finishing; there is no break, so control
     * still falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle arguments) {
        // Keys must match those read in onCreate ("note", "agent", "agents", "combined", "multiselect").
        arguments.putSerializable("note", note);
        arguments.putSerializable("agent", selectedAgent);
        arguments.putSerializable("agents", selectedAgents);
        arguments.putBoolean("combined", combined);
        arguments.putBoolean("multiselect", multiSelect);
        super.onSaveInstanceState(arguments);
    }

    /**
     * Copies the given agents into its own list and sorts that copy, leaving the source collection
     * unchanged.
     */
    class AgentGroup {
        public String title;
        public final List<Agent> agents = new ArrayList<>();
        /**
         * Case-sensitive String.compareTo on first names: "Adam" and "Zoe" sort as Adam, Zoe, but
         * "adam" sorts after "Zoe" because lowercase letters have higher char codes. The left
         * agent's first name must be non-null.
         */
        Comparator<Agent> nameComparator = (o1, o2) -> o1.realmGet$firstName().compareTo(o2.realmGet$firstName());

        public AgentGroup(String titleIn, Collection<Agent> agentsIn) {
            this.title = titleIn;
            agents.addAll(agentsIn);
            Collections.sort(agents, nameComparator);
        }
    }

    /**
     * Reads the shared groups array and the activity's selection fields directly, so the list
     * always shows the current state.
     */
    class ExpandableAgentAdapter extends BaseExpandableListAdapter {
        private final SparseArray<AgentGroup> groups;
        public LayoutInflater inflater;

        public ExpandableAgentAdapter(Activity act, SparseArray<AgentGroup> groups) {
            this.groups = groups;
            inflater = act.getLayoutInflater();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).agents.get(childPosition);
        }

        /**
         * Every child and group id is 0; hasStableIds returns false, so the list does not rely on
         * them.
         */
        @Override
        public long getChildId(int i, int i1) {
            return 0;
        }


        /**
         * Multi-select toggles membership by equals, so tapping a listed agent again removes it.
         * Single select replaces selectedAgent and copies its mdid into note.notifyMDID.
         */
        private void selectAgent(Agent contact, int group, View v) {
            if (multiSelect) {
                if (selectedAgents.contains(contact)) {
                    selectedAgents.remove(contact);
                } else {
                    selectedAgents.add(contact);
                }
            } else {
                selectedAgent = contact;
                note.notifyMDID = selectedAgent.realmGet$mdid();
            }
            if (noteMode) { //toggle the matching static alert agent on Note
                switch (group) {
                    // In combined mode every row comes from position 0, so only alertAgent is
                    // toggled. A second tap on the current agent resets the field to an empty
                    // Agent rather than null, keeping it non-null for the equals call made on the
                    // next tap.
                    case 0:
                        if (Note.alertAgent.equals(contact))
                            Note.alertAgent = new Agent();
                        else
                            Note.alertAgent = contact;
                        break;
                    case 1:
                        if (Note.alertPartner.equals(contact))
                            Note.alertPartner = new Agent();
                        else
                            Note.alertPartner = contact;
                        break;
                    case 2:
                        if (Note.alertListAgent.equals(contact))
                            Note.alertListAgent = new Agent();
                        else
                            Note.alertListAgent = contact;
                }
            }
            // Redraws every visible row, not only the tapped one, since one tap can clear another
            // row's checkmark.
            expandableListView.invalidateViews();
        }


        /**
         * Rows are recycled through convertView and rebound on every call, including the click
         * listener, so each row always carries its current agent and group.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Agent child = (Agent) getChild(groupPosition, childPosition);

            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.item_checkmark, null);
            }

            TextView name = (TextView) itemView.findViewById(R.id.titleTextView);
            IconTextView checkmark = (IconTextView) itemView.findViewById(R.id.checkmarkTextView);

            // Hidden first so a recycled row does not keep an earlier checkmark. It is then shown
            // for any agent matching a Note alert, selectedAgent or selectedAgents, so an agent
            // listed in two groups is marked in both.
            checkmark.setVisibility(View.INVISIBLE);
            if (child.equals(Note.alertAgent) || child.equals(Note.alertPartner) || child.equals(Note.alertListAgent)
                    || child.equals(selectedAgent) || selectedAgents.contains(child))
                checkmark.setVisibility(View.VISIBLE);

            // Iconify markup: braces around the icon key make IconTextView draw that glyph.
            checkmark.setText("{" + AppIcons.cinc_check.key() + "}");

            name.setText(child.realmGet$fullName());
            itemView.setOnClickListener(v -> selectAgent(child, groupPosition, v));

            return itemView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return (groups.get(groupPosition)).agents.size();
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
        public long getGroupId(int groupPosition) {
            return 0;
        }

        /**
         * Shows only the group title; isExpanded is ignored because every group stays expanded.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.list_header_with_icon, null);
            }

            AgentGroup group = (AgentGroup) getGroup(groupPosition);
            TextView headerTextView = (TextView) itemView.findViewById(R.id.listHeader);

            headerTextView.setText(group.title);

            return itemView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Rows are not selectable by the list itself; selection goes through the per-row click
         * listener set in getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
        }

        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
        }
    }
}
