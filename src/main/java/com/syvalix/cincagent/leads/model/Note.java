/*
 * Holds one lead note or reminder, with author, dismissal, lead and notification fields that Gson
 * can fill in by name. It looks up the notified agent's full name through AgentRepository. Three
 * static Agent slots are shared by every Note and are reset together.
 */
package com.syvalix.cincagent.leads.model;

import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.utilities.PostInitializable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Note implements Serializable, PostInitializable {
    /**
     * These three are static, so every Note instance reads and writes the same agents.
     */
    public static Agent alertAgent = new Agent();
    public static Agent alertPartner = new Agent();
    public static Agent alertListAgent = new Agent();
    public boolean anyTime = false;
    public String category = "call";
    public String createdByFullName = "";
    public String createdByMDID = "";
    public String createdDT = "";
    public String date = "";
    public boolean dismissed = false;
    public String dismissedByFullName = "";
    public String dismissedByMDID = "";
    public String dismissedDT = "";
    public String firstName = "";
    public String lastName = "";
    public String leadFullName = "";
    public String leadMDID = "";
    /**
     * Gson fills this field from either "lndid" or "leadNoteDID" in the input.
     */
    @SerializedName(value = "lndid", alternate = {"leadNoteDID"})
    public String lndid = "";
    public String note = "";
    public String notifyMDID = "";
    public String alertAgentMDID = "";
    public int reminderTime = 0;
    public String name = "";
    /**
     * The JSON key "staticNote" maps onto this differently named field.
     */
    @SerializedName("staticNote")
    public boolean sticky = false;


    /**
     * Returns an empty string when no notify id is set or the repository has no agent for it;
     * otherwise it returns the agent's full name.
     */
    public String getNotifyFullName() {
        if (notifyMDID == null || notifyMDID.length() == 0)
            return "";

        Agent agent = AgentRepository.getInstance().getAgentByMdid(this.notifyMDID);

        if (agent == null)
            return "";

        return agent.realmGet$fullName();
    }

    /**
     * Replaces the shared static agents with new ones, which affects all notes and not just this
     * one.
     */
    public void resetAgentAssignments() {
        alertAgent = new Agent();
        alertPartner = new Agent();
        alertListAgent = new Agent();
    }

    @Override
    public void postInit() {
    }
}
