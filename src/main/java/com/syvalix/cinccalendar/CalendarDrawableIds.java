/*
 * Re-exports three app drawable resource IDs as int constants for calendar code.
 */
package com.syvalix.cinccalendar;

import com.syvalix.cincagent.R;

public final class CalendarDrawableIds {
    public static final int iconCalendar = R.drawable.icon_calendar;
    public static final int iconGoogle = R.drawable.icon_google;
    public static final int iconSync = R.drawable.icon_sync;
}
