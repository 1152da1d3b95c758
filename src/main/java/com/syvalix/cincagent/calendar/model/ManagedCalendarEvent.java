/*
 * Realm-stored copy of a calendar event with java.util.Date times, built directly from JSON
 * without CalendarEvent's parse hooks or time adjustments. Only startDate is required. Other keys
 * are copied when present, and the lead fields only when their values are non-empty.
 */
package com.syvalix.cincagent.calendar.model;

import android.content.Context;

import com.syvalix.cincagent.utilities.FormatUtils;

import io.realm.RealmObject;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagedCalendarEvent extends RealmObject {
    public String Location = "";
    public String Title = "";
    /**
     * Both times default to the instant of construction, and the end is not compared with the
     * start.
     */
    public Date StartTime = new Date();
    public Date EndTime = new Date();
    public String Description = "";
    public Boolean IsLaunchpadAppointment = false;
    public String LeadName = "";
    public String LeadMDID="";

    public ManagedCalendarEvent() {

    }
    public ManagedCalendarEvent(JSONObject obj, Context context) throws JSONException, InvalidEventException {
        if(obj.has("location") ) {
            this.Location = obj.getString("location");
        }

        if(obj.has("title")) {
            this.Title = obj.getString("title");
        }
        if(obj.has("startDate"))
            this.StartTime = FormatUtils.parseAnyDateTime(obj.getString("startDate"),true).toDate();
        else
            throw new InvalidEventException("Start date missing");

        if(obj.has("endDate")) {
            String end = obj.getString("endDate");
            this.EndTime = FormatUtils.parseAnyDateTime(obj.getString("endDate"),true).toDate();
        }

        if(obj.has("description")) {
            this.Description = obj.getString("description");
        }

        // Unlike the CalendarEvent subclasses, a missing lead key is skipped rather than read with
        // optString.
        if(obj.has("leadMDID") && !obj.getString("leadMDID").isEmpty()) {
            this.LeadMDID = obj.getString("leadMDID");

        }
        if(obj.has("leadName") && !obj.getString("leadName").isEmpty()) {
            this.LeadName = obj.getString("leadName");

        }


    }
}
