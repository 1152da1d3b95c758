/*
 * Holds one lead note with empty-string defaults and the category "general"; Gson annotations map
 * two JSON names onto its fields, and its init and update hooks do nothing.
 */
package com.syvalix.core.leads;

import com.syvalix.nucleus.utils.PostInitListener;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class Note implements Serializable, PostInitListener {
    /**
     * Gson reads either "lndid" or "leadNoteDID" into this field and writes it back as "lndid".
     */
    @SerializedName(alternate = "leadNoteDID", value = "lndid")
    public String lndid = "";
    public String name = "";
    public String category = "general";
    public String date = "";
    // the note itself
    public String note = "";
    public boolean anyTime = false;
    public boolean dismissed = false;
    public int reminderTime = 0;
    /**
     * The JSON key "staticNote" maps onto this field.
     */
    @SerializedName("staticNote")
    public boolean sticky = false;
    public String createdByFullName = "";
    public String createdByMDID = "";
    public String leadMDID = "";
    public String createdDT = "";
    public String dismissedDT = "";
    public String dismissedByMDID = "";
    public String dismissedByFullName = "";
    public String leadFullName = "";
    public String firstName = "";
    public String lastName = "";
    public String notifyMDID = "";
    public String notifyFullName = "";

    /**
     * No-op hook; no fields are derived from the JSON.
     */
    @Override
    public void postInit(JSONObject json) {
    }

    public void postUpdate(JSONObject json) {
    }

    public void resetAgentAssignments() {
    }
}
