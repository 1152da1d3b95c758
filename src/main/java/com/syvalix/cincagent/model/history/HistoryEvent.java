/*
 * Base history entry created by HistoryEventUtils.parseHistoryEvents, which also builds the
 * NoteEvent and MessageEvent subclasses through the same constructor. It keeps the type, title,
 * description and date. It joins its text fields into one summary line and maps its type to an
 * icon key and a color.
 */
package com.syvalix.cincagent.model.history;

import com.syvalix.cincagent.utilities.FormatUtils;

import java.io.Serializable;

/**
 * This allows us to encapsulate different history event types with the appropriate data values
 */
public class HistoryEvent implements Serializable {

    String date = "";
    String detail = "";
    String description = "";
    String title = "";
    String type = "";


    public HistoryEvent() {

    }

    public String getDate() {
        return this.date;
    }

    /**
     * Each part is appended only when FormatUtils.isValidString accepts it, and later parts get a
     * leading space. With title "Call", a rejected description and detail "x", the result is "Call
     * x". A rejected title with a valid description gives a string that starts with a space.
     */
    public String getSummary() {
        String summary = "";

        if (FormatUtils.isValidString(this.title)) {
            summary += this.title;
        }

        if (FormatUtils.isValidString(this.description)) {
            summary += " " + this.description;
        }

        if (FormatUtils.isValidString(this.detail)) {
            summary += " " + this.detail;
        }

        return summary;
    }

    public String getIcon () {  return HistoryEventUtils.iconForType(this.type);  }

    public int getIconColor () {  return HistoryEventUtils.colorForType(this.type);  }

    public String getType() {
        return this.type;
    }

    /**
     * A null historyType is stored as is, and getIcon and getIconColor then throw when they switch
     * on it.
     */
    public HistoryEvent(String historyType, String title, String description, String date, String id) {
        this.type = historyType;
        this.title = title;
        this.description = description;
        this.date  = date;
    }

}
