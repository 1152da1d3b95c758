/*
 * Declares an empty final class; it has no fields, methods or state.
 */
package com.syvalix.cinccalendar.schedule.agenda;

public final class EventTypeSwitchMap {
}
