/*
 * Flat note record with capitalised field names, holding agent, lead, reminder and category data.
 * Its only behaviour is joining the lead's first and last names.
 */
package com.syvalix.cincagent.leads.model;

import java.io.Serializable;

public class NoteOLD implements Serializable {
    public String AgentMDID = "";
    public String FirstName = "";
    public String Date = "";
    public String LeadFirstName = "";
    public String LeadLastName = "";
    public String MDID = "";
    public String LNDID = "";
    public String Note = "";
    public String NotifyMDID = "";
    public int ReminderTime = 0;
    public boolean Reminder = false;
    public boolean StaticNote = false;
    public boolean Dismiss = false;
    public String Category = "general";
    public String Name = "";
    public boolean AnyTime = false;

    /**
     * Always puts a space between the two parts, even when one of them is empty, so the result is
     * never trimmed.
     */
    public String getLeadName() {
        return LeadFirstName + " " + LeadLastName;
    }
}
