/*
 * Gson request body for starting a dialer campaign. Fixed defaults cover the call method, lead
 * limit, timeout and hasMojo. The CampaignPrefs constructor fills in the answering-machine audio,
 * caller id, hold music, caller-id choice, auto-pause and lead ids. Account values are read from
 * the MyAccount singleton at construction.
 */
package com.syvalix.cincagent.dialer.model;

import com.syvalix.core.account.MyAccount;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignStartParams {
    @SerializedName("isapp")
    private String isapp = "true";
    @SerializedName("gkdid")
    private String gkdid = MyAccount.getInstance().getGKDID();
    @SerializedName("CallMethod")
    private String callMethod = "single";
    @SerializedName("LeadLimit")
    private String leadLimit = "500";
    @SerializedName("Timeout")
    private String timeout = "40";
    @SerializedName("hasMojo")
    private String hasMojo = "false";
    @SerializedName("AnswerMachineAction")
    private String answerMachineAction;
    @SerializedName("AnswerMachineAudio")
    private String answerMachineAudio;
    @SerializedName("CallerId")
    private String callerId;
    @SerializedName("HoldMusic")
    private String holdMusic;
    @SerializedName("UseTwilioCallerId")
    private String useTwilioCallerId;
    @SerializedName("phoneNumbers")
    private List<PhNumbers> phoneNumbers = new ArrayList<PhNumbers>();
    @SerializedName("AutoPause")
    private Boolean autoPause;
    @SerializedName("Leads")
    private String[] leads;

    /**
     * Always adds exactly one PhNumbers entry for the account's cell phone. The prefs constructor
     * reaches this through this().
     */
    public CampaignStartParams() {
        this.phoneNumbers.add(new PhNumbers());
    }

    public CampaignStartParams(CampaignPrefs prefs) {
        this();
        if (!prefs.getAudiofdid().isEmpty()) {
            this.answerMachineAction = "play";
            this.answerMachineAudio = prefs.getAudiofdid();
        }
        this.callerId = MyAccount.getInstance().getCellPhone();
        // When the preference is off, holdMusic stays null, and Gson leaves null fields out by
        // default.
        if (prefs.getHoldMusicPref()) this.holdMusic = "on";
        // String.valueOf turns the flag into the text "true" or "false".
        this.useTwilioCallerId = String.valueOf(prefs.getCincNumberPref());
        this.autoPause = prefs.getPauseForNotesPref();
        this.leads = prefs.getLeadMdids().toArray(new String[0]);
    }
}
