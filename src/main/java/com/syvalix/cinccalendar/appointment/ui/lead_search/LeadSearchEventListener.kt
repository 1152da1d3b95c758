/*
 * Tells the host activity which lead the user picked.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import com.syvalix.cinccalendar.lead.data.Lead2

interface LeadSearchEventListener {

    fun onLeadSelected(lead: Lead2)

}
