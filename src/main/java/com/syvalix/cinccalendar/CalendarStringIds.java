/*
 * Re-exports the calendar title string resource ID as a constant.
 */
package com.syvalix.cinccalendar;

import com.syvalix.cincagent.R;

public final class CalendarStringIds {
    public static final int titleCalendar = R.string.title_calendar;
}
