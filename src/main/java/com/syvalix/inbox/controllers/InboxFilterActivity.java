/*
 * Lets the user edit inbox filters kept as shared state on the CincMessages singleton. onCreate
 * copies the current filter values into one checkbox and three segmented groups, then attaches
 * listeners, so setting the initial checks fires none of them. Each group change writes its value
 * at once, with an empty string meaning no filter, and sets the four cached folder counts to -1.
 * Toggling unread-only writes its flag without touching the counts. Nothing is applied on exit,
 * because every filter is already stored when the user navigates back.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syvalix.core.communications.CincMessages;

import analytics.ViewClickHandler;

import info.hoang8f.android.segmented.SegmentedGroup;

import javax.inject.Inject;

public class InboxFilterActivity extends AppCompatActivity {

    CheckBox unreadOnlyCheckBox;
    SegmentedGroup messageTypeGroup, alertTypeGroup, communicationTypeGroup;

    @Inject ViewClickHandler viewHelper;

    /**
     * Maps the checked button to "email" or "text". The all-types button and any other ID set the
     * filter to the empty string.
     */
    private void onMessageTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.filter_email){
            CincMessages.getInstance().filterMessageType = "email";
        } else if (checkedId == R.id.filter_text) {
            CincMessages.getInstance().filterMessageType = "text";
        } else {
            CincMessages.getInstance().filterMessageType = "";
        }
        resetCounts();
    }

    /**
     * Maps the checked button to "message", "newlead" or "inquiry". Any other ID, including the
     * all-alerts button, clears the filter.
     */
    private void onAlertTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.filter_message){
            CincMessages.getInstance().filterAlertType = "message";
        } else if (checkedId == R.id.filter_newlead) {
            CincMessages.getInstance().filterAlertType = "newlead";
        } else if (checkedId == R.id.filter_inquiry) {
            CincMessages.getInstance().filterAlertType = "inquiry";
        } else {
            CincMessages.getInstance().filterAlertType = "";
        }
        resetCounts();
    }

    /**
     * Maps the checked button to "notifications" or "messages"; anything else clears the filter.
     */
    private void onCommunicationTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.filter_notifications){
            CincMessages.getInstance().filterCommunicationType = "notifications";
        } else if (checkedId == R.id.filter_messages) {
            CincMessages.getInstance().filterCommunicationType = "messages";
        } else {
            CincMessages.getInstance().filterCommunicationType = "";
        }
        resetCounts();
    }

    /**
     * Every filter group change goes through here, so all four folder counts are reset together.
     */
    private void resetCounts(){
        // Invalidate cached counts
        CincMessages.getInstance().inboxCount = -1;
        CincMessages.getInstance().starredCount = -1;
        CincMessages.getInstance().sentCount = -1;
        CincMessages.getInstance().deletedCount = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger injection runs before super.onCreate so that viewHelper is set before it is used
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_filter);
        viewHelper.onViewClicked(findViewById(R.id.root));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        unreadOnlyCheckBox = (CheckBox) findViewById(R.id.unread_only_checkbox);
        messageTypeGroup = (SegmentedGroup) findViewById(R.id.message_type_group);
        alertTypeGroup = (SegmentedGroup) findViewById(R.id.alert_type_group);
        communicationTypeGroup = (SegmentedGroup) findViewById(R.id.communication_type_group);

        // Set initial states
        unreadOnlyCheckBox.setChecked(CincMessages.getInstance().filterUnreadOnly);
        // An unrecognized stored value selects the matching "all" button, just as the change
        // handlers store the empty string for it.
        switch(CincMessages.getInstance().filterMessageType){
            case "email":
                messageTypeGroup.check(R.id.filter_email);
                break;
            case "text":
                messageTypeGroup.check(R.id.filter_text);
                break;
            default:
                messageTypeGroup.check(R.id.filter_all_types);
        }
        switch(CincMessages.getInstance().filterAlertType){
            case "newlead":
                alertTypeGroup.check(R.id.filter_newlead);
                break;
            case "message":
                alertTypeGroup.check(R.id.filter_message);
                break;
            case "inquiry":
                alertTypeGroup.check(R.id.filter_inquiry);
                break;
            default:
                alertTypeGroup.check(R.id.filter_all_alerts);
        }
        switch(CincMessages.getInstance().filterCommunicationType){
            case "messages":
                communicationTypeGroup.check(R.id.filter_messages);
                break;
            case "notifications":
                communicationTypeGroup.check(R.id.filter_notifications);
                break;
            default:
                communicationTypeGroup.check(R.id.filter_all_comms);
        }

        // Set up change listeners
        unreadOnlyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CincMessages.getInstance().filterUnreadOnly = isChecked;
        });
        messageTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            onMessageTypeChanged(radioGroup, i);
        });
        alertTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            onAlertTypeChanged(radioGroup, i);
        });
        communicationTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            onCommunicationTypeChanged(radioGroup, i);
        });
    }
    // Handle menu item clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
