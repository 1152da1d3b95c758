/*
 * Agent-side editor for a conversation's members built on EditConversationActivity, sending the
 * base class's empty and error outcomes to the inbox and to the start-conversation screen.
 */
package com.syvalix.cincagent.inbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvalix.inbox.controllers.EditConversationActivity;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class AgentEditConversationActivity extends EditConversationActivity {
    ProgressDialog progressDialog;
    @Inject
    ViewClickHandler viewInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = findViewById(android.R.id.content).getRootView();
        viewInjector.onViewClicked(rootView);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        // With no conversation left to edit, sends the agent back to the inbox.
        Intent ints = new Intent(this, InboxActivity.class);
        startActivity(ints);
    }

    @Override
    public void showError(String conversationDID) {
        Intent ints = new Intent(this, AgentStartConversationActivity.class);
        ints.putExtra("conversationDID", conversationDID);
        // Opens the add-members flow for this conversation with request code 2000.
        startActivityForResult(ints, 2000);
    }
}
