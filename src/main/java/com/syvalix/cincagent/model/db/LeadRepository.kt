/*
 * Thin layer over LeadDao that exposes the live, name-sorted lead list and forwards writes.
 */
package com.syvalix.cincagent.model.db

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeadRepository(private val leadDao: LeadDao) {
    val leadsLive: LiveData<List<Lead>> = leadDao.observeLeads()

    suspend fun addLead(lead: Lead) = leadDao.insertLead(lead)

    suspend fun updateLead(lead: Lead) = leadDao.updateLead(lead)

    suspend fun removeLead(lead: Lead) = leadDao.deleteLead(lead)

    suspend fun clearLeads() = leadDao.clearLeads()

    /**
     * Because getAllLeads blocks, every row is loaded and scanned on the IO dispatcher; the result
     * is the first matching lead, or null.
     */
    suspend fun findLeadByPhone(phone: String) = withContext(Dispatchers.IO) {
        leadDao.getAllLeads().find { it.matchesPhoneNumber(phone) }
    }
}
