package com.syvalix.inbox.controllers;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syvalix.core.communications.CincMessages;

import analytics.ViewClickHandler;
import d.c.e.e_2;
import d.c.e.f_2;

import info.hoang8f.android.segmented.SegmentedGroup;

import javax.inject.Inject;

/**
 * Edits the inbox filters stored in CincMessages. Each filter is a string where "" means no
 * filter, and any change to a segmented filter invalidates the cached counts.
 */
public class InboxFilterActivity extends AppCompatActivity {

    CheckBox unreadOnlyCheckBox;
    SegmentedGroup messageTypeGroup, alertTypeGroup, communicationTypeGroup;

    @Inject ViewClickHandler viewHelper;

    /**
     * Any other checked ID clears the filter to "".
     */
    private void onMessageTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == e_2.y0){
            CincMessages.getInstance().filterMessageType = "email";
        } else if (checkedId == e_2.e2) {
            CincMessages.getInstance().filterMessageType = "text";
        } else {
            CincMessages.getInstance().filterMessageType = "";
        }
        resetCounts();
    }

    private void onAlertTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == e_2.v1){
            CincMessages.getInstance().filterAlertType = "message";
        } else if (checkedId == e_2.B1) {
            CincMessages.getInstance().filterAlertType = "newlead";
        } else if (checkedId == e_2.d1) {
            CincMessages.getInstance().filterAlertType = "inquiry";
        } else {
            CincMessages.getInstance().filterAlertType = "";
        }
        resetCounts();
    }

    private void onCommunicationTypeChanged(RadioGroup group, int checkedId) {
        if(checkedId == e_2.D1){
            CincMessages.getInstance().filterCommunicationType = "notifications";
        } else if (checkedId == e_2.a0) {
            CincMessages.getInstance().filterCommunicationType = "messages";
        } else {
            CincMessages.getInstance().filterCommunicationType = "";
        }
        resetCounts();
    }

    /**
     * -1 marks each count as stale, so it is fetched again rather than reused.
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
        e.b.a.a(this);
        super.onCreate(savedInstanceState);
        setContentView(f_2.f);
        viewHelper.onViewClicked(findViewById(e_2.H1));
        Toolbar toolbar = (Toolbar) findViewById(e_2.b1);
        setSupportActionBar(toolbar);
        getSupportActionBar().u(true);

        unreadOnlyCheckBox = (CheckBox) findViewById(e_2.l2);
        messageTypeGroup = (SegmentedGroup) findViewById(e_2.x1);
        alertTypeGroup = (SegmentedGroup) findViewById(e_2.i);
        communicationTypeGroup = (SegmentedGroup) findViewById(e_2.Y);

        // Set initial states
        unreadOnlyCheckBox.setChecked(CincMessages.getInstance().filterUnreadOnly);
        // Unknown stored values fall back to the default button. These initial states are set
        // before the listeners below are attached, so the check() calls do not reset the counts.
        switch(CincMessages.getInstance().filterMessageType){
            case "email":
                messageTypeGroup.check(e_2.y0);
                break;
            case "text":
                messageTypeGroup.check(e_2.e2);
                break;
            default:
                messageTypeGroup.check(e_2.l);
        }
        switch(CincMessages.getInstance().filterAlertType){
            case "newlead":
                alertTypeGroup.check(e_2.B1);
                break;
            case "message":
                alertTypeGroup.check(e_2.v1);
                break;
            case "inquiry":
                alertTypeGroup.check(e_2.d1);
                break;
            default:
                alertTypeGroup.check(e_2.j);
        }
        switch(CincMessages.getInstance().filterCommunicationType){
            case "messages":
                communicationTypeGroup.check(e_2.a0);
                break;
            case "notifications":
                communicationTypeGroup.check(e_2.D1);
                break;
            default:
                communicationTypeGroup.check(e_2.k);
        }

        // Set up change listeners
        unreadOnlyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling unread-only does not reset the cached counts.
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
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
