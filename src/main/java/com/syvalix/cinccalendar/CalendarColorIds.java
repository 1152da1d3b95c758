/*
 * Re-exports two app color resource IDs as calendar-package constants.
 */
package com.syvalix.cinccalendar;

import com.syvalix.cincagent.R;

public final class CalendarColorIds {
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
}
