package com.syvalix.cincagent.callerid

import com.syvalix.cincagent.leads.model.CincLeads
import com.syvalix.cincagent.model.db.Lead
import com.syvalix.cincagent.model.db.LeadType
import com.syvalix.cincagent.model.db.PhoneType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Turns the contact list API's leads into Lead entries, one entry per non-empty phone number.
 */
class NetworkLeadContactRepository(val service: ContactListApi) {

    /**
     * Each field on ContactApiLead is either true or false, marking it as a particular lead type. The priority is Buyer, Seller, Recruit
     * This contact will have its lead type determined by the following order.
     *
     * Return whatever the first one encountered that is true.
     */
    private fun ContactApiLead.resolveContactType(): LeadType = when {
        this.isBuyerLead() -> LeadType.BUYER
        this.isSellerLead() -> LeadType.SELLER
        this.isRecruitLead() -> LeadType.RECRUIT
        else -> LeadType.BUYER
    }

    /**
     * Only leads with a non-empty cell number produce an entry, and each is tagged CELL_PHONE.
     */
    fun cellPhoneContacts(leads: List<ContactApiLead>): List<Lead> = leads.filter { it.getPhone().isNotEmpty() }.map { Lead(it.getFirstName(), it.getLastName(), it.getPhone(), PhoneType.CELL_PHONE, it.resolveContactType()) }

    fun homePhoneContacts(leads: List<ContactApiLead>): List<Lead> = leads.filter { it.getHomePhone().isNotEmpty() }.map { Lead(it.getFirstName(), it.getLastName(), it.getHomePhone(), PhoneType.HOME_PHONE, it.resolveContactType()) }

    /**
     * A lead with both numbers appears twice, once among the cell entries and then again among the
     * home entries.
     */
    private fun ContactApiResponse.collectAllContacts(): MutableList<Lead> {
        val results = arrayListOf<Lead>()
        results.addAll(cellPhoneContacts(this.getLeads()))
        results.addAll(homePhoneContacts(this.getLeads()))
        return results
    }

    fun getLeads(callback: LeadsCallback) {
        val leads = ArrayList<Lead>()
        val totalLeads = CincLeads.getInstance().main.totalLeads
        // One page of totalLeads holds every lead (an empty list needs none; totalLeads / totalLeads divided by zero there)
        val numPages = if (totalLeads > 0) 1 else 0

        GlobalScope.launch {
            try {
                // Pages are fetched one after another, starting at page 1.
                for(page in 1..numPages) {
                    val response = service.fetchContactList(page, totalLeads)
                    leads.addAll(response.collectAllContacts())
                }
            } catch (e: Exception) {
                // A failed request is not a load: the callback is skipped, so the waiting sync retries.
                return@launch
            }
            // Called only after every page has been fetched, with the entries in page order.
            callback.onLeadsLoaded(leads)
        }
    }
}
