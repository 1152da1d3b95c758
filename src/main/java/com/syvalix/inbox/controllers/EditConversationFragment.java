/*
 * Lets the user edit a conversation's topic, see its members and leave it, all in an expandable
 * list whose header holds the topic field. The topic is read from Realm when the view is created,
 * kept current in `topic` by the text watcher, and sent to the API by the save menu item; the
 * returned conversation is stored in Realm. Between onStart and onStop an async Realm query for
 * the members stays open, and its listener copies each result into section 0 and redraws the
 * adapter. Section 1 holds a single leave row, which removes the current user through the API and
 * then deletes the conversation locally.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.cincnetworking.NetworkCircleImageView;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * EditConversationFragment - Allows editing of the topic of group conversations, shows their members and lets the user leave them.
 */
public class EditConversationFragment extends Fragment implements TextWatcher {

    /**
     * Empty until a conversationDID argument is read; onCreateView and onStart both set it from
     * that same argument.
     */
    String conversationDid = "";
    /**
     * Loaded from the conversation's title in onCreateView, replaced on every edit by
     * afterTextChanged, and sent as is when saving.
     */
    String topic = "";
    SwipeRefreshLayout refreshLayout;
    ExpandableListView listView;
    ExpandableAdapter adapter;
    /**
     * Key 0 is the member group and key 1 the group holding the leave row; the adapter reads group
     * titles, counts and children from here.
     */
    SparseArray<MemberGroup> sections = new SparseArray<>();
    MenuItem saveMenuItem;
    ProgressDialog progressDialog;

    /**
     * Live async query results opened in onStart, or null when the arguments carry no
     * conversation. Their size decides which child rows of group 0 are member rows.
     */
    RealmResults<ConversationMember> members;
    /**
     * Opened in onStart and closed in onStop; `members` belongs to this instance, so the results
     * are only usable while it is open.
     */
    Realm membersRealm;
    private static final String defaultAvatarUrl = AppUtils.normalizeUrl("//static.cdn.example/images/agent.png");

