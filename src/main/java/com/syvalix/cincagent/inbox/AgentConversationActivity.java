/*
 * Shows a single conversation for agents on top of the shared ConversationActivity, adding
 * property attachment cards that open the property detail screen and an edit-members menu action.
 * A SignalR client keyed by the account's GKDID runs only between onResume and onPause.
 */
package com.syvalix.cincagent.inbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.cincnetworking.callbacks.SignalRClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.inbox.controllers.ConversationActivity;

import analytics.ViewClickHandler;

import data.common.listing.model.PropertyListing;

import javax.inject.Inject;

public class AgentConversationActivity extends ConversationActivity implements ConversationPropertyAdapter.OnPropertyClickListener {
    private SignalRClient signalRClient;
    ProgressDialog progressDialog;
    @Inject
    ViewClickHandler viewInjector;

    private void stopSignalR() {
        if (signalRClient != null)
            signalRClient.stop();
    }

    private void startSignalR() {
        signalRClient = SignalRClient.getInstance(MyAccount.getInstance().getGKDID());
        signalRClient.start();
    }

    @Override
    public void onPropertyClick(PropertyListing property) {
        Intent i = new Intent(this, PropertyDetailActivity.class);
        i.putExtra("currPropPDID", property.getPDID());
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any read of startAsNew during the inherited onCreate
        // already sees false.
        startAsNew = false;
        super.onCreate(savedInstanceState);

        View rootView = findViewById(android.R.id.content).getRootView();
        // viewInjector is never assigned in this class, so it must be injected before this line
        // runs.
        viewInjector.onViewClicked(rootView);

        conversationFragment.setPropertyCallback(new ConversationPropertyAdapter(this, this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Handled here but not consumed: the method still falls through to super and returns
            // its result.
            case R.id.action_edit_members: {
                conversationFragment.openActivity(AgentEditConversationActivity.class);
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cancels pending Volley requests tagged "fetchPropertyDetailsPDID" so their responses do
        // not arrive after the screen is paused, then stops SignalR.
        RequestManager.getInstance(this).getRequestQueue().cancelAll("fetchPropertyDetailsPDID");
        stopSignalR();
    }

    @Override
    public void onResume() {
        super.onResume();
        startSignalR();
    }
}
