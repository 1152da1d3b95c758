/*
 * Holds one snapshot of the lead search screen: flags for hint, empty and list states, the leads,
 * and error text.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import com.syvalix.cinccalendar.lead.data.Lead2

data class LeadSearchViewState(
        val showHint: Boolean = false,
        val showEmpty: Boolean = false,
        val showLeadList: Boolean = false,
        val leadList: List<Lead2> = arrayListOf(),
        val error: String = ""
)
