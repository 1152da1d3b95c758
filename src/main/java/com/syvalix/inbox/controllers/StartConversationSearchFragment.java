/*
 * Adds a token-style "To:" search field to the start-conversation member picker. afterTextChanged
 * sends the typed text to the indexed and titled sources and puts each result into the group at
 * that source's index, then refreshes the list. Selecting a member in the list adds a token, and
 * removing a token clears the member from every selection collection. In edit mode, members
 * already in the conversation cannot be toggled. setSources must be called before the view is
 * created, because the view, placeholder and search code all use both sources.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.leads.ITeamMember;
import com.tokenautocomplete.TokenCompleteTextView;


import io.realm.Realm;

import java.util.HashSet;
import java.util.List;

public class StartConversationSearchFragment extends StartConversationFragment implements TokenCompleteTextView.TokenListener<ITeamMember>, MemberSearchAdapter.SelectedIdsProvider, TextWatcher {

    TeamMemberCompletionView completionView;

    /**
     * Last completion text seen by afterTextChanged; the placeholder uses it to say which query
     * matched nothing.
     */
    protected String query = "";

    @Override
    protected boolean toggleMemberSelection(StartConversationAdapter.ContactViewHolder viewHolder, ITeamMember member) {
        // Members that already belong to the conversation being edited can't be toggled
        if (editMode) {
            // A Realm instance is opened for each check and closed before either return path.
            Realm realm = Realm.getDefaultInstance();
            ConversationMember existing = realm.where(ConversationMember.class).equalTo("conversationDID", conversationDID).equalTo("toMDID", member.getMDID()).findFirst();
            boolean isExisting = existing != null;
            realm.close();
            if (isExisting) {
                return false;
            }
        }
        // True from the superclass adds the member as a token and false removes it, keeping tokens
        // and list selection in step.
        boolean ret = super.toggleMemberSelection(viewHolder, member);
        if (ret) {
            completionView.addObject(member);
        } else {
            completionView.removeObject(member);
        }
        // Drops the partly typed search text so the field holds only tokens after a pick.
        completionView.clearCompletionText();
        return ret;
    }

    @Override
    protected View createTeamPlaceholderView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_placeholder, parent, false);
        view.setTag(null);
        TextView tv = (TextView) view.findViewById(R.id.placeholder_text);
        tv.setText(getString(R.string.team_placeholder_text));
        ProgressBar loadingView = (ProgressBar) view.findViewById(R.id.placeholder_progress);
        // While loading, a spinner and "Searching For <title>..." show. Otherwise the text is
        // hidden when the first group has members. When that group is empty, the generic text
        // shows, or a "No ... Matching" message once a query exists.
        if (loading) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("Searching For " + titledSource.getTitle() + "...");
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if (groups.get(0).members.size() > 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                if (!query.isEmpty()) {
                    tv.setText("No " + titledSource.getTitle() + " Matching: " + query);
                }
            }
            loadingView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected String getPrimaryGroupTitle() {
        return titledSource.getTitle();
    }

    @Override
    public void onTokenAdded(ITeamMember token) {

    }

    public void onTokenIgnored(ITeamMember token) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the text after the last token counts as the query, not the tokens themselves.
        query = completionView.getCurrentCompletionText();
        List<ITeamMember> indexedResults;
        List<ITeamMember> nonIndexedResults;
        // Below 3 characters both sources are searched with an empty string: "ab" searches "" and
        // "abc" searches "abc", matching the completion threshold of 3.
        if (query.length() < 3) {
            indexedResults = indexedSource.search("");
            nonIndexedResults = titledSource.search("");
        } else {
            indexedResults = indexedSource.search(query);
            nonIndexedResults = titledSource.search(query);
        }
        groups.get(indexedSource.getIndex()).setMembers(indexedResults);
        groups.get(titledSource.getIndex()).setMembers(nonIndexedResults);
        // The refresh is skipped when no adapter exists yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The dropdown adapter wraps the first group's own members list, so a dropdown search
        // replaces that group's members in place.
        MemberSearchAdapter recipientAdapter = new MemberSearchAdapter(getActivity(), R.layout.recipient_row, groups.get(0).members);
        completionView = (TeamMemberCompletionView) view.findViewById(R.id.completion_view);
        completionView.setVisibility(View.VISIBLE);
        completionView.setAdapter(recipientAdapter);
        completionView.setTokenListener(this);
        completionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        // Completion starts at 3 characters, the same minimum used by MemberSearchAdapter's filter
        // and afterTextChanged.
        completionView.setThreshold(3);
        completionView.setPrefix("To: ");
        completionView.addTextChangedListener(this);
        return view;
    }

    @Override
    protected void startQueries() {
        super.startQueries();
        // Titled-source members whose ids are already in selectedMdids are also recorded in
        // selectedAgents.
        List<ITeamMember> existingMembers = titledSource.search("");
        for (ITeamMember iTeamMember : existingMembers) {
            String id = iTeamMember.getMDID();
            if (selectedMdids.contains(id)) {
                selectedAgents.add(id);
            }
        }
    }

    @Override
    public HashSet<String> getSelectedIds() {
        // Returns the live set, not a copy, so the search filter sees selections made after the
        // adapter was built.
        return selectedMdids;
    }

    @Override
    public void onTokenRemoved(ITeamMember member) {
        // The id is removed from all three selection collections before the list and Done button
        // are refreshed.
        String mdid = member.getMDID();
        selectedMdids.remove(mdid);
        selectedAgents.remove(mdid);
        selectedTeamMembers.remove(mdid);
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    /**
     * A search source that also supplies the title used in the group heading and placeholder
     * messages; getIndex picks the group its results fill.
     */
    public interface TitledSearchSource {
        List<ITeamMember> search(String query);

        int getIndex();

        String getTitle();
    }

    public interface IndexedSearchSource {
        List<ITeamMember> search(String query);

        int getIndex();
    }

    TitledSearchSource titledSource;
    IndexedSearchSource indexedSource;

    public void setSources(TitledSearchSource titledSource, IndexedSearchSource indexedSource) {
        this.titledSource = titledSource;
        this.indexedSource = indexedSource;
    }
}
