/*
 * Base for calendar events. It keeps title, times, location, lead, privacy and agent fields, and
 * fixes the order in which subclasses parse JSON. The JSON constructor calls each abstract parse
 * hook in turn, then parseAgent. The time setters keep the start strictly before the end by moving
 * the other value one hour away. The class is Serializable and holds Joda LocalDateTime times.
 */
package com.syvalix.cincagent.calendar.model;

import android.graphics.Color;

import com.syvalix.core.account.MyAccount;

import java.io.Serializable;

import org.joda.time.LocalDateTime;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CalendarEvent implements Serializable {
    /**
     * Filled by parseAgent from agentMDID and agentName; both are empty until then.
     */
    public String agentName = "";
    public String agentMdid = "";

    // Location
    private String location = "";
    // Title
    private String title = "";

    // Private
    private Boolean privateFlag = false;

    // Start Time
    private LocalDateTime startTime = LocalDateTime.now();

    public String getTitle() {
        return title;
    }

    // End Time
    private LocalDateTime endTime = LocalDateTime.now();

    // Description
    private String description = "";

    // Lead Name
    private String leadName = "";
    // Lead MDID
    private String leadMdid = "";

    public CalendarEvent() {
        // A no-arg event starts at the next whole hour and lasts one hour. Created at 14:37, it
        // starts at 15:00 and ends at 16:00; milliseconds are not cleared.
        startTime = LocalDateTime.now().plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0);
        endTime = LocalDateTime.now().plusHours(2).withMinuteOfHour(0).withSecondOfMinute(0);
    }

    public CalendarEvent(JSONObject obj) throws InvalidEventException, JSONException {
        // parseStartTime must run before parseEndTime, because setEndTime adjusts the start it
        // finds already set.
        parseLocation(obj);
        parseTitle(obj);
        parseStartTime(obj);
        parseEndTime(obj);
        parseDescription(obj);
        parsePrivate(obj);
        parseLeadMdid(obj);
        parseLeadName(obj);
        // Parse Agent
        parseAgent(obj);
    }

    // Derives an RGB colour from a rolling hash of the given text
    private int hashColor(String email) {
        long hash = 0;
        for (int i = 0; i<email.length(); i++) {
            // (hash << 5) - hash equals 31 * hash, so each step computes hash * 31 + code point in
            // a long.
            hash = email.codePointAt(i) + ((hash << 5) - hash);
        }
        String result = "#";
        for (int i = 0; i<3; i++) {
            // Takes the three low bytes, lowest first, as red, green and blue; for example, hash
            // 0x123456 gives "#563412".
            long val = (hash >> (i*8)) & 0xFF;
            result += String.format("%02X", val);
        }
        return Color.parseColor(result);
    }

    public boolean isOtherAgent() {
        // Compares the event's agent MDID with the account's MDID, ignoring case.
        return !agentMdid.equalsIgnoreCase(MyAccount.getInstance().getMDID());
    }

    public void parseAgent(JSONObject obj) {
        agentMdid = obj.optString("agentMDID");
        agentName = obj.optString("agentName");
        // Returns early unless both an agent id and an agent name are present and non-empty.
        if (agentMdid == null || agentName == null || agentMdid.isEmpty() || agentName.isEmpty())
            return;
        if (isOtherAgent()) {
            int hash = hashColor(agentName + agentMdid);
        }
    }

    abstract void parseDescription(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseEndTime(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseLeadMdid(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseLeadName(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseLocation(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parsePrivate(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseStartTime(JSONObject obj) throws InvalidEventException, JSONException;
    abstract void parseTitle(JSONObject obj) throws InvalidEventException, JSONException;

    public String getDescription() {
        return description;
    }

    public LocalDateTime getEndTime() {
        // A null end is replaced with the current time and stored, so later calls return that same
        // instant.
        if (endTime == null) {
            endTime = LocalDateTime.now();
        }
        return endTime;
    }

    public String getLeadMdid() {
        return leadMdid;
    }

    public String getLeadName() {
        return leadName;
    }

    public String getLocation() {
        return location;
    }

    public Boolean getPrivate() {
        return privateFlag;
    }

    public LocalDateTime getStartTime() {
        if (startTime == null) {
            startTime = LocalDateTime.now();
        }
        return startTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
        // Example: start 10:00 with a new end of 09:30 moves the start to 08:30. The nested
        // setStartTime then finds the start before the end and does not call back.
        if (startTime.isEqual(endTime) || startTime.isAfter(this.endTime)) {
            setStartTime(this.endTime.minusHours(1));
        }
    }

    public void setLeadMdid(String leadMdid) {
        // Null is stored as an empty string.
        if (leadMdid == null) {
            this.leadMdid = "";
            return;
        }
        this.leadMdid = leadMdid;
    }

    public void setLeadName(String leadName) {
        if (leadName == null) {
            this.leadName = "";
            return;
        }
        this.leadName = leadName;
    }

    public void setLocation(String location) {
        if (location == null) {
            this.location = "";
            return;
        }
        this.location = location;
    }

    public void setPrivate(Boolean privateFlag) {
        this.privateFlag = privateFlag;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
        // Mirrors setEndTime: start 15:00 with end 14:00 pushes the end to 16:00, and the nested
        // call then stops.
        if (startTime.isEqual(this.endTime) || this.startTime.isAfter(this.endTime)) {
            setEndTime(this.startTime.plusHours(1));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
