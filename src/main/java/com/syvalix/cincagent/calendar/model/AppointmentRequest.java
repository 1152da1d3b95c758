/*
 * Parses an appointment request from JSON on top of CalendarEvent, adding a request id, an
 * expiration time and notes. The superclass constructor calls the parse hooks first. Here the
 * description comes from the "notes" key, location is not read, and the title is built from the
 * lead name. The constructor then reads the request-specific keys, and only a missing startDate
 * stops the parse.
 */
package com.syvalix.cincagent.calendar.model;

import com.syvalix.cincagent.utilities.FormatUtils;

import org.joda.time.LocalDateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentRequest extends CalendarEvent {

    /**
     * These defaults give an unparsed request an empty attendee list and an expiration at the
     * moment of construction, never null.
     */
    public String[] attendees = new String[]{};
    public String requestId = "";
    public LocalDateTime expirationTime = LocalDateTime.now();
    public String notes = "";
    public AppointmentRequest() {
        super();
    }

    public LocalDateTime getExpirationTime() {
        return expirationTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setExpirationTime(LocalDateTime expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Override
    void parseDescription(JSONObject event) throws InvalidEventException, JSONException {
        // The description comes from "notes", the same key the constructor later copies into the
        // notes field, so both hold the same text when it is present.
        if (event.has("notes"))
            setDescription(event.getString("notes"));
    }

    @Override
    void parseEndTime(JSONObject event) throws InvalidEventException, JSONException {
        // Without an endDate, the end keeps the value set when the object was created.
        if (!event.has("endDate"))
            return;
        setEndTime(FormatUtils.parseAnyDateTime(event.getString("endDate"), true));
    }

    @Override
    void parseLeadMdid(JSONObject event) throws InvalidEventException, JSONException {
        setLeadMdid(event.optString("leadMDID"));
    }

    @Override
    void parseLeadName(JSONObject event) throws InvalidEventException, JSONException {
        setLeadName(event.optString("leadName"));
    }

    /**
     * Location is left at the base-class default.
     */
    @Override
    void parseLocation(JSONObject event) throws InvalidEventException, JSONException {

    }

    @Override
    void parsePrivate(JSONObject event) throws InvalidEventException, JSONException {
        if (event.has("private"))
            setPrivate(event.getBoolean("private"));
    }

    @Override
    void parseStartTime(JSONObject event) throws InvalidEventException, JSONException {
        if (!event.has("startDate"))
            throw new InvalidEventException("Start date missing");
        setStartTime(FormatUtils.parseAnyDateTime(event.getString("startDate"), true));
    }

    @Override
    void parseTitle(JSONObject event) throws InvalidEventException, JSONException {
        // Example: leadName "X" gives the title "Appointment Request with X"; without the key a
        // fixed fallback title is used.
        if (event.has("leadName")) {
            setTitle("Appointment Request with " + event.getString("leadName"));
        } else {
            setTitle("Appoinment Request");
        }
    }

    public AppointmentRequest(JSONObject obj) throws InvalidEventException, JSONException {
        super(obj);
        // Runs after every parse hook, so requestId, expirationTime and notes replace only their
        // own defaults.
        if (obj.has("aprdid"))
            requestId = obj.getString("aprdid");
        if (obj.has("textAcceptCode")) {
            String textAcceptCode = obj.getString("textAcceptCode");
        }
        if (obj.has("responderMDID")) {
            String responderMDID = obj.getString("responderMDID");
        }
        if (obj.has("responderName")) {
            String responderName = obj.getString("responderName");
        }
        // A missing expirationDate leaves expirationTime at the value taken when the object was
        // constructed.
        if (obj.has("expirationDate"))
            expirationTime = FormatUtils.parseAnyDateTime(obj.getString("expirationDate"), true);
        if (obj.has("selectedDate")) {
            LocalDateTime selectedDate = FormatUtils.parseAnyDateTime(obj.getString("selectedDate"), true);
        }
        if (obj.has("creatorName")) {
            String creatorName = obj.getString("creatorName");
        }
        if (obj.has("acceptFirstResponder")) {
            boolean acceptFirstResponder = obj.getBoolean("acceptFirstResponder");
        }
        // Stores the same text that parseDescription put into the description.
        if (obj.has("notes"))
            notes = obj.getString("notes");

    }

}
