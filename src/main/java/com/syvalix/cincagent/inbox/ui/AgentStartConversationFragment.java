/*
 * Lets an agent pick recipients for a conversation. A token field at the top shows the chosen
 * members. Typing three or more characters filters the locally stored agents by first or last name
 * into member group 2 and starts a remote lead search whose results fill group 0. Selection is
 * held in the inherited sets selectedMdids, selectedAgents and selectedTeamMembers.
 * toggleMemberSelection and onTokenRemoved keep those sets and the tokens in step. In edit mode,
 * people already in the conversation cannot be toggled.
 */
package com.syvalix.cincagent.inbox.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.leads.ITeamMember;
import com.syvalix.inbox.controllers.MemberSearchAdapter;
import com.syvalix.inbox.controllers.StartConversationFragment;
import com.syvalix.inbox.controllers.TeamMemberCompletionView;
import com.tokenautocomplete.TokenCompleteTextView;

import com.android.volley.VolleyError;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AgentStartConversationFragment extends StartConversationFragment implements TokenCompleteTextView.TokenListener<ITeamMember>, TextWatcher,
        MemberSearchAdapter.SelectedIdsProvider {

    /**
     * Holds the last query of three or more characters, or an empty string; afterTextChanged sets
     * it, and searchAgents and the placeholder footer read it.
     */
    protected String searchText = "";
    TeamMemberCompletionView completionView;


    /**
     * The parameter only decides whether to filter at all; the name filter reads the searchText
     * field. Callers pass either an empty string or that field's value, so the two agree.
     */
    private List<Agent> searchAgents(String searchText) {
        RealmResults<Agent> agents;
        // With no query, every stored agent is listed, sorted by first name.
        if (searchText.isEmpty()) {
            agents =
                    realm.where(Agent.class).sort("firstName", Sort.ASCENDING).findAll();
        } else {
            // An agent matches if the query appears in either its first name or its last name, for
            // example "ann" matches first name "Joanne" or last name "Hannon".
            agents = realm.where(Agent.class)
                    .contains("firstName", this.searchText).or()
                    .contains("lastName", this.searchText).sort("firstName", Sort.ASCENDING).findAll();
        }
        ArrayList<Agent> filtered = new ArrayList<>();

        // Leave out the signed-in account itself
        for (Agent agent:agents)
        {
            if (!agent.getMDID().equals(MyAccount.getInstance().getMDID()))
            {
                filtered.add(agent);
            }
        }

        return filtered;
    }

    /**
     * Success callback of the lead search. It replaces group 0's members with the returned list,
     * ends the loading state, and refreshes the list only if the adapter already exists.
     */
    private void onLeadsLoaded(ArrayList houses){
        this.teamLoaded = false;
        setLoading(false);
        this.groups.get(0).setMembers(houses);
        if (this.adapter!=null)
            this.adapter.notifyDataSetChanged();
    }

    /**
     * On failure only the loading state ends, so group 0 keeps whatever leads it showed before.
     */
    private void onLeadsFailed(VolleyError error){
        this.teamLoaded = false;
        setLoading(false);
    }

    @Override
    public void onTokenRemoved(ITeamMember obj) {
        String mdid = obj.getMDID();

        // The member's MDID is dropped from all three selection sets, so the list rows and the
        // done button stay in step with the tokens.
        this.selectedMdids.remove(mdid);
        this.selectedAgents.remove(mdid);
        this.selectedTeamMembers.remove(mdid);

        adapter.notifyDataSetChanged();
        this.updateDoneButton();
    }

    public void onTokenIgnored(ITeamMember obj) {

    }

    @Override
    protected boolean toggleMemberSelection(StartConversationAdapter.ContactViewHolder holder, ITeamMember member)
    {
        // In edit mode, a stored ConversationMember row for this conversation and this MDID marks
        // an existing participant; for such a member it returns false without toggling, and no
        // token changes.
        if (this.editMode) {
            ConversationMember m = realm.where(ConversationMember.class)
                    .equalTo("conversationDID", this.conversationDID)
                    .equalTo("toMDID", member.getMDID()).findFirst();

            if (m != null) {
                return false;
            }
        }
        // The base class flips the selection and returns the new state; the token field mirrors
        // it, adding a token on select and removing it on deselect.
        boolean selected = super.toggleMemberSelection(holder, member);
        if (selected) {
            this.completionView.addObject(member);
        } else {
            this.completionView.removeObject(member);
        }
        // Clears the text typed so far, so the next search starts from an empty query after each
        // pick.
        this.completionView.clearCompletionText();
        return selected;
    }

    @Override
    public void onTokenAdded(ITeamMember obj) {

    }

    @Override
    protected View createTeamPlaceholderView(ViewGroup parent) {
        View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_indicator_footer, parent, false);
        footer.setTag(null);
        TextView tv = (TextView) footer.findViewById(R.id.loading_text_view);
        tv.setText(getString(R.string.search_above_agent));
        ProgressBar progressBar = (ProgressBar) footer.findViewById(R.id.progressBar2);
        if (this.loading){
            tv.setVisibility(View.VISIBLE);
            tv.setText("Searching For Leads...");
            progressBar.setVisibility(View.VISIBLE);
        }else{
            int count = this.groups.get(0).members.size();

            if (count > 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                if (!this.searchText.isEmpty()) {
                    tv.setText("No Leads Matching: " + this.searchText);
                }
            }
            progressBar.setVisibility(View.GONE);
        }
        return footer;
    }

    @Override
    protected String getPrimaryGroupTitle() {
        return getString(R.string.leads);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reset first, so a short query leaves searchText empty and the footer falls back to its
        // default hint.
        this.searchText = "";
        // Under three characters, the same cutoff as the field's threshold of 3, no lead search
        // runs: "an" lists every agent in group 2 and returns.
        if (completionView.getCurrentCompletionText().length() < 3){
            List<Agent> agents = this.searchAgents("");
            this.groups.get(2).setMembers(agents);
            if (this.adapter!=null) {
                this.adapter.notifyDataSetChanged();
            }
            return;
        }
        // From three characters on, for example "ann", group 2 holds the matching agents and a
        // remote lead search for "ann" starts. Its results come back through onLeadsLoaded or
        // onLeadsFailed.
        this.searchText = completionView.getCurrentCompletionText();
        List<Agent> agents = this.searchAgents(this.searchText);
        this.groups.get(2).setMembers(agents);
        if (this.adapter!=null) {
            this.adapter.notifyDataSetChanged();
        }

        this.teamLoaded = false;

        setLoading(true);
        LocationService.getInstance().searchHousesLeads(this.searchText, getActivity(), this::onLeadsLoaded, this::onLeadsFailed);
    }

    @Override
    protected void loadTeamMembers(boolean force) {

        SharedPreferences sharedPrefs = getActivity().getSharedPreferences(
                "refresh", Context.MODE_PRIVATE);
        Long lastFetch = sharedPrefs.getLong("myProps", 0);

        long t = System.currentTimeMillis();
        // 5 × 60 × 1000 = 300000 milliseconds, five minutes.
        long maxRefresh = 5 * 60 * 1000;

        if ((t < (lastFetch + maxRefresh)) && !force)
        {
            this.setLoading(false);
            return;
        }
        this.teamLoaded = false;
        List<Agent> agents = this.searchAgents("");
        this.groups.get(2).setMembers(agents);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        Toolbar toolbar = (Toolbar) v.findViewById(R.id.start_conversation_toolbar);
        if(toolbar != null)
        {
            toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.cinc_black));
        }

        MemberSearchAdapter searchAdapter = new MemberSearchAdapter(getActivity(), R.layout.search_result, this.groups.get(0).members);


        // Sets up the recipient field. This fragment listens for tokens and for text edits, so
        // afterTextChanged runs on each edit. A threshold of 3 matches the three-character cutoff
        // in afterTextChanged, and the "To: " prefix sits before the tokens.
        this.completionView = (TeamMemberCompletionView)v.findViewById(R.id.teamMemberCompletionView);
        this.completionView.setVisibility(View.VISIBLE);

        this.completionView.setTokenListener(this);
        this.completionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        this.completionView.setThreshold(3);
        this.completionView.setPrefix("To: ");
        this.completionView.addTextChangedListener(this);
        this.completionView.setTextColor(ContextCompat.getColor(getContext(), R.color.cinc_black));

        return v;
    }





    @Override
    protected void startQueries() {
        // After the base queries, each already selected MDID that belongs to a listed agent is
        // recorded as an agent: with selectedMdids {a, b} and agents a and c, only a is added.
        super.startQueries();
        List<Agent> agents = this.searchAgents("");

        for (Agent agent:agents)
        {
            String mdid = agent.getMDID();
            if (this.selectedMdids.contains(mdid))
            {
                this.selectedAgents.add(mdid);
            }
        }
    }


    @Override
    public HashSet<String> getSelectedIds() {
        return this.selectedMdids;
    }
}
