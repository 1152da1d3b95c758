/*
 * Stores selected calendars in SharedPreferences as string sets of their ids, one key for each
 * kind, and reads them back as lists.
 */
package com.syvalix.cinccalendar.filter.data

import android.content.SharedPreferences

class SharedPreferencesCalendarDataSource(
    private val sharedPreferences: SharedPreferences
): CalendarLocalDataSource {

    override fun saveAgentCalendars(calendars: List<AgentCalendar>) {
        // The HashSet drops duplicate ids. apply then saves asynchronously and replaces any set
        // stored earlier under the key.
        val agentIDs = HashSet<String>()
        calendars.forEach {
            agentIDs.add(it.agent.id)
        }
        sharedPreferences.edit().putStringSet("agentIDs", agentIDs).apply()
    }

    override fun saveGoogleCalendars(calendars: List<GoogleCalendar>) {
        val googleCalendarIDs = HashSet<String>()
        calendars.forEach {
            googleCalendarIDs.add(it.googleCalendarId)
        }
        sharedPreferences.edit().putStringSet("googleCalendarIDs", googleCalendarIDs).apply()
    }

    override fun getAgentIds(): List<String> {
        // Copies the returned set, which must not be modified, then lists it in no fixed order; an
        // unset key gives an empty list.
        return HashSet(sharedPreferences.getStringSet("agentIDs", HashSet()) as Set<String>).toList()
    }

    override fun getGoogleCalendarIds(): List<String> {
        return HashSet(sharedPreferences.getStringSet("googleCalendarIDs", HashSet()) as Set<String>).toList()
    }
}
