/*
 * Places a phone call for a lead. makeCall rejects numbers that FormatUtils.isNumeric refuses. If
 * SessionManager reports the dialer is on, it asks whether to call through DialerPlusActivity
 * (Yes) or the device (No); otherwise it calls from the device directly. A device call starts an
 * ACTION_CALL intent only when CALL_PHONE is granted, and first requests a call note save through
 * LocationService. callNote and savingCallNote are shared by all calls on one helper: the flag
 * skips new saves while one is pending, and the callback stores the returned note for reuse.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;

import java.util.Date;

public class LeadDialHelper {

    /**
     * Created on the first save; after that it holds the note the save callback returned, and
     * later calls send it again with new text.
     */
    Note callNote;

    Context mContext;

    /**
     * Set in saveCallNote and cleared by both the success and the error callback.
     */
    boolean savingCallNote = false;

    public LeadDialHelper(Context context) {
        mContext = context;
    }

    /**
     * Sends only the lead's mdid, with USE_CINC_NUMBER_OVERRIDE false; the number given to
     * makeCall is not passed on.
     */
    private void dialWithDialerPlus(final Lead lead, DialogInterface dialog, int which) {

        Intent dialerPlusIntent = new Intent(mContext, DialerPlusActivity.class);
        dialerPlusIntent.putExtra("SingleLeadMdid", lead.getMDID());
        dialerPlusIntent.putExtra("USE_CINC_NUMBER_OVERRIDE",false);
        mContext.startActivity(dialerPlusIntent);
    }

    private void dialWithDeviceNumber(Lead lead, String number, DialogInterface dialog, int which) {
        makeDeviceCall(lead,number);
    }

    private void setCallNote(Note note) {
        callNote = note;
        savingCallNote = false;
    }

    private void onCallNoteError(String message, String detailMessage) {
        savingCallNote = false;
    }

    private void makeDeviceCall(Lead lead,String number) {

        String phoneNumber = "tel:" + number;

        Intent intentIn = new Intent(Intent.ACTION_CALL);
        intentIn.setData(Uri.parse(phoneNumber));

        // Without the permission nothing happens: no note is saved, no call is placed and no
        // message is shown.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {

            //create call note
            saveCallNote(lead, "Called from the Northwind Mobile app on " + FormatUtils.formatLongDate(new Date()));

            // The call starts as soon as the save is requested, without waiting for it to finish.
            mContext.startActivity(intentIn);
        }

    }

    private void saveCallNote(Lead lead, String callMessage) {
        // While a save is pending, a second dial still places the call but skips the note.
        if (savingCallNote) {
            return;
        }

        //saving first call note
        if(this.callNote == null){
            this.callNote = new Note();
        }

        callNote.category = "call";
        savingCallNote = true;
        callNote.note = callMessage;

        LocationService.getInstance().saveNote(lead, callNote, mContext,
                returnedNote -> setCallNote(returnedNote),
                (message, detailMessage) -> onCallNoteError(message, detailMessage));
    }

    public void makeCall(Lead lead,String number) {

        try {
            // Empty or non-numeric input gets a toast and stops here.
            if (!FormatUtils.isNumeric(number)) {
                FormatUtils.showShortToast("Phone number is empty", mContext);
                return;
            }

            SessionManager.getInstance();
            if(SessionManager.isOnDialer()) {
                //let them know they can place the call through the dialer if they want to
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

                alertDialog.setMessage("Do you want to place this call with your Northwind number?");
                alertDialog.setPositiveButton("Yes", (dialog, which) -> LeadDialHelper.this.dialWithDialerPlus(lead, dialog, which));
                alertDialog.setNegativeButton("No", (dialog, which) -> LeadDialHelper.this.dialWithDeviceNumber(lead, number, dialog, which));
                alertDialog.create().show();
            } else {
                makeDeviceCall(lead, number);
            }

        } catch (Exception e) {
            // Catches only exceptions thrown before makeCall returns; the dialog's button handlers
            // run later, outside this try.
            FormatUtils.showShortToast("Device unable to make calls", mContext);
            e.printStackTrace();
        }
    }
}
