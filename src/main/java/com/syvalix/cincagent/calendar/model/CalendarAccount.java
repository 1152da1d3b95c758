/*
 * Holds one calendar account's access role, id, primary flag and summary. A JSON "id" fills
 * calendarId through Gson's SerializedName, and postInit does nothing.
 */
package com.syvalix.cincagent.calendar.model;

import com.syvalix.cincagent.utilities.PostInitializable;
import com.google.gson.annotations.SerializedName;

public class CalendarAccount implements PostInitializable {
    public String accessRole = "";
    @SerializedName("id")
    public String calendarId = "";
    public boolean primary = false;
    public String summary = "";

    public CalendarAccount() {

    }

    @Override
    public void postInit() {
    }
}
