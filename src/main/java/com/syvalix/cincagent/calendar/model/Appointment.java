/*
 * Parses an appointment from a JSON object into the CalendarEvent fields, plus an appointment id
 * and a calendar id. The superclass constructor runs the parse hooks below in a fixed order, and
 * this constructor then reads its own keys. startDate is the only key whose absence stops the
 * parse. Absent optional keys leave the defaults in place.
 */
package com.syvalix.cincagent.calendar.model;

import com.syvalix.cincagent.utilities.FormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Appointment extends CalendarEvent {
    /**
     * Both ids start empty, so callers get a string rather than null when the keys are absent or
     * the no-arg constructor is used.
     */
    public String appointmentId = "";
    public String googleCalendarId = "";

    public Appointment() {
    }

    public Appointment(JSONObject obj) throws InvalidEventException, JSONException {
        super(obj);
        // Runs after super(obj), so the parse hooks have already filled the shared event fields.
        if (obj.has("aptdid"))
            appointmentId = obj.getString("aptdid");
        if (obj.has("status")) {
            String status = obj.getString("status");
        }
        if (obj.has("googleCalendarID"))
            googleCalendarId = obj.getString("googleCalendarID");
        if (obj.has("googleCalendarEventID")) {
            String googleCalendarEventId = obj.getString("googleCalendarEventID");
        }
        if (obj.has("pdid")) {
            String pdid = obj.getString("pdid");
        }

    }

    @Override
    void parseDescription(JSONObject obj) throws InvalidEventException, JSONException {
        if (obj.has("description"))
            setDescription(obj.getString("description"));
    }

    @Override
    void parseEndTime(JSONObject obj) throws InvalidEventException, JSONException {
        if (!obj.has("endDate"))
            return;
        // parseStartTime has already run, so setEndTime compares against the parsed start. For
        // example, start 10:00 with end 09:30 moves the start to 08:30.
        setEndTime(FormatUtils.parseAnyDateTime(obj.getString("endDate"), true));
    }

    @Override
    void parseLeadMdid(JSONObject obj) throws InvalidEventException, JSONException {
        // optString returns a default instead of throwing when the key is absent, so the lead
        // fields are always set.
        setLeadMdid(obj.optString("leadMDID"));
    }

    @Override
    void parseLeadName(JSONObject obj) throws InvalidEventException, JSONException {
        setLeadName(obj.optString("leadName"));
    }

    @Override
    void parseLocation(JSONObject obj) throws InvalidEventException, JSONException {
        setLocation(obj.optString("location"));
    }

    @Override
    void parsePrivate(JSONObject obj) throws InvalidEventException, JSONException {
        // Without the key, the private flag keeps its base-class default of false.
        if (obj.has("private"))
            setPrivate(obj.getBoolean("private"));
    }

    @Override
    void parseStartTime(JSONObject obj) throws InvalidEventException, JSONException {
        // A missing startDate aborts the whole parse with InvalidEventException, so no Appointment
        // is built.
        if (!obj.has("startDate"))
            throw new InvalidEventException("Start date missing");
        setStartTime(FormatUtils.parseAnyDateTime(obj.getString("startDate"), true));
    }

    @Override
    void parseTitle(JSONObject obj) throws InvalidEventException, JSONException {
        if (obj.has("title"))
            setTitle(obj.getString("title"));
    }
}