    /**
     * Copies the results into section 0's own list rather than keeping the live results, then
     * redraws. Section 0 exists by then because onCreateView fills `sections` before onStart
     * registers this listener.
     */
    private RealmChangeListener<RealmResults<ConversationMember>> membersListener = new RealmChangeListener<RealmResults<ConversationMember>>() {
        @Override
        public void onChange(RealmResults<ConversationMember> element) {
            sections.get(0).setMembers(element);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Builds the header shown above both groups: a bold title bar with its second line hidden, and
     * an edit field prefilled from `topic`. The fragment is the field's text watcher, so `topic`
     * must be loaded before this runs, as it is in onCreateView.
     */
    private View createTopicHeader(){
        final View header = LayoutInflater.from(getActivity()).inflate(R.layout.expand_list_header, null);
        final View header1 = header.findViewById(R.id.header1);
        final TextView header1Text = (TextView) header.findViewById(R.id.h1Text);
        header1Text.setText("Conversation Topic");
        header1Text.setTypeface(null, Typeface.BOLD);
        header1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ui_light_gray_3));
        final View header2 = header1.findViewById(R.id.header2);
        header2.setVisibility(View.GONE);
        final EditText text = (EditText) header.findViewById(R.id.editJournalTopic);
        text.setText(topic);
        text.addTextChangedListener(this);
        return header;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the final text is needed because saving reads `topic` directly, so the other two
        // watcher callbacks stay empty.
        topic = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_menu, menu);
        // Kept as a reference to the save item; its click is handled in onOptionsItemSelected.
        saveMenuItem = menu.findItem(R.id.action_save);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final Bundle args = getArguments();
        // The conversation is looked up once for its title through a short-lived Realm closed
        // right after, so only the title string is kept.
        if(args!=null && args.containsKey("conversationDID")){
            final Realm realm = Realm.getDefaultInstance();
            conversationDid = args.getString("conversationDID");
            final Conversation conversation = Conversation.fetch(conversationDid, realm);
            topic = conversation.getTitle();
            realm.close();
        }
        final View v = inflater.inflate(R.layout.edit_fragment, container, false);
        final Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, with an up arrow and a back handler, only when the
        // host is an AppCompatActivity.
        if (getActivity() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            final ActionBar actionBar = activity.getSupportActionBar();

            if(actionBar != null){
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("Edit Conversation");
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigateBack(view);
                }
            });
        }

        // Load refresh layout
        refreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipe_refresh_layout);
        // Pull to refresh forces a members fetch, which bypasses the five-minute freshness check
        // in loadMembers.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EditConversationFragment.this.onRefresh();
            }
        });

        // Load sections
        sections.append(0, new MemberGroup("Members"));
        // Group 1 gets an empty title because it only carries the leave row.
        sections.append(1, new MemberGroup(""));

        // Load ExpandableListView
        listView = (ExpandableListView) v.findViewById(R.id.expandableListView);
        // Header views are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(createTopicHeader());
        listView.setHeaderDividersEnabled(true);
        adapter = new ExpandableAdapter(getActivity());
        listView.setAdapter(adapter);
        // Both groups are expanded here. The group click listener below returns true and so
        // consumes every group click, which keeps the groups from collapsing.
        listView.expandGroup(0);
        listView.expandGroup(1);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the spinner and sends the current `topic`; whichever of the two callbacks runs
        // clears the spinner again.
        if(item.getItemId() == R.id.action_save){
            refreshLayout.setRefreshing(true);
            CincApiClient.getInstance().updateConversation(conversationDid, topic, getActivity(), response -> onTopicSaved(response), (errorCode, errorString) -> onTopicSaveFailed(errorCode, errorString));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Dismisses a leave dialog that is still showing, so it is not left attached while the
        // screen is paused.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        final Realm realm = Realm.getDefaultInstance();
        membersRealm = realm;
        final Bundle args = getArguments();
        // Members are queried, and the listener registered, only when the arguments carry
        // `conversationDID`. The query is async, so the results start empty and the listener fires
        // once they load.
        if(args != null && args.containsKey("conversationDID")){
            conversationDid = args.getString("conversationDID");
            members = ConversationMember.allConversationMembersAsync(realm, conversationDid);
            members.addChangeListener(membersListener);
        }
    }

    @Override
    public void onStop(){
        // Unregisters in onStop, mirroring onStart, so Realm updates stop reaching the fragment
        // while it is stopped. Without a conversation no members were queried.
        if(members != null){
            members.removeChangeListener(membersListener);
        }
        // Runs whether or not a query was made, because onStart always opens an instance; each
        // start and stop pair opens and closes exactly one.
        membersRealm.close();
        super.onStop();
    }

    private void onNavigateBack(final View view){
        getActivity().onBackPressed();
    }

    /**
     * Hides the swipe spinner at once, then forces a fetch. The fetched rows reach the list
     * through the Realm listener, not through this call.
     */
    private void onRefresh(){
        refreshLayout.setRefreshing(false);
        loadMembers(true);
    }

    /**
     * Passes the conversation id to the host's showError when the host is an InboxView; the only
     * caller is the topic row's edit button.
     */
    private void notifyHost(){
        if(getActivity() instanceof InboxView){
            ((InboxView)getActivity()).showError(conversationDid);
        }
    }

    private void onLeaveClick(final View view){
        leaveGroup();
    }

    private void onTopicClick(final View view){
        notifyHost();
    }

    /**
     * Upserts the response as a Conversation in a synchronous transaction on a fresh Realm. The
     * new title is therefore stored before the toast is shown and the screen is left.
     */
    private void onTopicSaved(JSONObject response){
        refreshLayout.setRefreshing(false);
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            Conversation conversation = realm1.createOrUpdateObjectFromJson(Conversation.class, response);
        });
        realm.close();
        AppUtils.showCustomToast("Conversation Topic Successfully Updated", getActivity(), ContextCompat.getColor(getActivity(), R.color.green));
        getActivity().onBackPressed();
    }

    /**
     * Nothing is reset, so the edited text stays in place and the user can press save again.
     */
    private void onTopicSaveFailed(String errorCode, String errorMessage){
        refreshLayout.setRefreshing(false);
        InstrumentInjector.log_e("EditConversationFrag", "Error Saving Changes -- " + errorCode + ": " + errorMessage);
        AppUtils.showCustomToast("Failed to Update Conversation Topic", getActivity(), ContextCompat.getColor(getActivity(), R.color.red));
    }

    /**
     * Clears the spinner, then upserts the members on a background thread. The Realm that started
     * the transaction is closed in both the success and error callbacks. The new rows reach the
     * screen through the listener on the open query.
     */
    private void onMembersLoaded(JSONArray response){
        setLoading(false);
        final Realm asyncRealm = Realm.getDefaultInstance();
        asyncRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createOrUpdateAllFromJson(ConversationMember.class, response);
            }
        }, () -> asyncRealm.close(), error -> asyncRealm.close());
    }

    private void showRefreshing(){
        refreshLayout.setRefreshing(true);
    }

    /**
     * Shows a blocking dialog and asks the API to remove the current user from this conversation.
     * An InboxView host is told to show its empty state right away, without waiting for the
     * response.
     */
    private void leaveGroup(){
        progressDialog = ProgressDialog.show(getActivity(), "", "Leaving Group...");
        CincApiClient.getInstance().removeMember(conversationDid, MyAccount.getInstance().getUserDID(), getActivity(), response -> onLeaveSuccess(response), (errorCode, errorMessage) -> onLeaveFailure(errorCode, errorMessage));
        if(getActivity() instanceof InboxView){
            ((InboxView)getActivity()).showEmpty();
        }
    }

    /**
     * Must run inside a write transaction, as in onLeaveSuccess, because deleteFromRealm needs
     * one.
     */
    private void deleteConversation(Realm realm) {
        Conversation.fetch(conversationDid, realm).deleteFromRealm();
    }

    /**
     * Deletes the conversation from Realm in a background transaction; the Realm that started it
     * is closed on success or on error.
     */
    private void onLeaveSuccess(final JSONObject response){
        progressDialog.dismiss();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(realm1 -> deleteConversation(realm1), () -> realm.close(), error -> realm.close());
    }

    private void onLeaveFailure(String errorCode, String errorMessage){
        progressDialog.dismiss();
        // Only dismisses the dialog and shows a toast; the host was already told to show its empty
        // state in leaveGroup.
        AppUtils.showCustomToast("Unable to remove that user at this time.", getActivity(), ContextCompat.getColor(getActivity(), R.color.red));
    }

    /**
     * Example: with a stored time t, a call at t+200000 ms is inside 5*60*1000 = 300000 ms, so
     * without shouldForce it only clears the spinner and returns. At t+300000 or later, or with
     * shouldForce, it fetches. A missing key reads as 0, so an unforced call with no stored time
     * always fetches.
     */
    private void loadMembers(boolean shouldForce){
        final SharedPreferences sharedPrefs = getActivity().getSharedPreferences("refresh", Context.MODE_PRIVATE);
        final Long lastRefresh = sharedPrefs.getLong("myProps", 0);
        if(System.currentTimeMillis() < lastRefresh+(5*60*1000) && !shouldForce){
            setLoading(false);
            return;
        }
        CincApiClient.getInstance().fetchConversationMembers(conversationDid,
                                                                response -> onMembersLoaded(response),
                                                                new Response.ErrorListener() {
                                                                    @Override
                                                                    public void onErrorResponse(VolleyError error) {
                                                                        InstrumentInjector.log_e("EditConversationFrag", "getConversationMembers - ***FAILURE***", error);
                                                                        setLoading(false);
                                                                        AppUtils.showToast("Failed to load team", getActivity());
                                                                    }
                                                                });
    }

    public void setLoading(boolean loading){
        // Returns quietly when called before the view exists.
        if(refreshLayout==null){
            return;
        }
        if(loading){
            // Showing is posted to the view's message queue rather than set directly, so it runs
            // after pending layout work; hiding is immediate.
            refreshLayout.post(() -> showRefreshing());
        }else{
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Titled group of the list. `members` is its own list, filled by copying, so changes in the
     * Realm results reach it only through setMembers.
     */
    public class MemberGroup {

        public String title;
        public List<ConversationMember> members;

        public MemberGroup(String title) {
            this.title = title;
            members = new ArrayList<>();
        }

        /**
         * Replaces the contents in place, so the list object the adapter reads stays the same.
         */
        public void setMembers(List<ConversationMember> members){
            this.members.clear();
            this.members.addAll(members);
        }
    }

    public class ExpandableAdapter extends BaseExpandableListAdapter {

        private Activity activity;

        public ExpandableAdapter(final Activity activity) {
            this.activity = activity;
            final LayoutInflater inf = activity.getLayoutInflater();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Example: group 1, child 0 gives 100. The ids stay distinct only while each group has
            // fewer than 100 children.
            return groupPosition*100 + childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return sections.get(groupPosition).members.get(childPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // The RealmResults count decides which rows are members (none when no members were
            // queried). Indexes 0..size-1 are members and index `size` is the trailing topic row.
            // `getChild` reads the copy held in section 0, which the members listener refreshes.
            final int memberCount = members != null ? members.size() : 0;
            if (groupPosition == 0 && childPosition < memberCount) {
                MemberHolder holder;
                // A recycled view is reused only when its tag is a MemberHolder; otherwise the
                // member layout is inflated and its views are cached in a new holder.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof MemberHolder)) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item_layout, parent, false);
                    holder = new MemberHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.colleagueName);
                    holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleName);
                    holder.avatarView = (NetworkCircleImageView) convertView.findViewById(R.id.colleagueAvatar);
                    convertView.setTag(holder);
                } else {
                    holder = (MemberHolder) convertView.getTag();
                }
                final ConversationMember member = ((ConversationMember)getChild(groupPosition, childPosition));
                final String name = member.getName();
                if (name != null && !name.isEmpty()) {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(name);
                } else {
                    holder.nameView.setVisibility(View.GONE);
                }
                holder.subtitleView.setVisibility(View.GONE);

                final String avatarUrl = member.getPhotoUrl();

                // Missing or empty URLs, and URLs containing the default avatar, all load the
                // normalized default image; any other URL is normalized before loading.
                if (avatarUrl == null || avatarUrl.isEmpty() || avatarUrl.contains(defaultAvatarUrl)) {
                    holder.avatarView.setImageUrl(defaultAvatarUrl, RequestManager.getInstance(activity).getImageLoader());
                } else {
                    final String normalizedAvatarUrl = AppUtils.normalizeUrl(avatarUrl);
                    holder.avatarView.setImageUrl(normalizedAvatarUrl, RequestManager.getInstance(activity).getImageLoader());
                }
            }
            else if (groupPosition == 0 && childPosition == memberCount) {
                TopicHolder holder;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof TopicHolder)) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_topic_layout, parent, false);
                    holder = new TopicHolder(convertView);
                } else {
                    holder = (TopicHolder) convertView.getTag();
                }
                // The edit button's listener is attached again each time this row is bound.
                holder.editButton.setOnClickListener(view -> onTopicClick(view));
            }
            else if (1 == groupPosition) {
                LeaveHolder holder;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof LeaveHolder)) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_conversation_layout, parent, false);
                    holder = new LeaveHolder(convertView);
                } else {
                    holder = (LeaveHolder) convertView.getTag();
                }
                holder.leaveButton.setOnClickListener(v -> onLeaveClick(v));
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Group 1 always has just the leave row. Group 0 has one row per copied member plus
            // the trailing topic row: 3 members give 4 rows, with indexes 0 to 2 as members and 3
            // as the topic.
            if (1 == groupPosition) {
                return 1;
            }
            return sections.get(groupPosition).members.size()+1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return sections.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Inflates a new header view on every call; convertView is not reused here.
            final View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_list_group_header, parent, false);
            final TextView headerText = (TextView) header.findViewById(R.id.h1Text);
            headerText.setText(sections.get(groupPosition).title);
            headerText.setTypeface(null, Typeface.BOLD);
            header.setBackgroundColor(ContextCompat.getColor(activity, R.color.ui_light_gray_3));
            final View header2 = header.findViewById(R.id.header2);
            header2.setVisibility(View.GONE);
            return header;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        class LeaveHolder {
            TextView leaveButton;

            public LeaveHolder(View root) {
                leaveButton = (TextView) root.findViewById(R.id.leaveConversation);
            }
        }

        class TopicHolder {
            TextView editButton;

            public TopicHolder(View root) {
                editButton = (TextView) root.findViewById(R.id.editTopic);
            }
        }

        class MemberHolder {
            TextView nameView;
            TextView subtitleView;
            NetworkCircleImageView avatarView;
        }
    }
}
