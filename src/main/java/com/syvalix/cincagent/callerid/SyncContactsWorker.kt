package com.syvalix.cincagent.callerid

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvalix.cincagent.model.db.Lead
import com.syvalix.cincagent.model.db.LeadDatabase
import com.syvalix.cincagent.model.db.LeadRepository
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Fills the caller-ID lead cache with the contact list's leads.
 */
class SyncContactsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val loaded = CountDownLatch(1)

    override fun doWork(): Result {
        val api = retrofit?.get()?.create(ContactListApi::class.java) ?: return Result.failure()
        val repository = LeadRepository(LeadDatabase.getDatabase(applicationContext).leadDao())
        NetworkLeadContactRepository(api).getLeads(object : LeadsCallback {
            override fun onLeadsLoaded(leads: MutableList<Lead>) {
                runBlocking { leads.forEach { repository.addLead(it) } }
                loaded.countDown()
            }
        })
        return if (loaded.await(5, TimeUnit.MINUTES) && !isStopped) Result.success() else Result.retry()
    }

    /** A cancelled or stopped sync stops waiting for the contact list. */
    override fun onStopped() = loaded.countDown()

    companion object {
        /** Set by the leads injection from the app component. */
        @JvmField
        var retrofit: Provider<Retrofit>? = null
    }
}
