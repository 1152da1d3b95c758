/*
 * Lets the user pick people from locally stored team contributors and same-domain agents, then
 * either start a new conversation or add them to an existing one. Async Realm queries feed an
 * expandable list of four groups: 0 holds contributors, 2 holds agents, and 1 and 3 are
 * placeholder groups. Change listeners copy the results into those groups. Tapping a row toggles
 * three shared selection sets, and those sets drive the toolbar's done button. When the arguments
 * carry a conversationDID, the done action posts the new members; otherwise it first asks the
 * server for conversations with the same members and offers to reopen the newest one before
 * creating a new conversation. The team list is fetched from the server and written into Realm,
 * which then fires the contributor listener.
 */
package com.syvalix.inbox.controllers;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.cincnetworking.NetworkCircleImageView;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.core.account.AgentCore;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.leads.Contributor;
import com.syvalix.core.leads.ITeamMember;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmFragment;
import com.fullstory.instrumentation.InstrumentInjector;
import com.joanzapata.iconify.widget.IconTextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartConversationFragment extends RealmFragment {

    /**
     * Normalized once when the class loads; it is loaded into the avatar view of members without a
     * photo.
     */
    private static final String DEFAULT_AVATAR_URL = AppUtils.normalizeUrl("//cdn.example/images/agent.png");
    /**
     * Mirrors the refresh spinner state and is written only by setLoading.
     */
    protected boolean loading = false;
    /**
     * Set by startQueries when the arguments contain a conversationDID, or restored from saved
     * state; it chooses between adding members and starting a new conversation.
     */
    protected boolean editMode = false;
    /**
     * While false, group 1 reports a single placeholder child; it becomes true once the team fetch
     * either succeeds or fails.
     */
    protected boolean teamLoaded = false;
    /**
     * While false, group 3 shows one placeholder child; it starts true, so group 3 lists its
     * members directly.
     */
    protected boolean searchResultsReady = true;
    /**
     * Shown before each network request and dismissed by that request's callbacks or in onPause.
     */
    protected ProgressDialog progressDialog;

    /**
     * Assigned in onCreateOptionsMenu; updateDoneButton dereferences it, so the menu must be
     * inflated before any selection change.
     */
    protected MenuItem doneMenuItem;

    protected StartConversationAdapter adapter; //adapter for the contributor list
    /**
     * Stays empty until startQueries reads it from the arguments; edit-mode queries and the
     * add-members request both key on it.
     */
    protected String conversationDID = "";
    /**
     * Keys 0 to 3 match hard-coded positions in the listeners and the adapter: 0 contributors, 1
     * team placeholder, 2 agents, 3 search placeholder.
     */
    protected SparseArray<GroupData> groups = new SparseArray<>();
    ExpandableListView expandableList;
    SwipeRefreshLayout refreshLayout;
    /**
     * Holds every selected mdid, including existing members preloaded in edit mode; the two sets
     * below split the same mdids by role so agents and search team members are never mixed.
     */
    protected HashSet<String> selectedMdids = new HashSet<>();
    protected HashSet<String> selectedAgents = new HashSet<>();
    protected HashSet<String> selectedTeamMembers = new HashSet<>();
    /**
     * Kept as fields so onStop can detach the listeners from the same result objects startQueries
     * attached them to.
     */
    RealmResults<Contributor> contributorResults;
    RealmResults<AgentCore> agentResults;
    /**
     * Realm instance backing the async results; it must stay open while the results are live, and
     * it is replaced in startQueries and closed in onDestroy.
     */
    private Realm queryRealm;
    protected RealmChangeListener<RealmResults<Contributor>> contributorListener = new RealmChangeListener<RealmResults<Contributor>>() {
        @Override
        public void onChange(RealmResults<Contributor> contributors) {
            // Replaces group 0's list contents with the current live results; the adapter null
            // check covers results that arrive before the view exists.
            groups.get(0).setMembers(contributors);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    protected RealmChangeListener<RealmResults<AgentCore>> agentListener = new RealmChangeListener<RealmResults<AgentCore>>() {
        @Override
        public void onChange(RealmResults<AgentCore> agents) {
            // Same as the contributor listener, but fills group 2 with agents.
            groups.get(2).setMembers(agents);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void addMembersToConversation() {
        // Sends only mdids with no local member row for this conversation or a row marked Deleted
        // (any case); for example, selection {A,B,C} with A active, B Deleted and C absent posts
        // [B,C].
        List<String> mdidsToAdd = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        for (String mdid : selectedMdids) {
            ConversationMember member = realm.where(ConversationMember.class)
                    .equalTo("toMDID", mdid)
                    .equalTo("conversationDID", conversationDID)
                    .findFirst();

            if (member == null || member.getStatus().equalsIgnoreCase("Deleted")) {
                mdidsToAdd.add(mdid);
            }
        }
        // The short-lived Realm is closed before the network request because no query results are
        // used afterwards.
        realm.close();

        // When every selected person is already an active member, nothing is sent and no dialog
        // appears.
        if (mdidsToAdd.isEmpty()) {
            return;
        }

        // Dismissed in the finally block of onMembersAdded or in onAddMembersFailed.
        progressDialog = ProgressDialog.show(getActivity(), "", "Adding Members...");

        CincApiClient.getInstance().addConversationMembers(conversationDID, mdidsToAdd, getActivity(),
                this::onMembersAdded,
                this::onAddMembersFailed);
    }

    private void searchAll() {
        // An empty search term creates the conversation with exactly the selected members.
        searchMembers("");
    }

    private void searchMembers(String searchTerm) {
        String mdid = MyAccount.getInstance().getMDID();
        // Sends the user's own mdid, the selection and the search term; success lands in
        // onConversationCreated, which closes the activity.
        CincApiClient.getInstance().startConversation("", mdid, selectedMdids, searchTerm, getActivity(), this::onConversationCreated, this::onSearchError);
    }

    private void showError(String s) {
        // Callers pass an empty string when no server message is available, which falls back to
        // the generic error text.
        if (s.isEmpty()) {
            s = getString(R.string.error_generic);
        }
        AppUtils.showColoredMessage(s, getActivity(), androidx.core.content.ContextCompat.getColor(getActivity(), R.color.error_color));
    }

    //<editor-fold desc="*** API Callbacks ***">

    private void onMembersAdded(JSONObject data) {
        // Writes the returned member rows in one transaction so local membership matches the
        // server before the edit screen reads it; a malformed response is only logged, and the
        // finally block still closes the Realm and the dialog.
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(ConversationMember.class, data.getJSONArray("conversationMembers"));
            realm.commitTransaction();

            getActivity().setResult(Activity.RESULT_OK);

            // In dual-pane layout the edit screen replaces this one; otherwise the activity closes
            // and returns RESULT_OK.
            if (InboxListFragment.dualPane) {
                showEditConversationFragment();

            } else {
                getActivity().finish();
            }

        } catch (JSONException e) {
            InstrumentInjector.log_e("StartConversationFrag", "addConversationMember - Invalid Response: " + data);
            e.printStackTrace();

        } finally {
            realm.close();
            progressDialog.dismiss();
        }
    }

    private void onAddMembersFailed(String code, String message) {
        // The server's code is only logged; the user always sees the same fixed text.
        InstrumentInjector.log_e("StartConversationFrag", "addConversationMember - ***FAILURE*** " + code);
        String msg = "Unable to add non-team member";
        AppUtils.showColoredMessage(msg, getActivity(), androidx.core.content.ContextCompat.getColor(getActivity(), R.color.error_color));
        progressDialog.dismiss();
    }

    private void onConversationCreated(JSONObject data) {
        // The new conversation's ID is returned to the caller under "conversationDID".
        JSONObject jsonConv = data.optJSONObject("conversation");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("conversationDID", jsonConv.optString("conversationDID"));
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private void onSearchError(String errorCode, String errorBody) {
        // Any failure parsing the body or reading "message" leaves this empty, so showError shows
        // the generic text.
        String errorMessage = "";
        try {
            JSONObject body = new JSONObject(errorBody);
            errorMessage = body.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showError(errorMessage);
    }

    private void onStartAnyway(DialogInterface dialogInterface, int i) {
        // Positive button: ignores the existing conversation and creates a new one.
        searchAll();
    }

    private void onExistingConversationChosen(Conversation conversation, DialogInterface dialogInterface, int i) {
        // Negative button: returns the existing conversation's ID instead of creating a new one.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("conversationDID", conversation.getConversationDID());
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private void onNavigateBack(View view) {
        getActivity().onBackPressed();
    }

    private void onConversationsFound(JSONObject data) {
        // The server returns the IDs of conversations that have these members; the dialog is
        // dismissed first because a confirmation dialog or a new request may follow.
        progressDialog.dismiss();

        JSONArray convDIDs = data.optJSONArray("conversations");
        int length = convDIDs.length();
        String[] convDIDStrings = new String[length];

        for (int i = 0; i < length; i++) {
            convDIDStrings[i] = convDIDs.optString(i);
        }

        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Conversation> convQuery = Conversation.allConversations(realm).where();
        // Keeps only local conversations with a non-empty lastMessage, newest first; for example,
        // server IDs [c1,c2,c3] where c1 has no message, c2 is at t=5 and c3 at t=9 offers c3.
        RealmResults<Conversation> receivedConvs = convQuery
                .in("conversationDID", convDIDStrings)
                .isNotEmpty("lastMessage")
                .sort("lastMessageDT", Sort.DESCENDING)
                .findAll();

        int count = receivedConvs.size();
        if (count > 0) {
            // Detached copy, because the Realm closes at the end of this method while the button
            // lambda uses the conversation later.
            Conversation conversation = realm.copyFromRealm(receivedConvs.first());
            FragmentActivity activity = getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            builder.setMessage(getString(R.string.existing_conversation_message));
            builder.setPositiveButton(getString(R.string.start_new_conversation), this::onStartAnyway);
            builder.setNegativeButton(getString(R.string.open_existing_conversation), (dialogInterface, i) -> onExistingConversationChosen(conversation, dialogInterface, i));

            builder.create().show();

        } else {
            // With no matching conversation that has messages, the new conversation is created
            // without asking.
            searchAll();
        }
        realm.close();
    }

    private void onStartConversationError(VolleyError error) {
        progressDialog.dismiss();

        NetworkResponse response = error.networkResponse;
        // A 404 is treated as "no existing conversation with these members" and goes straight to
        // creation; any other failure, or no HTTP response, shows the generic error.
        if (response != null && 404 == response.statusCode) {
            searchAll();

        } else {
            showError("");
        }
    }

    private void showEditConversationFragment() {
        // Reuses an existing edit fragment found by tag; a new one receives conversationDID in its
        // arguments. In both cases it replaces the content of fragment_container.
        EditConversationFragment editConvFrag = (EditConversationFragment) getFragmentManager().findFragmentByTag("EDIT_CONV_TAG");

        if (editConvFrag == null) {
            editConvFrag = new EditConversationFragment();
            Bundle args = new Bundle();
            args.putString("conversationDID", conversationDID);
            editConvFrag.setArguments(args);

            FragmentTransaction t = getFragmentManager().beginTransaction();
            t.replace(R.id.fragment_container, editConvFrag, "EDIT_CONV_TAG");
            t.commit();

        } else {
            FragmentTransaction t = getFragmentManager().beginTransaction();
            t.replace(R.id.fragment_container, editConvFrag, "EDIT_CONV_TAG");
            t.commit();
        }
    }

    //</editor-fold>

    // Method toggles a member's "selected" state
    protected boolean toggleMemberSelection(StartConversationAdapter.ContactViewHolder holder, ITeamMember member) {
        // Returns true only when the member ends up selected; a null holder skips the checkmark
        // update but still changes the sets.
        String mdid = member.getMDID();

        // An already-selected member is removed from all three sets, so deselecting always
        // succeeds.
        if (selectedMdids.remove(mdid)) {
            if (holder != null) {
                holder.checkIcon.setVisibility(View.GONE);
            }
            selectedAgents.remove(mdid);
            selectedTeamMembers.remove(mdid);
            updateDoneButton();
            return false;
        }

        String memberRole = member.getRole();
        // Roles are compared ignoring case; any other role is added without restriction. Example:
        // with team member T1 selected, tapping an agent shows a warning, returns false and
        // changes nothing.
        boolean isAgent = memberRole.equalsIgnoreCase("Agent");
        boolean isTeamMember = memberRole.equalsIgnoreCase("SearchTeamMember");

        if (isAgent) {
            if (!selectedTeamMembers.isEmpty()) {
                AppUtils.showWarning(getString(R.string.cannot_add_agent), getActivity(), true);
                return false;

            } else {
                selectedAgents.add(mdid);
            }
        }

        if (isTeamMember) {
            if (!selectedAgents.isEmpty()) {
                AppUtils.showWarning(getString(R.string.cannot_add_team_member), getActivity(), true);
                return false;

            } else {
                selectedTeamMembers.add(mdid);
            }
        }

        if (holder != null) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        selectedMdids.add(mdid);
        updateDoneButton();
        return true;
    }

    protected void loadTeamMembers(boolean userRequested) {
        // The labeled block only allows an early exit. The fetch is skipped when the "myProps"
        // stamp is under 300000 ms (5 minutes) old and the user did not ask: a stamp of 1,000,000
        // with now at 1,200,000 gives 1,200,000 < 1,300,000, so it is skipped.
        minuteCheck:
        {
            SharedPreferences prefs = getActivity().getSharedPreferences("refresh", Context.MODE_PRIVATE);
            long updatedTimeStamp = prefs.getLong("myProps", 0);
            long now = System.currentTimeMillis();
            if (now < updatedTimeStamp + 300000 && !userRequested) {
                setLoading(false);
                break minuteCheck;
            }

            // Clearing this makes group 1 show its placeholder while the request runs; it needs
            // the adapter that onCreateView creates before the first call.
            teamLoaded = false;
            adapter.notifyDataSetChanged();

    CincApiClient.getInstance().getTeamMembers(
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            setLoading(false);
                            teamLoaded = true;

                            // Team rows are stored in a background transaction; the contributor
                            // listener then refreshes group 0. The Realm opened here is closed in
                            // both the success and error callbacks.
                            final JSONArray team = response.optJSONArray("team");
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.createOrUpdateAllFromJson(Contributor.class, team);
                                }
                            }, realm::close, error -> realm.close());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Setting teamLoaded on failure also removes the placeholder, leaving
                            // only whatever contributors are stored locally.
                            teamLoaded = true;
                            adapter.notifyDataSetChanged();
                            InstrumentInjector.log_e("StartConversationFrag", "getTeamMembers - ***FAILURE***", volleyError);
                            setLoading(false);
                            AppUtils.showMessage("Failed to load team", getActivity());
                        }
                    });
        }
    }

    // MARK: *** LifeCycle ***

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Calling updateDoneButton here sets the initial enabled state and title as soon as the
        // item exists.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_start_conversation, menu);
        doneMenuItem = menu.findItem(R.id.action_done);
        updateDoneButton();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedinstancestate) {
        // Required so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
        View rootView = layoutinflater.inflate(R.layout.fragment_start_conversation, viewgroup, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar becomes the action bar only in an AppCompatActivity; its navigation icon
        // then behaves like the back button.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity as = ((AppCompatActivity) getActivity());
            as.setSupportActionBar(toolbar);
            as.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener((v) -> {
                onNavigateBack(v);
            });
        }

        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; passing true forces a fetch regardless of the
                // 5-minute window.
                refreshLayout.setRefreshing(false);
                loadTeamMembers(true);
            }
        });

        // Appended in key order so positions 0 to 3 line up with the group indexes used throughout
        // the adapter.
        groups.append(0, new GroupData(getPrimaryGroupTitle()));
        groups.append(1, new GroupData(""));
        groups.append(2, new GroupData(getString(R.string.agents_title)));
        groups.append(3, new GroupData(""));

        expandableList = rootView.findViewById(R.id.expandable_list);
        expandableList.setDivider(null);

        adapter = new StartConversationAdapter(getActivity());
        expandableList.setAdapter(adapter);
        // All groups are expanded here because the click listener below swallows header clicks, so
        // no group can be toggled later.
        expandableList.expandGroup(0);
        expandableList.expandGroup(1);
        expandableList.expandGroup(2);
        expandableList.expandGroup(3);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true; // This way the expander cannot be collapsed
            }
        });

        // Each view creation forces a fresh team fetch.
        loadTeamMembers(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One done action serves both modes: it adds members when editing and starts a
        // conversation otherwise.
        if (item.getItemId() == R.id.action_done) {
            if (editMode) {
                addMembersToConversation();

            } else {
                startConversation();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the progress dialog from outliving the screen while a request is
        // still pending.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the mode and all three selection sets, which works because HashSet is
        // Serializable.
        savedInstanceState.putBoolean("editMode", editMode);
        savedInstanceState.putSerializable("selectedAgents", selectedAgents);
        savedInstanceState.putSerializable("selectedTeamMembers", selectedTeamMembers);
        savedInstanceState.putSerializable("conversationMembers", selectedMdids);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Queries run from onStart while listeners are removed in onStop, so the list only updates
        // while the fragment is visible.
        startQueries();
    }

    @Override
    public void onStop() {
        // Detaching here requires startQueries to have run in onStart; the results stay open until
        // the next startQueries or onDestroy.
        contributorResults.removeChangeListener(contributorListener);
        agentResults.removeChangeListener(agentListener);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The query Realm is closed last, after the listeners are gone.
        if (queryRealm != null) {
            queryRealm.close();
            queryRealm = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs before onStart, so in edit mode startQueries then adds the conversation's
            // current members into these restored sets.
            editMode = savedInstanceState.getBoolean("editMode", false);
            selectedAgents = (HashSet<String>) savedInstanceState.getSerializable("selectedAgents");
            selectedTeamMembers = (HashSet<String>) savedInstanceState.getSerializable("selectedTeamMembers");
            selectedMdids = (HashSet<String>) savedInstanceState.getSerializable("conversationMembers");
            adapter.notifyDataSetChanged();
        }
    }

    protected void startQueries() {
        // The new instance replaces any previous query Realm, which is closed first.
        Realm realm = Realm.getDefaultInstance();
        if (queryRealm != null) {
            queryRealm.close();
        }
        queryRealm = realm;
        // Both lists exclude the user; agents are further limited to the user's own domain.
        RealmQuery<Contributor> contributorQuery = realm.where(Contributor.class)
                .notEqualTo("mdid", MyAccount.getInstance().getMDID());

        RealmQuery<AgentCore> agentCoreQuery = realm.where(AgentCore.class)
                .notEqualTo("mdid", MyAccount.getInstance().getMDID())
                .equalTo("domainName", MyAccount.getInstance().getDomain());

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("conversationDID")) {
            editMode = true;
            conversationDID = bundle.getString("conversationDID");
            Conversation conversation = realm.where(Conversation.class).equalTo("conversationDID", conversationDID).findFirst();

            if (conversation != null) {
                //Load conversation members
                for (ConversationMember member : conversation.getMembers()) {
                    if (member == null) {
                        continue;
                    }

                    // Each existing member is preselected and hidden from the contributor list; if
                    // an agent row exists it is also hidden from the agent list and counted as an
                    // agent, otherwise it is counted as a team member only when a Contributor row
                    // has role exactly "SearchTeamMember".
                    String mdid = member.getToMDID();
                    selectedMdids.add(mdid);
                    contributorQuery = contributorQuery.notEqualTo("mdid", mdid);
                    RealmQuery<AgentCore> agentQuery = realm.where(AgentCore.class).equalTo("mdid", mdid);

                    if (agentQuery.count() > 0) {
                        agentCoreQuery = agentCoreQuery.notEqualTo("mdid", mdid);
                        selectedAgents.add(mdid);

                    } else {
                        RealmQuery<Contributor> teamMemberQuery = realm.where(Contributor.class).equalTo("mdid", mdid);
                        teamMemberQuery = teamMemberQuery.equalTo("role", "SearchTeamMember");
                        if (teamMemberQuery.count() > 0) {
                            selectedTeamMembers.add(mdid);
                        }
                    }
                }
            }
        }

        // findAllAsync returns at once; the listeners fire when results first load and on every
        // later change.
        contributorResults = contributorQuery.findAllAsync();
        contributorResults.addChangeListener(contributorListener);
        agentResults = agentCoreQuery.findAllAsync();
        agentResults.addChangeListener(agentListener);
    }

    public void startConversation() {
        // With nothing selected the done action does nothing.
        if (selectedMdids.size() <= 0) {
            return;
        }

        progressDialog = ProgressDialog.show(getActivity(), "", "Starting Conversation");

        // Looks up conversations that already have exactly this selection; the flow continues in
        // onConversationsFound or onStartConversationError.
        CincApiClient.getInstance().fetchConversationsWithMembers(selectedMdids,
                this::onConversationsFound,
                this::onStartConversationError);
    }

    protected void updateDoneButton() {
        // Enabled only when something is selected.
        boolean enabled = selectedMdids.size() > 0;
        doneMenuItem.setEnabled(enabled);

        String title;
        if (editMode) {
            title = getString(R.string.add_members);
            Realm realm = Realm.getDefaultInstance();
            long count = realm.where(ConversationMember.class)
                    .notEqualTo("status", "Deleted", Case.INSENSITIVE)
                    .notEqualTo("toMDID", MyAccount.getInstance().getMDID())
                    .equalTo("conversationDID", conversationDID)
                    .count();
            realm.close();

            // The suffix counts only new picks. For example, 3 active rows including the user give
            // a count of 2; a selection of 5 (including the 2 preloaded members) shows "(3)", and
            // zero or less shows no suffix.
            long selectedDiff = selectedMdids.size() - count;
            if (selectedDiff > 0) {
                title += " (" + selectedDiff + ")";
            }

        } else {
            title = getString(R.string.start_conversation);
        }
        doneMenuItem.setTitle(title);
    }

    public void setLoading(boolean isLoading) {
        // Before the view exists only the flag changes; switching on is posted to the view's
        // queue, while switching off applies immediately.
        this.loading = isLoading;

        if (refreshLayout != null) {
            if (isLoading) {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    // View shown in the placeholder groups while their content is loading; supplied by subclasses
    protected View createTeamPlaceholderView(ViewGroup parent) {
        throw null;
    }

    // Title of the primary group; supplied by subclasses
    protected String getPrimaryGroupTitle() {
        throw null;
    }

    //region ### Helper Classes ###
    // adapter for the contributor list
    public class StartConversationAdapter extends BaseExpandableListAdapter {

        private Activity activity;

        public StartConversationAdapter(Activity activity) {
            // The activity is kept for the image loader used when binding avatars.
            this.activity = activity;
            activity.getLayoutInflater();
        }

        public class ContactViewHolder {
            public NetworkCircleImageView avatarView;
            public TextView nameView;
            public TextView placeholderView;
            public IconTextView checkIcon;

            public ContactViewHolder(View view) {
                nameView = view.findViewById(R.id.member_name);
                avatarView = view.findViewById(R.id.member_avatar);
                checkIcon = view.findViewById(R.id.member_check);
                placeholderView = view.findViewById(R.id.member_placeholder);

                // The holder is stored as the view tag so recycled rows skip the view lookups.
                view.setTag(this);
            }
        }

        private void onMemberClicked(ContactViewHolder holder, ITeamMember item, View v) {
            // A row click only toggles selection; the returned state is not used here.
            toggleMemberSelection(holder, item);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Placeholder groups 1 and 3 return null while loading; otherwise the child comes from
            // that group's member list.
            switch (groupPosition) {
                case 1:
                    if (!teamLoaded) {
                        return null;
                    }
                    break;

                case 3:
                    if (!searchResultsReady) {
                        return null;
                    }
                    break;

                default:
                    break;
            }

            GroupData groupData = groups.get(groupPosition);
            return groupData.members.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Combines the group and child positions, for example group 2, child 5 gives 205;
            // hasStableIds reports these IDs as unstable.
            return (groupPosition * 100) + childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View itemView, ViewGroup parent) {
            // Groups 1 and 3 fall through to the placeholder view supplied by subclasses; groups 0
            // and 2 bind a member row.
            switch (groupPosition) {
                case 1:
                case 3:
                    break;

                default:
                    ContactViewHolder holder;

                    // A recycled view is reused only if it carries a holder tag, since placeholder
                    // views may not have one.
                    if (itemView != null && itemView.getTag() != null) {
                        holder = (ContactViewHolder) itemView.getTag();

                    } else {
                        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent, false);
                        holder = new ContactViewHolder(itemView);
                    }

                    final ITeamMember childData = (ITeamMember) getChild(groupPosition, childPosition);

                    String name = childData.getName();
                    if (name == null || name.isEmpty()) {
                        holder.nameView.setVisibility(View.GONE);
                    } else {
                        holder.nameView.setVisibility(View.VISIBLE);
                        holder.nameView.setText(name);
                    }

                    String strUrl = childData.getPhotoURL();
                    // Shows the photo when a URL exists; otherwise it shows the placeholder and
                    // loads the default avatar into the hidden image view.
                    if (strUrl != null && !strUrl.isEmpty()) {
                        holder.avatarView.setVisibility(View.VISIBLE);
                        holder.placeholderView.setVisibility(View.GONE);
                        holder.avatarView.setImageUrl(AppUtils.normalizeUrl(strUrl), RequestManager.getInstance(activity).getImageLoader());

                    } else {
                        holder.avatarView.setVisibility(View.GONE);
                        holder.placeholderView.setVisibility(View.VISIBLE);
                        holder.avatarView.setImageUrl(DEFAULT_AVATAR_URL, RequestManager.getInstance(activity).getImageLoader());
                    }

                    String mdid = childData.getMDID();
                    // The user's own mdid always shows as checked, even though the queries exclude
                    // it.
                    if (selectedMdids.contains(mdid) || mdid.equals(MyAccount.getInstance().getMDID())) {
                        holder.checkIcon.setVisibility(View.VISIBLE);

                    } else {
                        holder.checkIcon.setVisibility(View.GONE);
                    }

                    final ContactViewHolder finalHolder = holder;
                    // The listener is rebound on every bind so a recycled row acts on its current
                    // member.
                    itemView.setOnClickListener((v) -> {
                        onMemberClicked(finalHolder, childData, v);
                    });
                    return itemView;
            }

            return createTeamPlaceholderView(parent);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // While loading, each placeholder group reports exactly one child so its placeholder
            // row is drawn.
            switch (groupPosition) {
                case 1:
                    if (!teamLoaded) {
                        return 1;
                    }
                    break;

                case 3:
                    if (!searchResultsReady) {
                        return 1;
                    }
                    break;

                default:
                    break;
            }

            GroupData groupData = groups.get(groupPosition);
            return groupData.members.size();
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
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View itemView, ViewGroup parent) {
            switch (groupPosition) {
                case 1:
                case 3:
                    // Placeholder groups get a fresh hidden view, so no header is shown above
                    // them.
                    View view = new View(getActivity());
                    view.setVisibility(View.GONE);
                    return view;

                default:
                    // The header is inflated fresh each time rather than reusing itemView.
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header, parent, false);
                    LinearLayout headerLayout = itemView.findViewById(R.id.group_header_layout);
                    TextView nameView = itemView.findViewById(R.id.group_header_title);
                    TextView countView = itemView.findViewById(R.id.group_header_count);

                    GroupData groupData = groups.get(groupPosition);

                    // Converts dp to pixels with rounding; at density 2.0, 16dp gives 32 px and
                    // 10dp gives 20 px.
                    float scale = getResources().getDisplayMetrics().density;
                    int padding_16dp = (int) (16 * scale + 0.5f);
                    int padding_10dp = (int) (10 * scale + 0.5f);
                    headerLayout.setPadding(padding_16dp, padding_10dp, padding_16dp, padding_10dp);
                    headerLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.header_background));

                    nameView.setText(groupData.title);
                    nameView.setTypeface(null, Typeface.BOLD);
                    nameView.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.header_text));

                    // The agents header has no count; other visible headers show the group size as
                    // "N results".
                    if (groupData.title.equalsIgnoreCase(getString(R.string.agents_title))) {
                        itemView.findViewById(R.id.group_header_accessory).setVisibility(View.GONE);
                    } else {
                        itemView.findViewById(R.id.group_header_accessory).setVisibility(View.GONE);
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(groups.get(groupPosition).members.size() + " results");
                    }

                    return itemView;
            }
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Placeholder rows cannot be selected; member rows can.
            switch (groupPosition) {
                case 1:
                case 3:
                    return false;

                default:
                    break;
            }

            return true;
        }
    }

    /**
     * Holds a header title and the list the adapter reads for that group.
     */
    public class GroupData {

        public String title;
        public List<ITeamMember> members;

        GroupData(String title) {
            this.title = title;
            this.members = new ArrayList<>();
        }

        public void setMembers(List<? extends ITeamMember> newMembers) {
            // Replaces the contents of the same list instance instead of assigning a new list, so
            // anything holding this list sees the new items.
            this.members.clear();
            this.members.addAll(newMembers);
        }
    }
    //endregion
}
