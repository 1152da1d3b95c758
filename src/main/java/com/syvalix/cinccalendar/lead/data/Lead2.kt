package com.syvalix.cinccalendar.lead.data

/** A lead picked for an appointment: its mdid and display name. */
data class Lead2(var leadId: String, var name: String)
