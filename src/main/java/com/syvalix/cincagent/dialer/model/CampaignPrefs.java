/*
 * Gathers the choices for one dialer campaign run and moves them between Android components as a
 * Parcelable. These cover the answering-machine audio id, the caller-number, hold-music and pause
 * preferences, the chosen lead ids, the leads kept as valid, and the resume position and flags.
 * CampaignStartParams reads it to build the start request. The no-arg constructor gives the field
 * defaults. The Parcel constructor and writeToParcel must agree field by field, in an order that
 * differs from declaration order.
 */
package com.syvalix.cincagent.dialer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CampaignPrefs implements Parcelable {

    /**
     * An empty string means no answering-machine audio. CampaignStartParams sets the play action
     * only when this is non-empty.
     */
    private String audiofdid = "";

    private Boolean cincNumberPref = false;
    private Boolean holdMusicPref = true;

    /**
     * leadMdids holds the ids chosen for dialing, and validDialerLeads holds the leads kept for
     * the run. invalidNumbersExist compares the sizes of the two lists.
     */
    private List<String> leadMdids = new ArrayList<>();
    private List<CampaignLeads> validDialerLeads = new ArrayList<>();
    private Boolean pauseForNotesPref = true;
    private String currentCampaignId ="";
    private boolean resumeExistingCampaign = false;
    private int continueFromIndex = 0;
    private boolean hasCallToEnd = false;
    private boolean canShowVM = false;

    public CampaignPrefs() {
    }

    public boolean getCanShowVM() {
        return canShowVM;
    }

    public void setCanShowVM(boolean canShowVM) {
        this.canShowVM = canShowVM;
    }

    public String getAudiofdid() {
        return audiofdid;
    }

    public void setAudiofdid(String audiofdid) {
        this.audiofdid = audiofdid;
    }

   public boolean getResumeExistingCampaign() {
        return resumeExistingCampaign;
    }

    public void setResumeExistingCampaign(boolean resumeExisting ) {
        this.resumeExistingCampaign = resumeExisting;
    }

    public int getContinueFromIndex() {
        return continueFromIndex;
    }

    public void setContinueFromIndex(int continueFromIndex) {
        this.continueFromIndex = continueFromIndex;
    }

    /**
     * Reads in writeToParcel's order: audiofdid, leadMdids, the three preference bytes, the
     * campaign id, the resume flag, the index, hasCallToEnd, canShowVM, and finally the typed lead
     * list.
     */
    protected CampaignPrefs(Parcel in) {
        audiofdid = in.readString();
        leadMdids = in.createStringArrayList();
        byte tmpCincNumberPref = in.readByte();
        // Byte 0 restores null and byte 1 restores true. Any other value, including the 2 that is
        // written for false, restores false.
        cincNumberPref = tmpCincNumberPref == 0 ? null : tmpCincNumberPref == 1;
        byte tmpHoldMusicPref = in.readByte();
        holdMusicPref = tmpHoldMusicPref == 0 ? null : tmpHoldMusicPref == 1;
        byte tmpPauseForNotesPref = in.readByte();
        pauseForNotesPref = tmpPauseForNotesPref == 0 ? null : tmpPauseForNotesPref == 1;
        currentCampaignId = in.readString();
        // Plain booleans travel as 1 or 0, and reading treats any nonzero byte as true.
        resumeExistingCampaign = in.readByte() != 0;
        continueFromIndex = in.readInt();
        hasCallToEnd = in.readByte() != 0;
        canShowVM = in.readByte() != 0;
        validDialerLeads = in.createTypedArrayList(CampaignLeads.CREATOR);
    }

    public static final Creator<CampaignPrefs> CREATOR = new Creator<CampaignPrefs>() {
        @Override
        public CampaignPrefs createFromParcel(Parcel in) {
            return new CampaignPrefs(in);
        }

        @Override
        public CampaignPrefs[] newArray(int size) {
            return new CampaignPrefs[size];
        }
    };

    public boolean getCincNumberPref() {
        return cincNumberPref;
    }

    public void setCincNumberPref(boolean cincNumberPref) {
        this.cincNumberPref = cincNumberPref;
    }

    /**
     * Package-private, like getLeadMdids and getPauseForNotesPref, so only classes in this
     * package, such as CampaignStartParams, can call it.
     */
    boolean getHoldMusicPref() {
        return holdMusicPref;
    }

    public void setHoldMusicPref(boolean holdMusicPref) {
        this.holdMusicPref = holdMusicPref;
    }

    List<String> getLeadMdids() {
        return leadMdids;
    }

    public void setLeadMdids(List<String> leadMdids) {
        this.leadMdids = leadMdids;
    }

    boolean getPauseForNotesPref() {
        return pauseForNotesPref;
    }

    public void setPauseForNotesPref(boolean pauseForNotesPref) {
        this.pauseForNotesPref = pauseForNotesPref;
    }

    public String getCurrentCampaignId() {
        return currentCampaignId;
    }

    public void setCurrentCampaignId(String currentCampaignId) {
        this.currentCampaignId = currentCampaignId;
    }

    public List<CampaignLeads> getValidDialerLeads() {
        return validDialerLeads;
    }

    public void setValidDialerLeads(List<CampaignLeads> validDialerLeads) {
        this.validDialerLeads = validDialerLeads;
    }

    public boolean getHasCallToEnd() {
        return hasCallToEnd;
    }

    public void setHasCallToEnd(boolean hasCallToEnd) {
        this.hasCallToEnd = hasCallToEnd;
    }

    /**
     * True when there are fewer valid leads than chosen ids. For example, 10 ids and 8 valid leads
     * give true, and equal sizes give false.
     */
    public boolean invalidNumbersExist () {
        return validDialerLeads.size() < leadMdids.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(audiofdid);
        parcel.writeStringList(leadMdids);
        // Nullable flags are written as 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) (cincNumberPref == null ? 0 : cincNumberPref ? 1 : 2));
        parcel.writeByte((byte) (holdMusicPref == null ? 0 : holdMusicPref ? 1 : 2));
        parcel.writeByte((byte) (pauseForNotesPref == null ? 0 : pauseForNotesPref ? 1 : 2));
        parcel.writeString(currentCampaignId);
        parcel.writeByte((byte) (resumeExistingCampaign ? 1 : 0));
        parcel.writeInt(continueFromIndex);
        parcel.writeByte((byte) (hasCallToEnd ? 1 : 0));
        parcel.writeByte((byte) (canShowVM ? 1 : 0));
        // Written last so that the constructor reads it last, through CampaignLeads.CREATOR.
        parcel.writeTypedList(validDialerLeads);
    }
}
