/*
 * Keeps one lead identifier in a private SharedPreferences file so it survives app restarts.
 */
package com.syvalix.cincagent.model.lead

import android.content.Context

class ActiveLeadStore(private val context: Context) {

    /**
     * Returns null until a value has been set.
     */
    fun getActiveLeadMdid(): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_MDID, null)
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so the next get already
     * sees the new value.
     */
    fun setActiveLeadMdid(mdid: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_MDID, mdid)
            .apply()
    }

    private companion object {
        const val PREFS_NAME = "activeLeadPrefs"
        const val KEY_MDID = "activeLeadMDID"
    }
}
