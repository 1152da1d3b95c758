/*
 * Starts chat conversations with a set of member MDIDs, and opens the compose screen for a single
 * lead. startConversationWith shows a progress dialog and asks the API for existing conversations
 * with those members. On success the user chooses between opening the first returned conversation
 * and starting a new one. A 404, or choosing new, leads to a message prompt; a non-empty message
 * goes to startConversation, whose success callback opens AgentConversationActivity with the
 * returned conversationDID. composeEmail and composeText send a ComposeActivity intent only while
 * the fragment is attached.
 */
package com.syvalix.cincagent.utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.inbox.AgentConversationActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.EmailLead;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.nucleus.utils.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationStarter {

    private final Fragment fragment;
    private final Context context;
    /**
     * Assigned only in startConversationWith, and dismissed by both fetch callbacks, so those
     * callbacks depend on that call having run first.
     */
    private ProgressDialog progressDialog;

    public ConversationStarter(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    private void startConversation(String message, HashSet<String> memberMDIDSet) {
        MyAccount acct = MyAccount.getInstance();
        String accountMdid = acct.getMDID();
        // The account's own MDID is sent alongside the chosen members; the JSON reply goes to
        // openConversation and any failure goes to onConversationError.
        CincApiClient.getInstance().startConversation("", accountMdid, memberMDIDSet, message, fragment.getActivity(),
                this::openConversation,
                this::onConversationError);
    }

    private void showStartError() {
        AppUtils.showCustomToast(fragment.getString(R.string.starting_conversation_error), fragment.getActivity(), ContextCompat.getColor(fragment.getActivity(), R.color.cinc_carnation_red));
    }

    private void openConversation(JSONObject json) {
        try {
            // Expects a nested object holding conversationDID; a missing key throws JSONException,
            // which shows the same error toast instead of crashing.
            JSONObject conversation = json.getJSONObject("conversation");
            Intent intent = new Intent(fragment.getActivity(), AgentConversationActivity.class);
            intent.putExtra("conversationDID", conversation.getString("conversationDID"));
            fragment.startActivity(intent);
        } catch (JSONException e) {
            showStartError();
        }

    }

    private void onConversationError(String error, String tag) {
        showStartError();
    }

    private void onNewConversationChosen(HashSet<String> mdids, DialogInterface dialog, int which) {
        // The same member set is carried forward, so the message prompt starts a new conversation
        // with exactly those members.
        showAddMemberDialog(mdids);
    }

    private void openExistingConversation(String conversationDid, DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), AgentConversationActivity.class);
        intent.putExtra("conversationDID", conversationDid);
        fragment.startActivity(intent);
    }

    private void onAddMemberConfirmed(EditText input, HashSet<String> memberMDIDSet, DialogInterface dialog, int which) {
        // An empty message closes the dialog without sending anything or showing an error; text
        // made only of spaces is not empty and is sent.
        if (!input.getText().toString().isEmpty()) {
            startConversation(input.getText().toString(), memberMDIDSet);
        }
    }

    private void onConversationsFound(HashSet<String> mdids, JSONObject response) {
        progressDialog.dismiss();
        JSONArray conversations = response.optJSONArray("conversations");
        // Only the first conversation in the array is offered to the user; any further ones are
        // ignored.
        String conversationDid = conversations.optString(0);

        FragmentActivity activity = fragment.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(fragment.getString(R.string.existing_conversation));
        // The positive button re-prompts for a message to start a fresh conversation, while the
        // negative button reopens the existing one.
        builder.setPositiveButton(fragment.getString(R.string.new_string), (dialog, which) -> onNewConversationChosen(mdids, dialog, which));
        builder.setNegativeButton(fragment.getString(R.string.existing), (dialog, which) -> openExistingConversation(conversationDid, dialog, which));
        builder.create().show();
    }

    private void onStartConversationError(HashSet<String> memberMDIDSet, VolleyError volleyError) {
        progressDialog.dismiss();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // A 404 is taken to mean no conversation exists yet, so the message prompt opens directly;
        // other statuses, or a failure with no response at all, show a toast.
        if (networkResponse != null && HttpStatus.SC_NOT_FOUND == networkResponse.statusCode ) {
            showAddMemberDialog(memberMDIDSet);
        } else {
            AppUtils.showCustomToast(fragment.getString(R.string.starting_conversation_error), fragment.getActivity(), ContextCompat.getColor(fragment.getActivity(), R.color.cinc_carnation_red));
        }
    }

    private void showAddMemberDialog(HashSet<String> memberMDIDSet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.add_member_prompt);

        final EditText input = new EditText(fragment.getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Send", (dialog, which) -> onAddMemberConfirmed(input, memberMDIDSet, dialog, which));
        // Cancelling only dismisses the prompt; no request is made.
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();

    }

    public void composeEmail(Lead lead, boolean isEmail) {
        // While the fragment is detached, nothing happens and no error is shown.
        if (fragment.isAdded()) {
            Intent composeMail = new Intent(context, ComposeActivity.class);
            // "0" selects email mode, where composeText passes "1"; the emailtype extra then picks
            // "email" or "plaintext" from isEmail.
            composeMail.putExtra("isText", "0");
            composeMail.putExtra("Subject", "");

            composeMail.putExtra("emailtype", isEmail ? "email" : "plaintext");

            // The one recipient is built from the lead's full name, first name, email, phone and
            // MDID.
            ArrayList<EmailLead> toNumbers = new ArrayList<>(Collections.singletonList(new EmailLead(lead.fullName(), lead.firstName, lead.email, lead.phone, lead.mdid)));
            composeMail.putExtra("recipients", toNumbers);

            fragment.startActivity(composeMail);
        }
    }

    /**
     * An empty set returns before any dialog or request. Both callbacks dismiss the progress dialog
     * created here.
     */
    public void startConversationWith(HashSet<String> memberMDIDSet) {
        if (memberMDIDSet.size() <= 0) {
            return;
        }

        // Shown with an empty title; the callbacks below dismiss it whether the fetch succeeds or
        // fails.
        progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Starting Conversation");
        CincApiClient.getInstance().fetchConversationsWithMembers(memberMDIDSet, response -> onConversationsFound(memberMDIDSet, response), volleyError -> onStartConversationError(memberMDIDSet, volleyError));
    }

    public void composeText(Lead lead) {
        if (fragment.isAdded()) {
            Intent composeText = new Intent(context, ComposeActivity.class);
            composeText.putExtra("isText", "1");

            ArrayList<EmailLead> toNumbers = new ArrayList<>(Collections.singletonList(new EmailLead(lead.fullName(), lead.firstName, lead.email, lead.phone, lead.mdid)));
            composeText.putExtra("recipients", toNumbers);

            // Unlike composeEmail, this waits for a result with request code 0, which is delivered
            // to the fragment's onActivityResult.
            fragment.startActivityForResult(composeText, 0);
        }
    }
}
