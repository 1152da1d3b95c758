/*
 * Starts a caller ID contact sync at most once per day when leads are loaded. leadsLoaded builds a
 * repository from the lead database and passes it to syncCallerId, which checks the last sync time
 * stored in the caller_id preferences. When a sync is due, syncContacts clears stored leads and
 * enqueues a SyncContactsWorker, and the current time is then saved.
 */
package com.syvalix.cincagent.leads.model

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syvalix.cincagent.callerid.SyncContactsWorker
import com.syvalix.cincagent.model.db.LeadDatabase
import com.syvalix.cincagent.model.db.LeadRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LeadListViewModel : ViewModel() {

    private fun syncCallerId(activity: Activity, leadRepository: LeadRepository) {
        val sharedPreferences = activity.getSharedPreferences("caller_id", Context.MODE_PRIVATE)
        val lastSyncTime = sharedPreferences.getLong("last_sync", 0L)
        val currentTime = System.currentTimeMillis()

        // The threshold is 24 * 60 * 60 * 1000 = 86,400,000 ms. A missing last_sync reads as 0, so
        // the first call syncs.
        if (currentTime - lastSyncTime > 24 * 60 * 60 * 1000) {
            syncContacts(activity, leadRepository)
            sharedPreferences.edit().putLong("last_sync", currentTime).apply()
        }
    }

    private fun syncContacts(activity: Activity, leadRepository: LeadRepository) {
        GlobalScope.launch {
            leadRepository.clearLeads()
        }
        val syncWorker = OneTimeWorkRequest.Builder(SyncContactsWorker::class.java).build()
        WorkManager.getInstance(activity).enqueue(syncWorker)
    }

    fun leadsLoaded(activity: Activity?) {
        // With a null activity, nothing happens.
        activity?.let {
            val leadDao = LeadDatabase.getDatabase(it.applicationContext).leadDao()
            val leadRepository = LeadRepository(leadDao)
            syncCallerId(it, leadRepository)
        }
    }
}
