/*
 * Lets the user write an email to a fixed list of recipients and send it through CincApiClient.
 * The subject, recipients, property id and message are read by loadArguments, either from the
 * saved-instance bundle or, on first creation, from the host activity's intent extras.
 * onCreateView then copies them into the views. The send menu action goes through sendIfValid,
 * which checks the fields before calling sendMessage, and a successful reply sets RESULT_OK and
 * finishes the activity. onSaveInstanceState writes the same keys that loadArguments reads, so the
 * state round-trips.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.nucleus.utils.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;

public class LeadComposeFragment extends Fragment {

    TextView recipientsView;
    EditText subjectView;
    EditText messageView;

    /**
     * These values are filled by loadArguments and shown by onCreateView; a key missing from the
     * bundle leaves its empty default in place.
     */
    String subject = "";
    ArrayList<ComposeActivity.Recipient> recipients = new ArrayList<>();
    String propertyDid = "";
    String message = "";

    /**
     * Only keys present in the bundle are read, and other fields are left unchanged. The subject
     * is reset first, so loading a second bundle replaces the old text instead of appending to it.
     */
    private void loadArguments(Bundle arguments) {

        subject = "";

        if(arguments.containsKey("subject")){
            if(arguments.getBoolean("subject", false)){
                subject = "RE:";
            }
            subject += arguments.getString("subject");
        }

        if(arguments.containsKey("recipients")){
            // The cast is unchecked, so this key must hold a list of ComposeActivity.Recipient,
            // which is what onSaveInstanceState writes.
            recipients = (ArrayList<ComposeActivity.Recipient>) arguments.getSerializable("recipients");
        }

        if(arguments.containsKey("pdid")){
            propertyDid = arguments.getString("pdid");
        }

        if(arguments.containsKey("message")){
            message = arguments.getString("message");
        }

    }

    private void sendMessage(){

        // The progress dialog stays up until one of the callbacks below dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Sending Message...");

        String msgBody = messageView.getText().toString();
        String msgSubject = subjectView.getText().toString();

        // Joins the recipient mdid values with commas, adding a separator only before the second
        // and later ids: ids a and b give "a,b", and an empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for(ComposeActivity.Recipient r : recipients){
            if(ids.length() > 0){
                ids.append(",");
            }
            ids.append(r.mdid);
        }

        // The message is sent as the "email" type with this fragment's property id; the remaining
        // string arguments are empty and the flag is false.
        CincApiClient.getInstance().sendMessage(msgBody, msgSubject, ids.toString(), "email", "", "", "", false, propertyDid, getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                    try{

                        dialog.dismiss();

                        if(response != null){

                            // A reply with an "error" key counts as a failure even though it came
                            // through the success listener, and the form stays open so the user
                            // can retry.
                            if(response.has("error")){

                                AppUtils.showToast("Failed to send Message", getActivity());

                            }else{

                                AppUtils.showToast("Message Sent!", getActivity());

                                // RESULT_OK tells the launching activity that the message went
                                // out, before this activity closes.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();

                            }

                        }else{

                            AppUtils.showToast("Failed to send Message", getActivity());

                        }

                    }catch(Exception e){
                        // If anything in the handler throws, the dialog is still dismissed, so the
                        // screen is not left blocked.
                        e.printStackTrace();
                        dialog.dismiss();
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Volley network and server errors arrive here; the dialog closes and the user
                // stays on the form.
                dialog.dismiss();

                AppUtils.showToast("Failed to send Message", getActivity());

            }
        });

    }

    /**
     * Blank means length zero, so a message of only spaces passes. The subject is required only
     * while its field is visible. Each failure shows its own alert and does not send.
     */
    private void sendIfValid(){

        String msg = messageView.getText().toString();
        String sub = subjectView.getText().toString();

        // Message is blank
        if(msg.length() == 0){

            AlertDialog.Builder msgBuilder = new AlertDialog.Builder(getActivity());
            msgBuilder.setTitle("Error sending Message");
            msgBuilder.setMessage("Message is blank");
            msgBuilder.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog msgDialog = msgBuilder.create();
            msgDialog.show();

        }else if(sub.length() == 0 && subjectView.getVisibility() == View.VISIBLE){

            AlertDialog.Builder subBuilder = new AlertDialog.Builder(getActivity());
            subBuilder.setTitle("Error sending Message");
            subBuilder.setMessage("Subject is blank");
            subBuilder.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog subDialog = subBuilder.create();
            subDialog.show();
        }else{

            // This is reached only when the message is non-empty and the subject is either filled
            // in or hidden.
            sendMessage();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and the send action does not appear.
        setHasOptionsMenu(true);
        // Because the instance is retained, onCreate does not run again on a configuration change
        // and the fields keep their values; the saved-bundle branch covers the case where the
        // fragment itself is recreated.
        setRetainInstance(true);  //Keep data across configuration changes

        // A saved bundle takes priority over the intent, so edits made before recreation are not
        // overwritten by the original extras.
        if(savedInstanceState != null){
            loadArguments(savedInstanceState);
        }else{
            loadArguments(getActivity().getIntent().getExtras());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live field text so unsent edits survive, and falls back to the stored field
        // when the views don't exist yet.
        outState.putString("subject", subjectView != null ? subjectView.getText().toString() : subject);
        outState.putSerializable("recipients", recipients);
        outState.putString("pdid", propertyDid);
        outState.putString("message", messageView != null ? messageView.getText().toString() : message);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.lead_compose, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_lead_compose, container, false);

        recipientsView = (TextView)v.findViewById(R.id.recipients_text);
        subjectView = (EditText)v.findViewById(R.id.subject_edit);
        messageView = (EditText)v.findViewById(R.id.message_edit);

        // Show the recipient names as a comma-separated list
        if(recipients.size() > 0){

            // Builds "A, B" from the fullName values: the first name is used as is and each later
            // one is prefixed with ", ". With no recipients, the view keeps its layout text.
            String toList = "";

            for(ComposeActivity.Recipient r : recipients){
                if(toList.isEmpty()){
                    toList = r.fullName;
                }else{
                    toList += ", " + r.fullName;
                }
            }

            recipientsView.setText(toList);

        }

        // onCreate runs before this, so loadArguments has already filled these values.
        subjectView.setText(subject);
        messageView.setText(message);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Up navigation acts like the back button, and the send action runs validation; in both
        // cases the superclass result is returned.
        if(item.getItemId() == android.R.id.home){
            //To close on navigation up
            getActivity().onBackPressed();
        }else if(item.getItemId() == R.id.action_send){
            sendIfValid();
        }
        return super.onOptionsItemSelected(item);
    }
}
