/*
 * Agent inbox built on TabbedActivity, with an email tab and, except on lender sites, a messenger
 * tab whose conversations and property cards route to their own screens. Choosing a conversation
 * marks it read in Realm, then opens it inside the messenger tab when that tab has a conversation
 * container, or in AgentConversationActivity otherwise. A conversation returned from another
 * screen is held until onResume opens it. A SignalR client keyed by the account's GKDID runs only
 * between onResume and onPause, and inbox list actions are reported to analytics.
 */
package com.syvalix.cincagent.inbox;

import androidx.core.content.ContextCompat;

import dagger.android.AndroidInjection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.inbox.ui.AgentMessengerFragment;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincagent.utilities.TabbedActivity;
import com.syvalix.cincnetworking.callbacks.SignalRClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.inbox.controllers.CommunicationFragment;
import com.syvalix.inbox.controllers.InboxListFragment;
import com.syvalix.inbox.controllers.MemberViewHolder;
import com.syvalix.inbox.controllers.MessengerFragment;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsEvent;
import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.EventParams;
import analytics.ViewClickHandler;

import data.common.listing.model.PropertyListing;

import io.realm.Realm;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public class InboxActivity extends TabbedActivity implements MemberViewHolder.OnMemberClickListener, ConversationPropertyAdapter.OnPropertyClickListener, InboxListFragment.ActionTracker {

    /**
     * Set by onActivityResult and consumed in onResume, which runs after the result is delivered.
     */
    private boolean pendingConversation = false;
    private String pendingConversationDID = "";
    @Inject
    AnalyticsTracker notifier;
    @Inject
    AnalyticsReporter tracker;
    @Inject
    ViewClickHandler viewInjector;
    /**
     * Insertion-ordered, so the email tab comes first and the messenger tab, when present, second.
     */
    private LinkedHashMap<String, Fragment> tabFragments;
    private SignalRClient signalRClient;

    /**
     * Casts the second entry of getFragments(), which onCreate fills with the messenger fragment;
     * lender sites add only the email tab.
     */
    private MessengerFragment getMessengerFragment() {
        return (MessengerFragment) getFragments().get(1);
    }

    /**
     * Looks up the first unread Conversation with this DID and marks it read in a write
     * transaction; an already-read or unknown DID writes nothing.
     */
    private void markConversationRead(String conversationDID) {
        Realm realm = Realm.getDefaultInstance();
        Conversation readPost = realm.where(Conversation.class).equalTo("conversationDID", conversationDID).equalTo("read", false).findFirst();
        if (readPost != null) {
            realm.beginTransaction();
            readPost.setRead(true);
            realm.commitTransaction();
        }
        realm.close();
    }

    private void stopSignalR() {
        if (signalRClient != null)
            signalRClient.stop();
    }

    private void startSignalR() {
        signalRClient = SignalRClient.getInstance(MyAccount.getInstance().getGKDID());
        signalRClient.start();
    }


    @Override
    public LinkedHashMap<String, Fragment> getFragmentHashMap() {
        return tabFragments;
    }

    @Override
    protected void setupTabs() {
        super.setupTabs();
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.cinc_black));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.cinc_corp_blue));
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Marks the conversation read before opening it, whichever of the two places shows it.
     */
    @Override
    public void onMemberClick(String conversationDID) {
        markConversationRead(conversationDID);
        if (getMessengerFragment().hasConversationContainer()) {
            getMessengerFragment().openConversation(conversationDID);
        } else {
            Intent ints = new Intent(this, AgentConversationActivity.class);
            ints.putExtra("conversationDID", conversationDID);
            startActivity(ints);
        }
    }

    @Override
    public void onPropertyClick(PropertyListing propertyListing) {
        Intent ints = new Intent(this, PropertyDetailActivity.class);
        ints.putExtra("currPropPDID", propertyListing.getPDID());
        startActivity(ints);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK only stores the returned conversationDID; opening it
        // here would happen before the activity has resumed.
        if (1000 == requestCode && resultCode == RESULT_OK) {
            pendingConversationDID = data.getStringExtra("conversationDID");
            pendingConversation = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // The tab map is filled before super.onCreate, so getFragmentHashMap already returns the
        // tabs if the inherited onCreate asks for them.
        CommunicationFragment emailFragment = CommunicationFragment.newInstance(InboxListFragment.InboxMode.Agent);
        MessengerFragment messengerFragment = AgentMessengerFragment.newInstance("com.syvalix.cincagent.fileprovider");
        messengerFragment.setConversationListener(new ConversationPropertyAdapter(this, this));
        tabFragments = new LinkedHashMap<>();
        tabFragments.put(getString(R.string.email_tab_tile), emailFragment);
        // Lender sites get only the email tab.
        if (!MyAccount.getInstance().getSiteInfo().getIsLenderSite()) {
            tabFragments.put(getString(R.string.messenger_tab_tile), messengerFragment);
        }
        super.onCreate(savedInstanceState);

        View rootView = findViewById(android.R.id.content).getRootView();
        viewInjector.onViewClicked(rootView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action_edit_members && getFragments().size() > 1 && getMessengerFragment().hasConversationContainer()) {
            // Reached only with a second tab whose messenger shows a conversation, so the selected
            // DID is that conversation's; the size check keeps getMessengerFragment from indexing
            // a missing tab.
            Intent ints = new Intent(this, AgentEditConversationActivity.class);
            ints.putExtra("conversationDID", getMessengerFragment().getSelectedDid());
            startActivityForResult(ints, 1100);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSignalR();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a conversation stored by onActivityResult, then clears the flag so a later resume
        // does not open it again.
        if (pendingConversation) {
            onMemberClick(pendingConversationDID);
        }
        pendingConversation = false;
        startSignalR();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the tab bar on lender sites, where only the email tab exists.
        if (MyAccount.getInstance().getSiteInfo().getIsLenderSite()) {
            findViewById(R.id.tab_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tab_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void trackAction(String actionType) {
        // Logs a select-content event whose content type parameter is the action string passed in
        // from the inbox list.
        notifier.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getContentTypeKey(), actionType);
    }
}
