/*
 * Exposes the lead package's Lead2 type to appointment code unchanged.
 */
package com.syvalix.cinccalendar.appointment.data.lead

typealias Lead2 = com.syvalix.cinccalendar.lead.data.Lead2
